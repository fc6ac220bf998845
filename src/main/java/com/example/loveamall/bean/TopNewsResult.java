/*
 * Holds a list of entries, each an int id and a title string, with no result block and no setters.
 */
package com.example.loveamall.bean;

import java.util.List;

public class TopNewsResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
