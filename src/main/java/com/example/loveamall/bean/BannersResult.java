/*
 * Read-only response holder: a result block with an int code and a message, and a list of entries
 * each holding an img and a url. With no setters, the fields stay null or 0 unless a reflective
 * parser such as Gson fills them.
 */
package com.example.loveamall.bean;

import java.util.List;

public class BannersResult {
    private ResultBean result;
    private List<DataBean> data;

    public ResultBean getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ResultBean {
        /**
         * An int, so a code missing from the response reads as 0.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
