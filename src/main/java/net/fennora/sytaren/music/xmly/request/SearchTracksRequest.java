/*
 * Track search request: q, limit and offset start as null, 0 and 0, and only q and offset can be
 * read back.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 搜索声音
 */

public class SearchTracksRequest extends XMLYRequest {

    /**
     * 查询关键词
     */
    private String q;

    /**
     * 返回条数
     */
    private int limit;

    /**
     * 偏移量
     */
    private int offset;

    @Override
    public String file() {
        return "customized/search/tracks";
    }

    /**
     * Overrides protocol() so this request reports "https"; the other requests here leave
     * protocol() as inherited.
     */
    @Override
    protected String protocol() {
        return "https";
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getQ() {
        return q;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

}
