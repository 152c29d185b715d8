/*
 * Page view contract for the distance screen: setData fills the option list and setItemState moves
 * the check mark.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.distance;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;

import java.util.List;

public interface IDistanceView extends IPageBaseView {

    /**
     * 设置列表数据
     *
     * @param list
     */
    void setData(List<DistanceEntity> list);
    /**
     * 设置选中项
     *
     */
    void setItemState(int pst);

}
