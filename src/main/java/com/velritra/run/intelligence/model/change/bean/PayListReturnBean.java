/*
 * Data holder that fastjson fills from the JSON reply to the paged order-list request. The
 * fragments read it in one pass: first code, then local for the error text, then data.records as
 * the rows to show. Nested static classes mirror the JSON nesting: one page wrapper, its records,
 * and each record's status pair. No member holds logic, so every value is whatever the parser set,
 * and a field absent from the JSON keeps its Java default (0, false or null).
 */
package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

public class PayListReturnBean implements Serializable {

    /**
     * The fragments treat only 1 as success; any other value sends them down the error path, which
     * shows local in a toast.
     */
    private int code;
    /**
     * Holds the page of results. It is read only after code has been checked to be 1.
     */
    private DataDTO data;
    /**
     * Text the fragments show to the user, unchanged, in a short toast when code is not 1.
     */
    private String local;
    private String message;

    /**
     * Stored and exposed as received; nothing in the fragments reads it.
     */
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
     * One page of results plus its paging figures. Of these, the fragments read only records, and
     * they judge whether more pages exist by records.size(), not by total or pages.
     */
    public static class DataDTO {

        /**
         * Typed as Object, so any JSON value, including null, lands here without a parse error.
         */
        private Object countId;
        /**
         * Page number of this reply. The request sends the same name as current, starting at 1.
         */
        private int current;
        private boolean hitCount;
        /**
         * Also typed as Object, so the parser accepts any JSON shape for it.
         */
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        /**
         * Page size. The fragments always request 20 and compare the record count against that
         * same 20.
         */
        private int size;
        private int total;
        /**
         * Element type left open, so the parser fills it with generic JSON values.
         */
        private List<?> orders;
        /**
         * Rows for this page, appended by the fragments to their running list. A count below 20
         * marks the last page.
         */
        private List<RecordsDTO> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsDTO> getRecords() {
            return records;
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

        public void setPages(int pages) {
            this.pages = pages;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * A single order row. Amounts are doubles and the times are kept as the raw strings from
         * the JSON, with no date parsing here.
         */
        public static class RecordsDTO {

            private String batteryModelName;
            private String cabinetNumber;
            private String createTime;
            private String id;
            private String orderNo;
            /**
             * Kept as a double, so sums or comparisons of amounts are subject to binary
             * floating-point rounding.
             */
            private double payAmount;
            private String payTime;
            private String payType;
            private double price;
            /**
             * Status arrives as a nested object, not a plain string, so it maps to StatusDTO.
             */
            private StatusDTO status;
            private int swapNum;
            private String swapStationName;

            public String getBatteryModelName() {
                return batteryModelName;
            }

            public String getCabinetNumber() {
                return cabinetNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayType() {
                return payType;
            }

            public double getPrice() {
                return price;
            }

            public StatusDTO getStatus() {
                return status;
            }

            public int getSwapNum() {
                return swapNum;
            }

            public String getSwapStationName() {
                return swapStationName;
            }

            public void setBatteryModelName(String batteryModelName) {
                this.batteryModelName = batteryModelName;
            }

            public void setCabinetNumber(String cabinetNumber) {
                this.cabinetNumber = cabinetNumber;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setStatus(StatusDTO status) {
                this.status = status;
            }

            public void setSwapNum(int swapNum) {
                this.swapNum = swapNum;
            }

            public void setSwapStationName(String swapStationName) {
                this.swapStationName = swapStationName;
            }

            /**
             * Key/value pair for a record's status. Both parts are left as the strings the parser
             * received.
             */
            public static class StatusDTO {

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
