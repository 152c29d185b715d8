/*
 * View contract for SelfInspectionFragment: it shows the item list and the result status with its
 * per-item map and time, sounding only when asked. It also toggles the check button and releases
 * resources on destroy.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;

import java.util.List;
import java.util.Map;

public interface ISelfInspectionFragmentView extends IPageBaseView {
    void setDataList(List<CarStatusItemEntity> entities);

    void setSelfInspectionResult(int status, Map<String, Integer> map, long updateTime, boolean playSound);

    void setCheckButtonState(boolean enable);

    void destroy();
}
