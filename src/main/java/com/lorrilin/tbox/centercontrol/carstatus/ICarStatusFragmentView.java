/*
 * What the car status fragment drives on its view: the status list, update time text and total
 * mileage.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;

import java.util.List;

public interface ICarStatusFragmentView extends IPageBaseView {
    void setDataList(List<VehicleStatus> list);

    void setUpdateTime(String time);

    void setAllDistance(float distance);
}
