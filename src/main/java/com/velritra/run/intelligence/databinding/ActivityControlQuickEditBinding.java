/*
 * Typed handle for the quick-edit control layout. It exposes 23 views, including container
 * layouts, a guideline, tip and back icons and a set of text views, along with the current
 * ControlQuickEditViewModel. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_control_quick_edit. A subclass implements setViewModel, and the view fields
 * are fixed once the constructor assigns them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditViewModel;

public abstract class ActivityControlQuickEditBinding extends ViewDataBinding {
    /**
     * The containers cl1 to cl4 line up by number with the tip icons iv1Tip to iv4Tip and the text
     * views tv1 to tv4.
     */
    @NonNull
    public final ConstraintLayout cl1;
    @NonNull
    public final ConstraintLayout cl2;
    @NonNull
    public final ConstraintLayout cl3;
    @NonNull
    public final ConstraintLayout cl4;
    @NonNull
    public final ConstraintLayout clChair;
    @NonNull
    public final ConstraintLayout clTitle;
    /**
     * A constraint guideline only supplies a position for other views to attach to; it draws
     * nothing.
     */
    @NonNull
    public final Guideline glvControl50;
    @NonNull
    public final ImageView iv1Tip;
    @NonNull
    public final ImageView iv2Tip;
    @NonNull
    public final ImageView iv3Tip;
    @NonNull
    public final ImageView iv4Tip;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSetetcTip;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvChair;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final TextView tvTitleTip1;
    @NonNull
    public final TextView tvTitleTip2;
    @NonNull
    public final TextView tvTitleTip3;
    /**
     * Starts as null, and getViewModel returns it unchanged. The subclass's setViewModel is
     * expected to write it.
     */
    @Bindable
    protected ControlQuickEditViewModel mViewModel;

    /**
     * All 23 views must be passed in the declared order, already cast by the subclass.
     * _localFieldCount tells the base class how many observable fields will be tracked.
     */
    protected ActivityControlQuickEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4, ConstraintLayout clChair, ConstraintLayout clTitle, Guideline glvControl50, ImageView iv1Tip, ImageView iv2Tip, ImageView iv3Tip, ImageView iv4Tip, ImageView ivBack, ImageView ivSetetcTip, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvChair, TextView tvTitle1, TextView tvTitleTip, TextView tvTitleTip1, TextView tvTitleTip2, TextView tvTitleTip3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.clChair = clChair;
        this.clTitle = clTitle;
        this.glvControl50 = glvControl50;
        this.iv1Tip = iv1Tip;
        this.iv2Tip = iv2Tip;
        this.iv3Tip = iv3Tip;
        this.iv4Tip = iv4Tip;
        this.ivBack = ivBack;
        this.ivSetetcTip = ivSetetcTip;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvChair = tvChair;
        this.tvTitle1 = tvTitle1;
        this.tvTitleTip = tvTitleTip;
        this.tvTitleTip1 = tvTitleTip1;
        this.tvTitleTip2 = tvTitleTip2;
        this.tvTitleTip3 = tvTitleTip3;
    }

    /**
     * Abstract because storing the model and requesting a rebind depend on the bindings the
     * subclass keeps.
     */
    public abstract void setViewModel(@Nullable ControlQuickEditViewModel viewModel);

    @Nullable
    public ControlQuickEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityControlQuickEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlQuickEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated forms take the component directly and pass the fixed layout id to
        // inflateInternal.
        return ViewDataBinding.<ActivityControlQuickEditBinding>inflateInternal(inflater, R.layout.activity_control_quick_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityControlQuickEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlQuickEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view to the
        // window or a parent.
        return ViewDataBinding.<ActivityControlQuickEditBinding>inflateInternal(inflater, R.layout.activity_control_quick_edit, null, false, component);
    }

    public static ActivityControlQuickEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlQuickEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that already exists, which must have been inflated from this layout,
        // and returns it cast to this type.
        return (ActivityControlQuickEditBinding)bind(component, view, R.layout.activity_control_quick_edit);
    }
}
