/*
 * Declares the typed binding for the activity_publish_evaluate layout: its public final fields
 * expose the layout's views, mViewModel holds the bound PublishEvaluateViewModel, and static
 * inflate and bind factories produce instances. A subclass supplies setViewModel and the actual
 * binding logic.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel;
import com.velritra.run.intelligence.view.CustomRatingBar;

public abstract class ActivityPublishEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCarType;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final CustomRatingBar evaluateReplySpeed;
    @NonNull
    public final CustomRatingBar evaluateSolveSpeed;
    @NonNull
    public final LinearLayout llEdt;
    @NonNull
    public final LinearLayout llStar1;
    @NonNull
    public final LinearLayout llStar2;
    @NonNull
    public final ImageView publishEvaluateBackBtn;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvContentLength;
    /**
     * Only subclasses assign this, in setViewModel; getViewModel just returns it, so it is null
     * until a view model is set.
     */
    @Bindable
    protected PublishEvaluateViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve for
     * this binding.
     */
    protected ActivityPublishEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clCarType, ConstraintLayout clTitle, CustomRatingBar evaluateReplySpeed,
        CustomRatingBar evaluateSolveSpeed, LinearLayout llEdt, LinearLayout llStar1, LinearLayout llStar2,
        ImageView publishEvaluateBackBtn, TextView tvCommit, TextView tvContentLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCarType = clCarType;
        this.clTitle = clTitle;
        this.evaluateReplySpeed = evaluateReplySpeed;
        this.evaluateSolveSpeed = evaluateSolveSpeed;
        this.llEdt = llEdt;
        this.llStar1 = llStar1;
        this.llStar2 = llStar2;
        this.publishEvaluateBackBtn = publishEvaluateBackBtn;
        this.tvCommit = tvCommit;
        this.tvContentLength = tvContentLength;
    }

    public abstract void setViewModel(@Nullable PublishEvaluateViewModel viewModel);

    @Nullable
    public PublishEvaluateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_publish_evaluate into root, applying
        // attachToRoot with the same meaning as in LayoutInflater, and returns the binding typed
        // to this class.
        return ViewDataBinding.<ActivityPublishEvaluateBinding>inflateInternal(inflater, R.layout.activity_publish_evaluate, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller has to place the returned
        // root view itself.
        return ViewDataBinding.<ActivityPublishEvaluateBinding>inflateInternal(inflater, R.layout.activity_publish_evaluate, null, false, component);
    }
    public static ActivityPublishEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated. The result is looked up by layout id and
        // cast to this type.
        return (ActivityPublishEvaluateBinding)bind(component, view, R.layout.activity_publish_evaluate);
    }
}
