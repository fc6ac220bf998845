/*
 * Immutable holder of one url, which only the constructor sets.
 */
package com.example.loveamall.bean;

public class ReloadIconBean {
    private String url;

    public ReloadIconBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
