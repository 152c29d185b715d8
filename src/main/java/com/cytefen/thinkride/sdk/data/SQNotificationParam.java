package com.cytefen.thinkride.sdk.data;

/**
 * 前台服务通知文案；为空的标题或内容不替换默认文案
 */
public class SQNotificationParam {
    private String title;
    private String content;

    public SQNotificationParam(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
