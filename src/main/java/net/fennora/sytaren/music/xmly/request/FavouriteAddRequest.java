/*
 * Request whose file() names the favourite-add path and which carries one id, set through setId.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 添加专辑，声音至收藏夹
 */

public class FavouriteAddRequest extends XMLYRequest {

    private String id;

    @Override
    public String file() {
        return "/favourite/add";
    }

    public void setId(String id) {
        this.id = id;
    }
}
