/*
 * Request for recommendations whose fields start with defaults: kind "album", offset 0, limit 20,
 * device_type "android", and fields null. Each setter overwrites its value without checks, and
 * none of these values has a getter here.
 */
package net.fennora.sytaren.music.xmly.request;

public class RecommendationsRequest extends XMLYRequest {


    /**
     * 推荐类型，默认为 album
     */
    private String kind = "album";

    /**
     * 分页偏移量 默认为 0
     */
    private int offset = 0;

    /**
     * 分页大小，默认为 20
     */
    private int limit = 20;

    /**
     * 客户端类型，默认为：android
     */
    private String device_type = "android";

    /**
     * 按需返回字段，多个字段间用逗号分开
     */
    private String fields;

    @Override
    public String file() {
        return "recommendations";
    }


    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * A limit of 0 or less is stored as given.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
