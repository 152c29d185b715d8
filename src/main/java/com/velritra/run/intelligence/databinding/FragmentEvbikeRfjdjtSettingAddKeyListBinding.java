/*
 * Holds typed references to the id-bearing views of fragment_evbike_rfjdjt_setting_add_key_list,
 * together with its bindable EVBikeRfjdjtSettingAddKeyListViewModel.
 * FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl fills the fields through the protected
 * constructor and implements setViewModel. Callers get an instance from the static inflate or bind
 * methods; the short overloads add the default component and forward to ViewDataBinding.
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
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel;

public abstract class FragmentEvbikeRfjdjtSettingAddKeyListBinding extends ViewDataBinding {
    /**
     * Fields are in ascending name order, and the constructor takes them in that same order. The
     * Impl subclass pulls each field's view from a numbered slot of its bindings array.
     */
    @NonNull
    public final ConstraintLayout clAddBg;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clContentTip;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final NestedScrollView nsScore;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvAddKey;
    @NonNull
    public final TextView tvAlreadyWithKey;
    @NonNull
    public final TextView tvAlreadyWithKeyMax;
    @NonNull
    public final TextView tvContentTipTitle;
    @NonNull
    public final TextView tvCt1;
    @Bindable
    protected EVBikeRfjdjtSettingAddKeyListViewModel mViewModel;

    /**
     * Arguments are positional. The four ConstraintLayouts and five TextViews sit next to others
     * of the same type, so swapping two of them compiles but wires the wrong views.
     */
    protected FragmentEvbikeRfjdjtSettingAddKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clAddBg
            , ConstraintLayout clContent
            , ConstraintLayout clContentTip
            , ConstraintLayout clTitle
            , ImageView ivBack
            , NestedScrollView nsScore
            , RecyclerView rvList
            , SmartRefreshLayout srlList
            , TextView tvAddKey
            , TextView tvAlreadyWithKey
            , TextView tvAlreadyWithKeyMax
            , TextView tvContentTipTitle
            , TextView tvCt1
    ) {
        // The superclass call must come first; it stores the component, root and local field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is set once, here, and never reassigned.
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

    public abstract void setViewModel(@Nullable EVBikeRfjdjtSettingAddKeyListViewModel viewModel);

    @Nullable
    public EVBikeRfjdjtSettingAddKeyListViewModel getViewModel() {
        // Returns null until setViewModel has run at least once.
        return mViewModel;
    }

    @NonNull
    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must place the returned root view into a
        // hierarchy itself.
        return ViewDataBinding.<FragmentEvbikeRfjdjtSettingAddKeyListBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting_add_key_list, null, false, component);
    }

    @NonNull
    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root only supplies layout params unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEvbikeRfjdjtSettingAddKeyListBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting_add_key_list, root, attachToRoot, component);
    }

    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding bind(@NonNull View view) {
        // Uses the default component for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEvbikeRfjdjtSettingAddKeyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view came from fragment_evbike_rfjdjt_setting_add_key_list.
        return (FragmentEvbikeRfjdjtSettingAddKeyListBinding)bind(component, view, com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting_add_key_list);
    }
}
