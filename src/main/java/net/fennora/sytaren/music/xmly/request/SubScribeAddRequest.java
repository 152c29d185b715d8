/*
 * Subscribe request whose file() returns the subscribe-add path; id is a String and stays null
 * until setId.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 订阅专辑
 */

public class SubScribeAddRequest extends XMLYRequest {

    /**
     * 专辑ID
     */
    private String id;

    @Override
    public String file() {
        return "/subscribe/add";
    }

    public void setId(String id) {
        this.id = id;
    }
}
