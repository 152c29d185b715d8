package net.sytaren.baidumap.inter;

import net.sytaren.baidumap.base.BaseFloatChildView;

public interface BaiduViewChangeListener {

    void onTopViewChanged(BaseFloatChildView floatChildView);

    void onTopViewChanged(BaseFloatChildView topView);

}
