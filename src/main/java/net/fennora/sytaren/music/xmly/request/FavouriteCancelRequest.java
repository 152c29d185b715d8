/*
 * Same shape as the add request, but file() returns the favourite-cancel path; id stays null until
 * setId.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 取消收藏专辑，声音
 */

public class FavouriteCancelRequest extends XMLYRequest {

    private String id;

    @Override
    public String file() {
        return "/favourite/cancel";
    }

    public void setId(String id) {
        this.id = id;
    }
}
