/*
 * Declares the binding for the activity_perfect_info layout: public view fields for the profile
 * form, a bindable PerfectInfoViewModel, and static factories that inflate or bind the layout and
 * cast the result to this type. The subclass supplies the views through the constructor and
 * implements setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel;

public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the views the subclass looked up, and is
     * never reassigned.
     */
    public final ImageView ivBack;
    public final ImageView ivEditName;
    public final RoundedImageView ivHeader;
    public final ImageView ivHeaderAdd;
    public final ImageView ivTag;
    public final ImageView ivTopH;
    public final LinearLayout llAddress;
    public final RadioButton rbM;
    public final RadioButton rbW;
    public final RadioGroup rgGender;
    public final TextView tvAddressTag;
    public final TextView tvArea;
    public final TextView tvBirthday;
    public final TextView tvBirthdayTag;
    public final TextView tvCity;
    public final TextView tvGenderTag;
    public final TextView tvName;
    public final TextView tvNameTag;
    public final TextView tvNext;
    public final TextView tvProvince;
    public final TextView tvTag;
    public final TextView tvTitle;
    public final View vView;
    @Bindable
    protected PerfectInfoViewModel mViewModel;

    /**
     * localFieldCount goes to the base class as the number of observable fields the subclass
     * registers.
     */
    protected ActivityPerfectInfoBinding(Object obj, View view, int localFieldCount, ImageView ivBack, ImageView ivEditName, RoundedImageView ivHeader, ImageView ivHeaderAdd, ImageView ivTag, ImageView ivTopH, LinearLayout llAddress, RadioButton rbM, RadioButton rbW, RadioGroup rgGender, TextView tvAddressTag, TextView tvArea, TextView tvBirthday, TextView tvBirthdayTag, TextView tvCity, TextView tvGenderTag, TextView tvName, TextView tvNameTag, TextView tvNext, TextView tvProvince, TextView tvTag, TextView tvTitle, View vView) {
        super(obj, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivEditName = ivEditName;
        this.ivHeader = ivHeader;
        this.ivHeaderAdd = ivHeaderAdd;
        this.ivTag = ivTag;
        this.ivTopH = ivTopH;
        this.llAddress = llAddress;
        this.rbM = rbM;
        this.rbW = rbW;
        this.rgGender = rgGender;
        this.tvAddressTag = tvAddressTag;
        this.tvArea = tvArea;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTag = tvBirthdayTag;
        this.tvCity = tvCity;
        this.tvGenderTag = tvGenderTag;
        this.tvName = tvName;
        this.tvNameTag = tvNameTag;
        this.tvNext = tvNext;
        this.tvProvince = tvProvince;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.vView = vView;
    }

    /**
     * Uses the app-wide default binding component. When attachToParent is true, the inflated root
     * is added to viewGroup.
     */
    public static ActivityPerfectInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerfectInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates R.layout.activity_perfect_info and casts the result to this binding type.
        return (ActivityPerfectInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_perfect_info, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    public static ActivityPerfectInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerfectInfoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityPerfectInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_perfect_info, null, false, obj);
    }

    /**
     * The view must be the root of an inflated activity_perfect_info layout, because the lookup is
     * done for that layout id.
     */
    public static ActivityPerfectInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerfectInfoBinding bind(View view, Object obj) {
        return (ActivityPerfectInfoBinding) bind(obj, view, R.layout.activity_perfect_info);
    }

    /**
     * Returns null until setViewModel has stored a model.
     */
    public PerfectInfoViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implemented by the concrete binding, which also schedules a rebind.
     */
    public abstract void setViewModel(PerfectInfoViewModel perfectInfoViewModel);
}
