/*
 * Holds one address search request: a key, an int position and a millis value. Each field is set
 * in the constructor and can be changed through its setter.
 */
package com.lorrilin.map.gaode.ui.amap.input;

public class AddressSearchEvent {
    private String key;
    private int position;
    private long millis;

    public AddressSearchEvent(String key, int position, long millis) {
        this.key = key;
        this.position = position;
        this.millis = millis;
    }

    public String getKey() {
        return key;
    }

    public long getMillis() {
        return millis;
    }

    public int getPosition() {
        return position;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
