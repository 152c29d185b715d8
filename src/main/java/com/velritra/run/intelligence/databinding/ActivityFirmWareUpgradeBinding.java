/*
 * Declares the views and bindable properties of the activity_firm_ware_upgrade layout, and the
 * static factories that inflate it or attach a binding to a view already inflated from it. The
 * constructor only stores the views it receives, in parameter order; the subclass picks each one
 * from the array that mapBindings builds. The four setters are abstract, so storing a property,
 * marking it dirty and scheduling the rebind all happen in the subclass, while the getters here
 * return the protected field. Callers get an instance through inflate or bind rather than a
 * constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivityFirmWareUpgradeBinding extends ViewDataBinding {
    /**
     * Views are public final and set once in the constructor; the subclass passes cl4g, clAlarmBle
     * and clControlBle to ViewAdapter.setFirmWareUpgradeVis.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl4g;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAlarmBle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clControlBle;
    @NonNull
    public final ImageView ivAlarmBle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivControl4g;
    @NonNull
    public final ImageView ivControlBle;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final TextView tvAlarmBleTip;
    @NonNull
    public final TextView tvAlarmBleUpdateTip;
    @NonNull
    public final TextView tvAlarmBleVersion;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContentAlarmBle;
    @NonNull
    public final TextView tvContentControlBle;
    @NonNull
    public final TextView tvControl4gTip;
    @NonNull
    public final TextView tvControl4gUpdate;
    @NonNull
    public final TextView tvControl4gVersion;
    @NonNull
    public final TextView tvControlBleTip;
    @NonNull
    public final TextView tvControlBleVersion;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final TextView tvUpdateAlarmBle;
    @NonNull
    public final TextView tvUpdateControlBle;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    /**
     * The three UpdateListData beans supply version and remark text; each stays null until its
     * setter runs, and a null bean binds null to both of its texts.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData mAlarmBleBean;
    @Bindable
    protected com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData mControlBleBean;
    @Bindable
    protected com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData mControlFourGBean;
    /**
     * Supplies the three Boolean observable fields read by the subclass and receives every click.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass registers through
     * updateRegistration; the subclass passes 3.
     */
    protected ActivityFirmWareUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cl4g
        , androidx.constraintlayout.widget.ConstraintLayout clAlarmBle
        , androidx.constraintlayout.widget.ConstraintLayout clControlBle
        , ImageView ivAlarmBle
        , ImageView ivBack
        , ImageView ivBgTop
        , ImageView ivControl4g
        , ImageView ivControlBle
        , ImageView ivUp
        , TextView tvAlarmBleTip
        , TextView tvAlarmBleUpdateTip
        , TextView tvAlarmBleVersion
        , TextView tvContent
        , TextView tvContentAlarmBle
        , TextView tvContentControlBle
        , TextView tvControl4gTip
        , TextView tvControl4gUpdate
        , TextView tvControl4gVersion
        , TextView tvControlBleTip
        , TextView tvControlBleVersion
        , TextView tvTitleTip
        , TextView tvUpdateAlarmBle
        , TextView tvUpdateControlBle
        , View v1
        , View v2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl4g = cl4g;
        this.clAlarmBle = clAlarmBle;
        this.clControlBle = clControlBle;
        this.ivAlarmBle = ivAlarmBle;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivControl4g = ivControl4g;
        this.ivControlBle = ivControlBle;
        this.ivUp = ivUp;
        this.tvAlarmBleTip = tvAlarmBleTip;
        this.tvAlarmBleUpdateTip = tvAlarmBleUpdateTip;
        this.tvAlarmBleVersion = tvAlarmBleVersion;
        this.tvContent = tvContent;
        this.tvContentAlarmBle = tvContentAlarmBle;
        this.tvContentControlBle = tvContentControlBle;
        this.tvControl4gTip = tvControl4gTip;
        this.tvControl4gUpdate = tvControl4gUpdate;
        this.tvControl4gVersion = tvControl4gVersion;
        this.tvControlBleTip = tvControlBleTip;
        this.tvControlBleVersion = tvControlBleVersion;
        this.tvTitleTip = tvTitleTip;
        this.tvUpdateAlarmBle = tvUpdateAlarmBle;
        this.tvUpdateControlBle = tvUpdateControlBle;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Abstract so that each subclass sets its own dirty bit for this property; writing the field
     * alone would not trigger a rebind.
     */
    public abstract void setAlarmBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData AlarmBleBean);
    @Nullable
    public com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData getAlarmBleBean() {
        return mAlarmBleBean;
    }
    public abstract void setControlBleBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlBleBean);
    @Nullable
    public com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData getControlBleBean() {
        return mControlBleBean;
    }
    public abstract void setControlFourGBean(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData ControlFourGBean);
    @Nullable
    public com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData getControlFourGBean() {
        return mControlFourGBean;
    }
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel ViewModel);
    @Nullable
    public com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFirmWareUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding; when attachToRoot is
        // true the inflated tree is also added to root.
        return androidx.databinding.ViewDataBinding.<ActivityFirmWareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFirmWareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached, with attachToRoot forced to
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFirmWareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityFirmWareUpgradeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFirmWareUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from activity_firm_ware_upgrade, the layout
        // id passed to bind.
        return (ActivityFirmWareUpgradeBinding)bind(component, view, R.layout.activity_firm_ware_upgrade);
    }
}
