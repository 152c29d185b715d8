/*
 * Carries a single tuc string, set at construction and replaceable through its setter.
 */
package com.lorrilin.tbox.ft.tbox.event;

public class SimCardFreshEvent {

    private String tuc;

    public SimCardFreshEvent(String tuc) {
        this.tuc = tuc;
    }

    public String getTuc() {
        return tuc;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }
}
