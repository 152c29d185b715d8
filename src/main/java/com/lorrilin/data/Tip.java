package com.lorrilin.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 升级条件提示：标题与内容均为html文本
 */
public class Tip implements Serializable {

    @SerializedName("title")
    private String htmlTitle;

    @SerializedName("text")
    private String htmlText;

    public Tip() {
    }

    public Tip(String htmlTitle, String htmlText) {
        this.htmlTitle = htmlTitle;
        this.htmlText = htmlText;
    }

    @Override
    public String toString() {
        return "Tip{" +
                "htmlTitle='" + htmlTitle + '\'' +
                ", htmlText='" + htmlText + '\'' +
                '}';
    }

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public String getHtmlText() {
        return htmlText;
    }
}
