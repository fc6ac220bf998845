/*
 * Read-only nesting for a cart response: data is a list, each entry has a myCarts list, each of
 * those has an items list, and each item has an int qty. The result code is a String, and there
 * are no setters, so a reflective parser fills everything.
 */
package com.example.loveamall.bean;

import java.util.List;

public class CartListResult {
    private ResultBean result;
    private List<DataBean> data;

    public ResultBean getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ResultBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class DataBean {
        private List<MyCartsBean> myCarts;

        public List<MyCartsBean> getMyCarts() {
            return myCarts;
        }

        public static class MyCartsBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                /**
                 * Read as 0 when the response has no qty for an item; any null list along the path
                 * needs checking before it is walked.
                 */
                private int qty;

                public int getQty() {
                    return qty;
                }
            }
        }
    }
}
