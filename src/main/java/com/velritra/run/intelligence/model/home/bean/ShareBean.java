package com.velritra.run.intelligence.model.home.bean;

/**
 * 网页分享内容：标题、描述、链接、图片
 */
public class ShareBean {
    private String title;
    private String content;
    private String url;
    private String imageUrl;

    public ShareBean(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
