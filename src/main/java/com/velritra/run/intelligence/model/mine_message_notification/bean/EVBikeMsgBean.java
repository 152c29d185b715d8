package com.velritra.run.intelligence.model.mine_message_notification.bean;

import java.util.List;

/**
 * 车辆消息分页
 */
public class EVBikeMsgBean {
    private String total;
    private List<RecordData> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RecordData> getRecords() {
        return records;
    }

    public void setRecords(List<RecordData> records) {
        this.records = records;
    }

    public static class RecordData {
        private String carProblemMessageRecordId;
        private String messageCode;
        private String title;
        private String content;
        private String sendTime;

        public String getCarProblemMessageRecordId() {
            return carProblemMessageRecordId;
        }

        public void setCarProblemMessageRecordId(String carProblemMessageRecordId) {
            this.carProblemMessageRecordId = carProblemMessageRecordId;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

    }
}
