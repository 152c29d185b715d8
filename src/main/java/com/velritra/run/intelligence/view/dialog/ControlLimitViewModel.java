package com.velritra.run.intelligence.view.dialog;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;

/**
 * 解除限制弹窗：controlLimitType 为当前步骤，1 查询上电状态，2 帮助车辆上电，3 查询车辆模式，4 激活车辆
 */
public class ControlLimitViewModel extends BaseViewModel {

    public final ObservableField<Integer> controlLimitType = new ObservableField<>(0);
}
