/*
 * A mutable holder filled through setters: a top level with code, message, local and traceId wraps
 * a DataDTO with paging counters and a list of RecordsDTO, and each RecordsDTO nests a key/value
 * SwapComboStatusDTO. Nothing is computed, and every getter returns the field exactly as last set.
 * Unset fields keep Java defaults of 0, false or null. Every class in the tree implements
 * Serializable, so a filled instance can be written with Java serialization as one object graph.
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field makes copies serialized earlier fail to load.
 */
public class AlreadyBuyListBean implements Serializable {

    /**
     * Reads 0 until setCode is called, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until set, so callers reading getData().getRecords() must check both levels for null.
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
     * Static nested, so it can be built on its own as new AlreadyBuyListBean.DataDTO() without an
     * outer instance.
     */
    public static class DataDTO implements Serializable {

        /**
         * Typed as Object, so readers need an instanceof check or a cast before using the value;
         * the same holds for maxLimit.
         */
        private Object countId;
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * The wildcard lets callers read elements only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> orders;
        private int pages;
        /**
         * getRecords hands back this same list object, not a copy, so changes a caller makes to it
         * show up in the bean.
         */
        private List<RecordsDTO> records;
        private boolean searchCount;
        private int size;
        /**
         * Like current, pages and size, this is stored as given; no code here checks that the
         * counters agree with each other or with records.size().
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
         * One entry in records; its counters and ids are plain stored values with no checks on
         * range or consistency.
         */
        public static class RecordsDTO implements Serializable {

            private String batteryModelId;
            private String batteryModelName;
            /**
             * The three battery counters default to 0 when unset, and nothing ties
             * consumeBatteries and surplusBatteries to totalBatteries.
             */
            private int consumeBatteries;
            /**
             * Held as raw text; no parsing or format check happens here, so any date handling is
             * left to readers.
             */
            private String effectTime;
            private String expireTime;
            private String id;
            private int surplusBatteries;
            private String swapComboName;
            private String swapComboOrderNo;
            /**
             * Null until set, so reading getSwapComboStatus().getValue() needs a null check first.
             */
            private SwapComboStatusDTO swapComboStatus;
            private int totalBatteries;

            public String getBatteryModelId() {
                return batteryModelId;
            }

            public String getBatteryModelName() {
                return batteryModelName;
            }

            public int getConsumeBatteries() {
                return consumeBatteries;
            }

            public String getEffectTime() {
                return effectTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getId() {
                return id;
            }

            public int getSurplusBatteries() {
                return surplusBatteries;
            }

            public String getSwapComboName() {
                return swapComboName;
            }

            public String getSwapComboOrderNo() {
                return swapComboOrderNo;
            }

            public SwapComboStatusDTO getSwapComboStatus() {
                return swapComboStatus;
            }

            public int getTotalBatteries() {
                return totalBatteries;
            }

            public void setBatteryModelId(String batteryModelId) {
                this.batteryModelId = batteryModelId;
            }

            public void setBatteryModelName(String batteryModelName) {
                this.batteryModelName = batteryModelName;
            }

            public void setConsumeBatteries(int consumeBatteries) {
                this.consumeBatteries = consumeBatteries;
            }

            public void setEffectTime(String effectTime) {
                this.effectTime = effectTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSurplusBatteries(int surplusBatteries) {
                this.surplusBatteries = surplusBatteries;
            }

            public void setSwapComboName(String swapComboName) {
                this.swapComboName = swapComboName;
            }

            public void setSwapComboOrderNo(String swapComboOrderNo) {
                this.swapComboOrderNo = swapComboOrderNo;
            }

            public void setSwapComboStatus(SwapComboStatusDTO swapComboStatus) {
                this.swapComboStatus = swapComboStatus;
            }

            public void setTotalBatteries(int totalBatteries) {
                this.totalBatteries = totalBatteries;
            }

            /**
             * A key/value pair whose two strings are stored as given and may be null.
             */
            public static class SwapComboStatusDTO implements Serializable {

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
