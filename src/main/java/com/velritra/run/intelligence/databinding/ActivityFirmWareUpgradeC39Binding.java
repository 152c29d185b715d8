/*
 * Holds the views and bound variables for the layout activity_firm_ware_upgrade_c39, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The views are reached through public final fields, among them three ConstraintLayout panels
 * (cl4g, clAlarmBle, clControlBle) with their version, content and update text views. Four
 * @Bindable variables feed those views: three UpdateListData beans and a
 * FirmWareUpgradeC39ViewModel. The setters are abstract, so a subclass stores each value, marks it
 * dirty and schedules a rebind; the getters here just return the stored field. Callers inflate or
 * bind first and then set the variables.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39ViewModel;

/**
 * Subclasses pass every view in already resolved, and nothing here looks views up later, so each
 * field points at the same view for the binding's whole life.
 */
public abstract class ActivityFirmWareUpgradeC39Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl4g;
    @NonNull
    public final ConstraintLayout clAlarmBle;
    @NonNull
    public final ConstraintLayout clControlBle;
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
     * Protected so the subclass setter can write it and its binding pass can read it; null means
     * no data to show. In the subclass its version name and remark fill tvAlarmBleVersion and
     * tvContentAlarmBle.
     */
    @Bindable
    protected GetAllFirmVersion.UpdateListData mControlFxBean;
    /**
     * In the subclass, its remark and version name go to tvContent and tvControl4gVersion.
     */
    @Bindable
    protected GetAllFirmVersion.UpdateListData mControlFourGBean;
    /**
     * In the subclass, its remark and version name go to tvContentControlBle and
     * tvControlBleVersion.
     */
    @Bindable
    protected GetAllFirmVersion.UpdateListData mControlBleBean;
    /**
     * In the subclass, the view model supplies the three observable flags that drive panel
     * visibility, and it receives every click; while it is null, clicks are ignored.
     */
    @Bindable
    protected FirmWareUpgradeC39ViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass may register listeners in;
     * the views are stored exactly as given, in this parameter order.
     */
    protected ActivityFirmWareUpgradeC39Binding(Object bindingComponent, View view, int localFieldCount, @NonNull ConstraintLayout cl4g, @NonNull
            ConstraintLayout clAlarmBle, @NonNull
            ConstraintLayout clControlBle, @NonNull
            ImageView ivAlarmBle, @NonNull
            ImageView ivBack, @NonNull
            ImageView ivBgTop, @NonNull
            ImageView ivControl4g, @NonNull
            ImageView ivControlBle, @NonNull
            ImageView ivUp, @NonNull
            TextView tvAlarmBleTip, @NonNull
            TextView tvAlarmBleVersion, @NonNull
            TextView tvContent, @NonNull
            TextView tvContentAlarmBle, @NonNull
            TextView tvContentControlBle, @NonNull
            TextView tvControl4gTip, @NonNull
            TextView tvControl4gUpdate, @NonNull
            TextView tvControl4gVersion, @NonNull
            TextView tvControlBleTip, @NonNull
            TextView tvControlBleVersion, @NonNull
            TextView tvTitleTip, @NonNull
            TextView tvUpdateAlarmBle, @NonNull
            TextView tvUpdateControlBle, @NonNull
            View v1, @NonNull
            View v2) {
        super(bindingComponent, view, localFieldCount);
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
     * Uses the process-wide default DataBindingComponent; root may be null, and attachToRoot
     * decides whether the inflated tree is added to root or only takes its layout params.
     */
    @NonNull
    public static ActivityFirmWareUpgradeC39Binding inflate(@NonNull
                                                                    LayoutInflater inflater, @Nullable
                                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_firm_ware_upgrade_c39 through inflateInternal with an explicit
     * component and returns the binding made for that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeC39Binding inflate(@NonNull
                                                                    LayoutInflater inflater, @Nullable
                                                                    ViewGroup root, boolean attachToRoot, @Nullable
                                                                    Object component) {
        return ViewDataBinding.<ActivityFirmWareUpgradeC39Binding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_c39, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * params.
     */
    @NonNull
    public static ActivityFirmWareUpgradeC39Binding inflate(@NonNull
                                                                    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeC39Binding inflate(@NonNull
                                                                    LayoutInflater inflater, @Nullable
                                                                    Object component) {
        // A null root with attachToRoot false means the caller must add binding.getRoot() to a
        // window or container.
        return ViewDataBinding.<ActivityFirmWareUpgradeC39Binding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_c39, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as a content view set by id, without
     * inflating again.
     */
    public static ActivityFirmWareUpgradeC39Binding bind(@NonNull
                                                                 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmWareUpgradeC39Binding bind(@NonNull
                                                                 View view, @Nullable
                                                                 Object component) {
        // Looks up the binding by the layout id; the cast holds only if view really came from
        // activity_firm_ware_upgrade_c39.
        return (ActivityFirmWareUpgradeC39Binding)bind(component, view, R.layout.activity_firm_ware_upgrade_c39);
    }

    /**
     * Accepts null; the subclass then shows null text in the two views this bean feeds.
     */
    public abstract void setControlFxBean(@Nullable
                                                  GetAllFirmVersion.UpdateListData controlFxBean);

    @Nullable
    public GetAllFirmVersion.UpdateListData getControlFxBean() {
        return mControlFxBean;
    }

    /**
     * Same contract as setControlFxBean, for the 4g panel's version and content text.
     */
    public abstract void setControlFourGBean(@Nullable
                                                     GetAllFirmVersion.UpdateListData controlFourGBean);

    @Nullable
    public GetAllFirmVersion.UpdateListData getControlFourGBean() {
        return mControlFourGBean;
    }

    /**
     * Same contract as setControlFxBean, for the control Ble panel's version and content text.
     */
    public abstract void setControlBleBean(@Nullable
                                                   GetAllFirmVersion.UpdateListData controlBleBean);

    @Nullable
    public GetAllFirmVersion.UpdateListData getControlBleBean() {
        return mControlBleBean;
    }

    /**
     * Must be set for clicks to reach the view model and for the three panels to receive a
     * visibility value other than null.
     */
    public abstract void setViewModel(@Nullable
                                              FirmWareUpgradeC39ViewModel viewModel);

    @Nullable
    public FirmWareUpgradeC39ViewModel getViewModel() {
        return mViewModel;
    }
}
