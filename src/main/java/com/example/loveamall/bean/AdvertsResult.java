/*
 * Holds only a data list whose entries pair a content string with a url; it has no result block,
 * and with no setters only a reflective parser fills it.
 */
package com.example.loveamall.bean;

import java.util.List;

public class AdvertsResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
