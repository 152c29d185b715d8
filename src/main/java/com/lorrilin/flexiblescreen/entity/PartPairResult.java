/*
 * Carries the result of pairing one part: the pairing action, the part type and the result code.
 * The constructor and toString each order these fields differently.
 */
package com.lorrilin.flexiblescreen.entity;

/**
 * 配对设备
 */
public class PartPairResult {

    public int type;
    public int action;
    public int result;

    /**
     * Labels the type field "partId" in the printed text.
     */
    @Override
    public String toString() {
        return "PartPairResult{" +
                "partId=" + type +
                ", action=" + action +
                ", result=" + result +
                '}';
    }

    /**
     * The arguments go in the order action, type, result, which differs from the field declaration
     * order. Swapping them still compiles.
     */
    public PartPairResult(int action, int type, int result) {
        this.action = action;
        this.type = type;
        this.result = result;
    }

    public int getAction() {
        return action;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setType(int type) {
        this.type = type;
    }
}
