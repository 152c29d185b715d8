/*
 * Declares the views of the add-key list layout as public final fields, along with a bindable
 * view-model slot and the static ways to get a binding for that layout. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_evbike_beuozb_setting_add_key_list, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the fields through the protected constructor and implements setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel;

/**
 * Extended by FragmentEvbikeBeuozbSettingAddKeyListBindingImpl, which casts views from the mapped
 * layout and handles the two click listeners.
 */
public abstract class FragmentEvbikeBeuozbSettingAddKeyListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAddBg;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContentTip;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    /**
     * ivBack and tvAddKey are the views whose clicks the subclass forwards to the view model.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.core.widget.NestedScrollView nsScore;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlList;

    @NonNull
    public final android.widget.TextView tvAddKey;

    @NonNull
    public final android.widget.TextView tvAlreadyWithKey;

    @NonNull
    public final android.widget.TextView tvAlreadyWithKeyMax;

    @NonNull
    public final android.widget.TextView tvContentTipTitle;

    @NonNull
    public final android.widget.TextView tvCt1;

    /**
     * Written only through setViewModel, which notifies with id 106; it is null until a model is
     * set.
     */
    @Bindable
    protected EVBikeBeuozbSettingAddKeyListViewModel mViewModel;

    /**
     * Views arrive already cast in field order and are stored once in final fields.
     * _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
     * passes 0.
     */
    protected FragmentEvbikeBeuozbSettingAddKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAddBg
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.constraintlayout.widget.ConstraintLayout clContentTip
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , android.widget.ImageView ivBack
        , androidx.core.widget.NestedScrollView nsScore
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlList
        , android.widget.TextView tvAddKey
        , android.widget.TextView tvAlreadyWithKey
        , android.widget.TextView tvAlreadyWithKeyMax
        , android.widget.TextView tvContentTipTitle
        , android.widget.TextView tvCt1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddBg = clAddBg;
        this.clContent = clContent;
        this.clContentTip = clContentTip;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.nsScore = nsScore;
        this.rvList = rvList;
        this.srlList = srlList;
        this.tvAddKey = tvAddKey;
        this.tvAlreadyWithKey = tvAlreadyWithKey;
        this.tvAlreadyWithKeyMax = tvAlreadyWithKeyMax;
        this.tvContentTipTitle = tvContentTipTitle;
        this.tvCt1 = tvCt1;
    }

    public abstract void setViewModel(@Nullable EVBikeBeuozbSettingAddKeyListViewModel viewModel);

    @Nullable
    public EVBikeBeuozbSettingAddKeyListViewModel getViewModel() {
        // Returns the last model given to setViewModel, or null.
        return mViewModel;
    }

    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: true adds the new view to root, while false
        // only uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEvbikeBeuozbSettingAddKeyListBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting_add_key_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params apply and the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEvbikeBeuozbSettingAddKeyListBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting_add_key_list, null, false, component);
    }
    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding bind(@NonNull View view) {
        // view is expected to be the root of that layout; the result is cast to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEvbikeBeuozbSettingAddKeyListBinding)bind(component, view, R.layout.fragment_evbike_beuozb_setting_add_key_list);
    }
}
