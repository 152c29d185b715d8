/*
 * Abstract binding for the activity_family_list_revision layout. It holds final references to that
 * layout's id-bearing views: images, tip texts, the refresh container with its list, the add area,
 * and a plain View. It also holds a bindable FamilyListRevisionViewModel. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing view. Each overload without a component forwards DataBindingUtil's default component.
 * The concrete subclass implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel;

public abstract class ActivityFamilyListRevisionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAddBg;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final RecyclerView rvFamily;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipContent;
    @NonNull
    public final TextView tvTipDangerous;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final View vL;
    /**
     * Assigned by the subclass's setViewModel and null until then. Click handling reads it at the
     * moment of the click.
     */
    @Bindable
    protected FamilyListRevisionViewModel mViewModel;

    /**
     * Stores views already found and cast by the subclass, in parameter order. _localFieldCount
     * tells ViewDataBinding how many observable fields may be registered.
     */
    protected ActivityFamilyListRevisionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clAddBg, ImageView ivBack, ImageView ivBgTop,
        RecyclerView rvFamily, SmartRefreshLayout srlList, TextView tvAdd, TextView tvTip,
        TextView tvTipContent, TextView tvTipDangerous, TextView tvTitleTip, View vL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddBg = clAddBg;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.rvFamily = rvFamily;
        this.srlList = srlList;
        this.tvAdd = tvAdd;
        this.tvTip = tvTip;
        this.tvTipContent = tvTipContent;
        this.tvTipDangerous = tvTipDangerous;
        this.tvTitleTip = tvTitleTip;
        this.vL = vL;
    }

    /**
     * Implementations store the model and request a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable FamilyListRevisionViewModel viewModel);

    /**
     * Returns the last model set, or null.
     */
    @Nullable
    public FamilyListRevisionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the result is not added to
     * it.
     */
    @NonNull
    public static ActivityFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyListRevisionBinding>inflateInternal(inflater, R.layout.activity_family_list_revision, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root view has no parent layout parameters.
     */
    @NonNull
    public static ActivityFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyListRevisionBinding>inflateInternal(inflater, R.layout.activity_family_list_revision, null, false, component);
    }

    /**
     * The view must have been inflated from activity_family_list_revision, since binding is
     * resolved through that layout id.
     */
    public static ActivityFamilyListRevisionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyListRevisionBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityFamilyListRevisionBinding)bind(component, view, R.layout.activity_family_list_revision);
    }
}
