/*
 * Keeps typed references to the thirteen views of the
 * fragment_evbike_beuozb_setting_add_key_ble_list layout plus an optional view model, and exposes
 * static inflate and bind entry points for that layout. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, filling in DataBindingUtil's default
 * component when none is passed. A concrete subclass hands in the views through the constructor
 * and implements setViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel;

public abstract class FragmentEvbikeBeuozbSettingAddKeyBleListBinding extends ViewDataBinding {

    /**
     * Each view field is final, set once by the constructor and read directly by callers instead
     * of a lookup by id.
     */
    public final ConstraintLayout clAddBg;

    public final ConstraintLayout clContent;

    public final ConstraintLayout clContentTip;

    public final ConstraintLayout clTitle;

    public final ImageView ivBack;

    /**
     * nsScore, rvList and srlList are the only fields whose types are not ConstraintLayout,
     * ImageView or TextView.
     */
    public final NestedScrollView nsScore;

    public final RecyclerView rvList;

    public final SmartRefreshLayout srlList;

    public final TextView tvAddKey;

    public final TextView tvAlreadyWithKey;

    public final TextView tvAlreadyWithKeyMax;

    public final TextView tvContentTipTitle;

    public final TextView tvCt1;

    /**
     * Starts null as a Java field; getViewModel returns it as stored, so readers must handle null.
     */
    @Bindable
    protected EVBikeBeuozbSettingAddKeyBleListViewModel mViewModel;

    /**
     * Thirteen views in alphabetical order of field names, clAddBg first and tvCt1 last; four
     * ConstraintLayouts and five TextViews share types, so swapping two of them compiles yet binds
     * the wrong view.
     */
    protected FragmentEvbikeBeuozbSettingAddKeyBleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAddBg, ConstraintLayout clContent, ConstraintLayout clContentTip
        , ConstraintLayout clTitle, ImageView ivBack, NestedScrollView nsScore
        , RecyclerView rvList, SmartRefreshLayout srlList, TextView tvAddKey
        , TextView tvAlreadyWithKey, TextView tvAlreadyWithKeyMax, TextView tvContentTipTitle
        , TextView tvCt1) {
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

    /**
     * Abstract so the concrete binding decides how storing the model triggers rebinding.
     */
    public abstract void setViewModel(@Nullable EVBikeBeuozbSettingAddKeyBleListViewModel viewModel);

    @Nullable
    public EVBikeBeuozbSettingAddKeyBleListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, which inflates with a null parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths use the fragment_evbike_beuozb_setting_add_key_ble_list layout id.
        return ViewDataBinding.<FragmentEvbikeBeuozbSettingAddKeyBleListBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting_add_key_ble_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEvbikeBeuozbSettingAddKeyBleListBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting_add_key_ble_list, null, false, component);
    }

    @NonNull
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding bind(@NonNull View view) {
        // The view should be the root of this layout; the default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEvbikeBeuozbSettingAddKeyBleListBinding bind(View view, Object bindable) {
        // The general bind result, chosen by the layout id, is cast to this type.
        return (FragmentEvbikeBeuozbSettingAddKeyBleListBinding)bind(bindable, view, R.layout.fragment_evbike_beuozb_setting_add_key_ble_list);
    }
}
