package net.fennora.sytaren.common.httpapi.response;

/** One message of the user's message centre: title, text, pictures, when it was sent (ms) and whether it was read (1). */
public class MessageCenterItem {
    private String title;
    private String content;
    private String[] imgList;
    private String createdAt;
    private int read;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String[] getImgList() {
        return imgList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
