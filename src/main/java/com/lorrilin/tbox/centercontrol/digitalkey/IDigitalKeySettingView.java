/*
 * View operations the digital key page calls to show keyless state, connection, distance and more
 * options.
 */
package com.lorrilin.tbox.centercontrol.digitalkey;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface IDigitalKeySettingView extends IPageBaseView{

    void setNofeelingCheck(boolean enable);
    void setDeviceConnect(boolean state);
    void setDistanceText(String distance);
    void showMore();

}
