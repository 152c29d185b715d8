/*
 * Binds the activity_feed_back_revision_detail layout to typed view references and a
 * FeedBackRevisionDetailViewModel. Every static inflate and bind factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. When no component is given, they use
 * DataBindingUtil's default binding component. The constructor only stores the views handed to it.
 * A concrete subclass must implement setViewModel, while getViewModel just reads the bindable
 * mViewModel field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Abstract because setViewModel has no body here, so only a subclass that supplies it can be
 * instantiated.
 */
public abstract class ActivityFeedBackRevisionDetailBinding extends ViewDataBinding {

    public final ImageButton btnAddPhoto;

    public final ConstraintLayout clCarType;

    public final ConstraintLayout clTitle;

    public final ClearableEditText etMsg;

    /**
     * Photo slots are three fixed fields, so showing more images needs another field and another
     * constructor parameter.
     */
    public final ImageView itemPhotoView1;

    public final ImageView itemPhotoView2;

    public final ImageView itemPhotoView3;

    public final ImageView ivBack;

    public final RecyclerView rvMsg;

    public final TextView tvCarTypeTip;

    public final TextView tvCommit;

    public final TextView tvImgTip;

    public final TextView tvMsgLength;

    @Bindable
    protected FeedBackRevisionDetailViewModel mViewModel;

    /**
     * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
     * fields. The remaining arguments are assigned in the order given, so callers must pass the
     * views in this exact parameter order.
     */
    protected ActivityFeedBackRevisionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAddPhoto, ConstraintLayout clCarType, ConstraintLayout clTitle, ClearableEditText etMsg, ImageView itemPhotoView1, ImageView itemPhotoView2, ImageView itemPhotoView3, ImageView ivBack, RecyclerView rvMsg, TextView tvCarTypeTip, TextView tvCommit, TextView tvImgTip, TextView tvMsgLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddPhoto = btnAddPhoto;
        this.clCarType = clCarType;
        this.clTitle = clTitle;
        this.etMsg = etMsg;
        this.itemPhotoView1 = itemPhotoView1;
        this.itemPhotoView2 = itemPhotoView2;
        this.itemPhotoView3 = itemPhotoView3;
        this.ivBack = ivBack;
        this.rvMsg = rvMsg;
        this.tvCarTypeTip = tvCarTypeTip;
        this.tvCommit = tvCommit;
        this.tvImgTip = tvImgTip;
        this.tvMsgLength = tvMsgLength;
    }

    @NonNull
    public static ActivityFeedBackRevisionDetailBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so only the deprecated overload below sees an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, but with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionDetailBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
        // whether the inflated view is also added to it.
        return ViewDataBinding.<ActivityFeedBackRevisionDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedBackRevisionDetailBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as {@link #inflate(LayoutInflater)}, but with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionDetailBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and gets no
        // parent-derived layout params.
        return ViewDataBinding.<ActivityFeedBackRevisionDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_detail, null, false, component);
    }

    public static ActivityFeedBackRevisionDetailBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as {@link #bind(View)}, but with an explicit binding component.
     */
    @Deprecated
    public static ActivityFeedBackRevisionDetailBinding bind( @NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_feed_back_revision_detail
        // layout, and the result is cast to this type.
        return (ActivityFeedBackRevisionDetailBinding)bind(component, view, R.layout.activity_feed_back_revision_detail);
    }

    public abstract void setViewModel( @Nullable FeedBackRevisionDetailViewModel viewModel);

    @Nullable
    public FeedBackRevisionDetailViewModel getViewModel() {
        // Returns whatever mViewModel holds, which stays null until something assigns it.
        return mViewModel;
    }
}
