/*
 * A setter-filled holder whose DataDTO holds paging counters and a typed list of RecordsDTO
 * entries, and each entry nests a key/value StatusDTO. Getters return fields exactly as last set.
 * Unset fields keep Java defaults of 0, false or null, and every class in the tree implements
 * Serializable.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes copies serialized earlier fail to load.
 */
public class ChangeOrderListBean implements Serializable {

    private int code;
    /**
     * Null until set. A reader going down to getData().getRecords().get(0).getStatus() must
     * null-check each step and also check that the list is not empty, since get(0) on an empty
     * list throws IndexOutOfBoundsException.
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
     * Static nested, so new ChangeOrderListBean.DataDTO() works without an outer instance.
     */
    public static class DataDTO implements Serializable {

        /**
         * Typed as Object, as is maxLimit, so callers check the runtime type before casting.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * The wildcard means elements can be read only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> orders;
        private int pages;
        /**
         * Holds the caller's list as given, and getRecords returns that same object, so edits made
         * through either reference are shared.
         */
        private List<RecordsDTO> records;
        private boolean searchCount;
        private int size;
        /**
         * total, pages, size and current are stored independently; nothing checks that they agree
         * with each other or with records.size().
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

        public List<RecordsDTO> getRecords() {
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

        public void setRecords(List<RecordsDTO> records) {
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

        /**
         * One entry of records; all its fields are raw stored values with no validation.
         */
        public static class RecordsDTO implements Serializable {

            /**
             * Kept as a String, so its text, leading zeros and letters included, comes back
             * exactly as set.
             */
            private String cabinetNumber;
            /**
             * Both times are raw strings; nothing here parses them or checks that finishTime
             * follows createTime, and either may be null.
             */
            private String createTime;
            private String finishTime;
            /**
             * Null until set, so getStatus().getKey() needs a null check first.
             */
            private StatusDTO status;
            /**
             * Primitive, so an unset value reads 0.
             */
            private int swapNum;
            private String swapRecordId;
            private String swapStationName;

            public String getCabinetNumber() {
                return cabinetNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public StatusDTO getStatus() {
                return status;
            }

            public int getSwapNum() {
                return swapNum;
            }

            public String getSwapRecordId() {
                return swapRecordId;
            }

            public String getSwapStationName() {
                return swapStationName;
            }

            public void setCabinetNumber(String cabinetNumber) {
                this.cabinetNumber = cabinetNumber;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public void setStatus(StatusDTO status) {
                this.status = status;
            }

            public void setSwapNum(int swapNum) {
                this.swapNum = swapNum;
            }

            public void setSwapRecordId(String swapRecordId) {
                this.swapRecordId = swapRecordId;
            }

            public void setSwapStationName(String swapStationName) {
                this.swapStationName = swapStationName;
            }

            /**
             * A key/value pair; both strings are stored as given and may be null.
             */
            public static class StatusDTO implements Serializable {

                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
