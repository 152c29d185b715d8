/*
 * Abstract binding for the activity_family_list layout. It holds a final reference to each view in
 * that layout that has an id, plus a bindable FamilyListViewModel. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. Each overload without a component argument forwards DataBindingUtil's
 * default component to its sibling. A concrete subclass supplies setViewModel.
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
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel;

public abstract class ActivityFamilyListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAdd;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvFamily;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTag;
    /**
     * Holds the model assigned by the subclass's setViewModel and starts as null. It is protected
     * so the subclass can read it while binding.
     */
    @Bindable
    protected FamilyListViewModel mViewModel;

    /**
     * Receives views that the subclass has already looked up and cast, and stores them as-is.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding may
     * register.
     */
    protected ActivityFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAdd, ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvFamily,
        SmartRefreshLayout srlList, TextView tvAdd, TextView tvContent, TextView tvNumber,
        TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAdd = clAdd;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rvFamily = rvFamily;
        this.srlList = srlList;
        this.tvAdd = tvAdd;
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
        this.tvTag = tvTag;
    }

    /**
     * Implementations must store the model and schedule a rebind. A null model is allowed and
     * clears the bound values.
     */
    public abstract void setViewModel(@Nullable FamilyListViewModel viewModel);

    @Nullable
    public FamilyListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the inflated tree is not added to root; root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout's root view comes back detached.
     */
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyListBinding>inflateInternal(inflater, R.layout.activity_family_list, null, false, component);
    }

    /**
     * The view must come from activity_family_list, because the binding is resolved by that layout
     * id.
     */
    public static ActivityFamilyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFamilyListBinding)bind(component, view, R.layout.activity_family_list);
    }
}
