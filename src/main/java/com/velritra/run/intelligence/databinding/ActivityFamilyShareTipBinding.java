/*
 * Declares the binding for the family-share-tip screen. It holds the layout's views as public
 * final fields plus the bound FamilyShareTipViewModel, leaves setViewModel abstract, and offers
 * static inflate and bind entry points tied to layout activity_family_share_tip.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareTipViewModel;

public abstract class ActivityFamilyShareTipBinding extends ViewDataBinding {

    public final ConstraintLayout clQuestionMsgCuntomer;

    public final ConstraintLayout clTitle;

    public final ImageView ivBack;

    public final ImageView ivContent;

    public final TextView tvTipAnswer;

    public final TextView tvTipBt;

    public final TextView tvTipTitle;

    /**
     * Set by a subclass's setViewModel and read through getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected FamilyShareTipViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments arrive already cast from the subclass's bindings array.
     */
    protected ActivityFamilyShareTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clTitle, ImageView ivBack, ImageView ivContent, TextView tvTipAnswer, TextView tvTipBt, TextView tvTipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivContent = ivContent;
        this.tvTipAnswer = tvTipAnswer;
        this.tvTipBt = tvTipBt;
        this.tvTipTitle = tvTipTitle;
    }

    public abstract void setViewModel(@Nullable FamilyShareTipViewModel viewModel);

    public FamilyShareTipViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component. With attachToRoot false, the root only supplies
     * layout parameters.
     */
    public static ActivityFamilyShareTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads that take a component are deprecated; the others route through them with
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ActivityFamilyShareTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_share_tip, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view
     * itself.
     */
    public static ActivityFamilyShareTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyShareTipBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_share_tip, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_family_share_tip, using the default component.
     */
    public static ActivityFamilyShareTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyShareTipBinding bind(View view, Object component) {
        // The cast relies on the base bind returning a binding made for this layout id.
        return (ActivityFamilyShareTipBinding)bind(component, view, R.layout.activity_family_share_tip);
    }
}
