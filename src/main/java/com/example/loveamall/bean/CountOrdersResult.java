/*
 * Read-only response holder: a result block with String code and message, and a single data object
 * rather than a list. That object has a headImg string and seven int counters, each with a plain
 * getter. No setters exist, so only a reflective parser fills the fields.
 */
package com.example.loveamall.bean;

public class CountOrdersResult {
    private ResultBean result;
    private DataBean data;

    public ResultBean getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class ResultBean {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        /**
         * Null when the response lacks it, unlike the int counters below.
         */
        private String headImg;
        /**
         * This and the other int counters read as 0 when the response omits them, so a missing
         * count looks the same as zero.
         */
        private int onpay;
        private int consign;
        private int delivery;
        private int done;
        private int points;
        private int followitemcount;
        private int followcompanycount;

        public String getHeadImg() {
            return headImg;
        }

        public int getOnpay() {
            return onpay;
        }

        public int getConsign() {
            return consign;
        }

        public int getDelivery() {
            return delivery;
        }

        public int getDone() {
            return done;
        }

        public int getPoints() {
            return points;
        }

        public int getFollowitemcount() {
            return followitemcount;
        }

        public int getFollowcompanycount() {
            return followcompanycount;
        }
    }
}
