/*
 * A setter-filled holder with the same shape as the other paged beans: code, message, local and
 * traceId wrap a DataDTO of counters and an untyped records list. Nothing is derived, so getters
 * return what was last set, and unset fields read 0, false or null.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields, and a field change
 * stops copies serialized earlier from loading.
 */
public class BatteryOrderReturnBean implements Serializable {

    private int code;
    /**
     * Null until set, so getData().getRecords() needs a null check at each level.
     */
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
     * Static nested and Serializable, so it is serialized as part of the outer object when data is
     * non-null.
     */
    public static class DataDTO implements Serializable {

        /**
         * countId and maxLimit are typed Object, so check the runtime type before casting.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private List<?> orders;
        /**
         * pages, current, size and total are independent ints; no code here keeps them consistent
         * or in range.
         */
        private int pages;
        /**
         * Declared as List<?>, so elements come out as Object and need casting; only null can be
         * added through this reference.
         */
        private List<?> records;
        private boolean searchCount;
        private int size;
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
         * Hands back the stored list itself rather than a copy.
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
