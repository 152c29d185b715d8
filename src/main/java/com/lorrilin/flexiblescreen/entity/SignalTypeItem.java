/*
 * Describes one signal type by its category number, signal type number and display name, with
 * public fields and plain accessors.
 */
package com.lorrilin.flexiblescreen.entity;

public class SignalTypeItem {
    public int cate;
    public int signalType;
    public String name;

    /**
     * SignalSection shows this name as the text of non-header rows, and SignalCategory holds these
     * items as its children.
     */
    public SignalTypeItem(int cate, int signalType, String name) {
        this.cate = cate;
        this.signalType = signalType;
        this.name = name;
    }

    @Override
    public String toString() {
        return "SignalTypeItem{" +
                "cate=" + cate +
                ", signalType=" + signalType +
                ", name='" + name + '\'' +
                '}';
    }

    public int getCate() {
        return cate;
    }

    public String getName() {
        return name;
    }

    public int getSignalType() {
        return signalType;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }
}
