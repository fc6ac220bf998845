/*
 * Has only an empty nested DataBean, and neither type holds any data.
 */
package com.example.loveamall.bean;

public class ShowSkuResult {
    public static class DataBean {
    }
}
