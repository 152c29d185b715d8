package com.velritra.run.intelligence.model.mine_message_notification.bean;

import java.util.List;

/**
 * 系统消息分页
 */
public class SystemMsgBean {
    private Integer total;
    private List<RecordData> records;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RecordData> getRecords() {
        return records;
    }

    public void setRecords(List<RecordData> records) {
        this.records = records;
    }

    public static class RecordData {
        private String sysMessageRecordId;
        private String messageCode;
        private String title;
        private String url;

        public String getSysMessageRecordId() {
            return sysMessageRecordId;
        }

        public void setSysMessageRecordId(String sysMessageRecordId) {
            this.sysMessageRecordId = sysMessageRecordId;
        }

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
