/*
 * Request whose file() returns the play-history albums path; category_id is an int, so it is 0
 * until setCategory_id changes it.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 获取历史
 */

public class GetHistoryRequest extends XMLYRequest {

    /**
     * 分类ID（默认为 0）
     */
    private int category_id;


    @Override
    public String file() {
        return "/play-history/get-albums-by-uid";
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
