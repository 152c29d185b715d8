package net.sytaren.baidumap.inter;

import net.sytaren.baidumap.base.BaseFloatChildView;

/** Told which of the map's floating views is on top now. */
public interface BaiduViewChangeListener {

    void onTopViewChanged(BaseFloatChildView topView);
}
