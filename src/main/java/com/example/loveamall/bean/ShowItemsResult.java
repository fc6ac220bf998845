/*
 * Response type that ProductInfoDetailsFragment's getProductDetail emits: a result block with
 * String code and message, and one data object with an int companyId, isOnline and isRegionSale
 * and a list of itemSkus. Each sku carries an int id and moq. There are no setters, so a
 * reflective parser fills every field.
 */
package com.example.loveamall.bean;

import java.util.List;

public class ShowItemsResult {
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
        private int companyId;
        /**
         * This and isRegionSale are ints, not booleans, so a missing value reads as 0.
         */
        private int isOnline;
        private int isRegionSale;
        private List<ItemSkusBean> itemSkus;

        public int getCompanyId() {
            return companyId;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getIsRegionSale() {
            return isRegionSale;
        }

        public List<ItemSkusBean> getItemSkus() {
            return itemSkus;
        }

        public static class ItemSkusBean {
            private int id;
            /**
             * Read as 0 when the response has no moq for a sku.
             */
            private int moq;

            public int getId() {
                return id;
            }

            public int getMoq() {
                return moq;
            }
        }
    }
}
