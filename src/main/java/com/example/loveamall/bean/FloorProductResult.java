/*
 * Holds a list of product entries, each with an int id, onlineTitle, a double minPrice,
 * defaultImg, promotionIcon and norm. It has no result block, and no setters, so a reflective
 * parser fills it.
 */
package com.example.loveamall.bean;

import java.util.List;

public class FloorProductResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String onlineTitle;
        /**
         * A double, the type PriceUtils.format takes; a missing value reads as 0.0.
         */
        private double minPrice;
        private String defaultImg;
        private String promotionIcon;
        private String norm;

        public int getId() {
            return id;
        }

        public String getOnlineTitle() {
            return onlineTitle;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getDefaultImg() {
            return defaultImg;
        }

        public String getPromotionIcon() {
            return promotionIcon;
        }

        public String getNorm() {
            return norm;
        }
    }
}
