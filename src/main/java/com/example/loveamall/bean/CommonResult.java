/*
 * Response holder with only a result block whose code and message are both Strings, either of
 * which is null when absent.
 */
package com.example.loveamall.bean;

public class CommonResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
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
}
