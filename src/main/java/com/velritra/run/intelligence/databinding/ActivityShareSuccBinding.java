/*
 * Defines the binding contract for the share-success screen. It holds public references to seven
 * views, a bindable share-success view model, and static factories that either inflate the
 * activity_share_succ layout or bind an existing view of it. setViewModel is abstract, so storing
 * a model and refreshing the views is up to the concrete subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivityShareSuccBinding extends ViewDataBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivImg;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tvBack;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvSucc;


    /**
     * Only subclasses write this field; getViewModel returns it as stored, null until one is set.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The views arrive already cast and are stored unchanged in final fields.
     */
    protected ActivityShareSuccBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivImg
        , android.widget.TextView tv1
        , android.widget.TextView tvBack
        , android.widget.TextView tvContent
        , android.widget.TextView tvSucc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.tv1 = tv1;
        this.tvBack = tvBack;
        this.tvContent = tvContent;
        this.tvSucc = tvSucc;
    }


    public com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel getViewModel() {
        return mViewModel;
    }

    
    /**
     * This class never assigns mViewModel itself, so getViewModel reflects only what an
     * implementation stores here.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel ViewModel);

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityShareSuccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both component-taking overloads pass the same layout id to inflateInternal, so they differ
     * from the others only in the component supplied.
     */
    @NonNull
    @Deprecated
    public static ActivityShareSuccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareSuccBinding>inflateInternal(inflater, R.layout.activity_share_succ, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout's root gets no parent layout parameters.
     */
    @NonNull
    public static ActivityShareSuccBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareSuccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShareSuccBinding>inflateInternal(inflater, R.layout.activity_share_succ, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_share_succ; the cast assumes the view
     * came from that layout.
     */
    public static ActivityShareSuccBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareSuccBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityShareSuccBinding)bind(component, view, R.layout.activity_share_succ);
    }
}
