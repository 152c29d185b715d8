package net.sytaren.baidumap.inter;

/**
 * Hears from a guide panel of the car's screen how the map around it is to be framed.
 */
public interface OnGuidePanelUpdateListener {

    void fullView(boolean isFullView);

    void onSetMapBounds(int left, int top, int right, int bottom, int width, int height);

    void setTargetScreen(long x, long y);
}
