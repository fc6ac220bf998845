/*
 * Holds a list of shop entries, each an int companyId and a logo string; with no setters, a
 * reflective parser fills them.
 */
package com.example.loveamall.bean;

import java.util.List;

public class RecommendShopsResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int companyId;
        private String logo;

        public int getCompanyId() {
            return companyId;
        }

        public String getLogo() {
            return logo;
        }
    }
}
