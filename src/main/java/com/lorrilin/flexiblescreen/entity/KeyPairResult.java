/*
 * Carries the result of pairing one key: the scene, key id, key type and pairing value. The
 * constructor and toString use that same field order.
 */
package com.lorrilin.flexiblescreen.entity;

/**
 * 按键配对
 */
public class KeyPairResult {

    //场景id
    public int scene;
    //按键id
    public int keyid;
    //按键类型
    public int keytype;
    //配对结果
    public int keyvalue;

    /**
     * The arguments go in the order scene, keyid, keytype, keyvalue. Swapping two ints here
     * compiles without error but stores the wrong values.
     */
    public KeyPairResult(int scene, int keyid, int keytype, int keyvalue) {
        this.scene = scene;
        this.keyid = keyid;
        this.keytype = keytype;
        this.keyvalue = keyvalue;
    }

    @Override
    public String toString() {
        // Prints all four fields, which is handy when logging pairing replies.
        return "KeyPairResult{" +
                "scene=" + scene +
                ", keyid=" + keyid +
                ", keytype=" + keytype +
                ", keyvalue=" + keyvalue +
                '}';
    }

    public int getKeyid() {
        return keyid;
    }

    public int getKeytype() {
        return keytype;
    }

    public int getKeyvalue() {
        return keyvalue;
    }

    public int getScene() {
        return scene;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public void setKeyvalue(int keyvalue) {
        this.keyvalue = keyvalue;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
