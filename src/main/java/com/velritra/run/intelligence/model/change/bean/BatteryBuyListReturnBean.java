/*
 * A setter-filled holder that pairs code, message, local and traceId with a DataDTO of paging
 * counters and a records list. Getters return fields as last set, and unset fields read as 0,
 * false or null.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the fields, and
 * any field change breaks reading copies serialized earlier.
 */
public class BatteryBuyListReturnBean implements Serializable {

    private int code;
    private DataDTO data;
    private String local;
    private String message;
    private String traceId;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getLocal() {
        return local;
    }

    public String getMessage() {
        return message;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Static nested and Serializable, so a non-null data field is written along with the outer
     * object.
     */
    public static class DataDTO implements Serializable {

        /**
         * Typed as Object, so values need a cast or an instanceof check before use; maxLimit works
         * the same way.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private List<?> orders;
        private int pages;
        /**
         * Unlike the typed records lists in the sibling beans, this wildcard gives elements back
         * only as Object, so each one needs a cast, and only null can be added through it.
         */
        private List<?> records;
        private boolean searchCount;
        private int size;
        /**
         * Stored as given; nothing checks it against records.size() or against pages and size.
         */
        private int total;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the same list object held in the field, so edits made by a caller change the
         * bean.
         */
        public List<?> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<?> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
