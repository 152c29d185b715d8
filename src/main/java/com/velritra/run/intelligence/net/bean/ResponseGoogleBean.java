package com.velritra.run.intelligence.net.bean;

import java.util.List;

/**
 * 地理编码返回
 */
public class ResponseGoogleBean {
    private String status;
    private List<Result> results;

    public String getStatus() {
        return status;
    }

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
