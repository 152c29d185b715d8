package net.sytaren.baidumap.presenter;

import android.view.ViewGroup;
import net.sytaren.baidumap.base.BaseFloatChildView;

public interface ViewHost {

    ViewGroup getContainer();

    void onViewAdd(BaseFloatChildView topView);

    void onViewRemove(BaseFloatChildView topView);

}
