/*
 * Abstract binding for the activity_family_share_add layout. It holds final references to its
 * id-bearing views: a phone entry area with a ClearableEditText, header images, a RadioGroup of
 * four RadioButtons, a commit text and tip texts. It also holds a bindable
 * FamilyShareAddViewModel. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to its sibling.
 * setViewModel is left to a concrete subclass, which also decides how the stored model drives
 * these views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityFamilyShareAddBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final ClearableEditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivEvbike;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioGroup rgShare;
    @NonNull
    public final TextView tv86;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitleTip;
    @Bindable
    protected FamilyShareAddViewModel mViewModel;

    /**
     * Takes views the subclass has already located and cast, and keeps them unchanged. Parameter
     * order must match the order in which the subclass passes them. _localFieldCount is the number
     * of observable fields the binding may register.
     */
    protected ActivityFamilyShareAddBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clPhone, ClearableEditText etPhone, ImageView ivBack,
        ImageView ivBgTop, ImageView ivEvbike, RadioButton rb1, RadioButton rb2, RadioButton rb3,
        RadioButton rb4, RadioGroup rgShare, TextView tv86, TextView tvCommit, TextView tvTip,
        TextView tvTitleTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPhone = clPhone;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivEvbike = ivEvbike;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rgShare = rgShare;
        this.tv86 = tv86;
        this.tvCommit = tvCommit;
        this.tvTip = tvTip;
        this.tvTitleTip = tvTitleTip;
    }

    /**
     * Implementations store the model and schedule a rebind; a null model is accepted.
     */
    public abstract void setViewModel(@Nullable FamilyShareAddViewModel viewModel);

    /**
     * Returns the model last set, or null before any call to setViewModel.
     */
    @Nullable
    public FamilyShareAddViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, the layout is not added to root; root only provides layout
     * parameters.
     */
    @NonNull
    public static ActivityFamilyShareAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyShareAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyShareAddBinding>inflateInternal(inflater, R.layout.activity_family_share_add, root, attachToRoot, component);
    }

    /**
     * No parent is supplied, so the returned view is detached and has no parent layout parameters.
     */
    @NonNull
    public static ActivityFamilyShareAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFamilyShareAddBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyShareAddBinding>inflateInternal(inflater, R.layout.activity_family_share_add, null, false, component);
    }

    /**
     * Call this only on a view inflated from activity_family_share_add, because binding is
     * resolved by that layout id.
     */
    public static ActivityFamilyShareAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyShareAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFamilyShareAddBinding)bind(component, view, R.layout.activity_family_share_add);
    }
}
