/*
 * Holds one observable type value for the networking dialog, set to 0 at construction so bindings
 * read a non-null Integer.
 */
package com.velritra.run.intelligence.view.dialog;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;

/**
 * 联网动画弹窗
 */
public class NetWorkingPupViewModel extends BaseViewModel {

    // 联网类型，默认为0
    public final ObservableField<Integer> netWorkingType = new ObservableField<>();


    public NetWorkingPupViewModel() {

        netWorkingType.set(0);
    }

}
