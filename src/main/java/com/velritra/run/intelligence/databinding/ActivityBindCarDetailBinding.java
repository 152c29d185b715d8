/*
 * Declares the view fields and two bindable variables, viewModel and bean, for the
 * activity_bind_car_detail layout, along with static inflate and bind helpers that produce a
 * binding for it. The constructor receives every view already found and cast by a subclass and
 * stores each one in a final field. Subclasses supply setViewModel and setBean, and the getters
 * return whatever those last stored, or null before that. The inflate and bind overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;

public abstract class ActivityBindCarDetailBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Guideline, which positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivCarInfo;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final TextView tvBind;
    /**
     * Most text fields come in pairs sharing a stem, such as tvColor with tvColorTitle, tvFrame
     * with tvFrameTitle and tvSize with tvSizeTitle.
     */
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvColorTitle;
    @NonNull
    public final TextView tvFrame;
    @NonNull
    public final TextView tvFrameTitle;
    @NonNull
    public final TextView tvMain;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final TextView tvMotor;
    @NonNull
    public final TextView tvMotorTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameTitle;
    @NonNull
    public final TextView tvProductCode;
    @NonNull
    public final TextView tvProductCodeTitle;
    @NonNull
    public final TextView tvSerial;
    @NonNull
    public final TextView tvSerialTitle;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvSizeTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypeTitle;
    @NonNull
    public final View vL1;
    @NonNull
    public final View vL2;
    @NonNull
    public final View vL3;
    @NonNull
    public final View vL4;
    @NonNull
    public final View vL5;
    @NonNull
    public final View vL6;
    @NonNull
    public final View vL7;

    /**
     * Both variables stay null until their setters run, and the getters return them unchanged.
     */
    @Bindable
    protected BindCarDetailViewModel mViewModel;
    /**
     * A second variable, independent of mViewModel, so the subclass can bind views from either
     * object.
     */
    @Bindable
    protected CarInfoBean mBean;

    /**
     * Parameters follow the order in which the fields are declared, and _localFieldCount, the
     * number of observable fields the subclass watches, goes straight to ViewDataBinding.
     */
    protected ActivityBindCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
         , Guideline gl050, ImageView ivBack, ImageView ivBgTop, ImageView ivCarInfo
         , ImageView ivTopBg, TextView tvBind, TextView tvColor, TextView tvColorTitle
         , TextView tvFrame, TextView tvFrameTitle, TextView tvMain, TextView tvMainTitle
         , TextView tvMotor, TextView tvMotorTitle, TextView tvName, TextView tvNameTitle
         , TextView tvProductCode, TextView tvProductCodeTitle, TextView tvSerial, TextView tvSerialTitle
         , TextView tvSize, TextView tvSizeTitle, TextView tvTitle, TextView tvType
         , TextView tvTypeTitle, View vL1, View vL2, View vL3, View vL4, View vL5
         , View vL6, View vL7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl050 = gl050;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivCarInfo = ivCarInfo;
        this.ivTopBg = ivTopBg;
        this.tvBind = tvBind;
        this.tvColor = tvColor;
        this.tvColorTitle = tvColorTitle;
        this.tvFrame = tvFrame;
        this.tvFrameTitle = tvFrameTitle;
        this.tvMain = tvMain;
        this.tvMainTitle = tvMainTitle;
        this.tvMotor = tvMotor;
        this.tvMotorTitle = tvMotorTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvProductCode = tvProductCode;
        this.tvProductCodeTitle = tvProductCodeTitle;
        this.tvSerial = tvSerial;
        this.tvSerialTitle = tvSerialTitle;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvTypeTitle = tvTypeTitle;
        this.vL1 = vL1;
        this.vL2 = vL2;
        this.vL3 = vL3;
        this.vL4 = vL4;
        this.vL5 = vL5;
        this.vL6 = vL6;
        this.vL7 = vL7;
    }

    /**
     * Abstract, so the subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable BindCarDetailViewModel viewModel);

    @Nullable
    public BindCarDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the subclass decides how a new CarInfoBean is applied; null is allowed by the
     * annotation.
     */
    public abstract void setBean(@Nullable CarInfoBean bean);

    @Nullable
    public CarInfoBean getBean() {
        return mBean;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityBindCarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivityBindCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take the component as a plain Object, and the non-deprecated
     * overloads above route here with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityBindCarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarDetailBinding>inflateInternal(inflater, R.layout.activity_bind_car_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityBindCarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarDetailBinding>inflateInternal(inflater, R.layout.activity_bind_car_detail, null, false, component);
    }
    /**
     * Wraps a view that already holds activity_bind_car_detail rather than inflating a new one.
     */
    public static ActivityBindCarDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindCarDetailBinding)bind(component, view, R.layout.activity_bind_car_detail);
    }
}
