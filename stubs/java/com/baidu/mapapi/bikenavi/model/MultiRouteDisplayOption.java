/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * The colours of the chosen route and of the others when routes are drawn.
 */
package com.baidu.mapapi.bikenavi.model;

public class MultiRouteDisplayOption {

    private int focusColor = 0xff3385ff;
    private int noFocusColor = 0xff9bc4ff;

    public void setFocusColor(int focusColor) {
        this.focusColor = focusColor;
    }

    public void setNoFocusColor(int noFocusColor) {
        this.noFocusColor = noFocusColor;
    }

    public int getFocusColor() {
        return focusColor;
    }

    public int getNoFocusColor() {
        return noFocusColor;
    }
}
