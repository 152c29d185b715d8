/*
 * Declares the view fields of the personalized options layout and a PersonalizedOptionViewModel
 * variable. It also provides the inflate and bind entry points that return a binding for
 * activity_personalized_options.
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
import com.velritra.run.intelligence.model.mine_setting.PersonalizedOptionViewModel;

/**
 * 个性化设置
 */
public abstract class ActivityPersonalizedOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clNetSetting;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * Read by getViewModel and written by the subclass's setViewModel, which also schedules a
     * rebind.
     */
    @Bindable
    protected PersonalizedOptionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * are stored as given and must come from this layout.
     */
    protected ActivityPersonalizedOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clNetSetting, ConstraintLayout clTitle, ImageView iv1
        , ImageView ivBack, TextView tv1, TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNetSetting = clNetSetting;
        this.clTitle = clTitle;
        this.iv1 = iv1;
        this.ivBack = ivBack;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public abstract void setViewModel(@Nullable PersonalizedOptionViewModel viewModel);

    @Nullable
    public PersonalizedOptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static ActivityPersonalizedOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalizedOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // activity_personalized_options.
        return (ActivityPersonalizedOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalized_options, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalizedOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalizedOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityPersonalizedOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personalized_options, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalizedOptionsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalizedOptionsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // view should be the root of an activity_personalized_options layout. The cast assumes the
        // resulting binding is of this class.
        return (ActivityPersonalizedOptionsBinding)bind(bindingComponent, view, R.layout.activity_personalized_options);
    }
}
