package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;

/**
 * Reply to a package purchase: code 1 is success, local is the server's message to show.
 */
public class UploadReturnBean implements Serializable {

    private int code;
    private String local;

    public int getCode() {
        return code;
    }

    public String getLocal() {
        return local;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
