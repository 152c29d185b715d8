package com.cytefen.thinkride.http.bean;

import java.io.Serializable;

/**
 * One entry of api/ecology/config: a config type and its value as text.
 */
public class EcologyConfig implements Serializable {
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EcologyConfig{type=" + type + ", value='" + value + "'}";
    }
}
