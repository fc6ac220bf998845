/*
 * Read-only response holder: a result block with an int status and a message, plus a list of
 * entries that each have an adId, an img and a url. There are no setters, so the fields stay at
 * their defaults unless a reflective parser such as Gson fills them.
 */
package com.example.loveamall.bean;

import java.util.List;

public class ADContentResult {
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
         * An int here, while CommonResult and several other results in this package carry their
         * code as a String.
         */
        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private String adId;
        private String img;
        private String url;

        public String getAdId() {
            return adId;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
