/*
 * Holds typed references to the views of the feedback submission layout and a
 * FeedBackRevisionViewModel for data binding. Callers get an instance through inflate or bind,
 * which hand the layout resource to ViewDataBinding; the concrete subclass then implements
 * setViewModel, and getViewModel returns whatever was last stored. Every view field is final and
 * set once by the constructor, so the references stay fixed for the life of the binding.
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
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityFeedBackRevisionCommitBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnAddPhoto;

    @NonNull
    public final ConstraintLayout clAddBg;

    @NonNull
    public final ConstraintLayout clCarType;

    @NonNull
    public final ConstraintLayout clQuestionType;

    @NonNull
    public final ClearableEditText etMsg;

    @NonNull
    public final ImageView itemPhotoView1;

    @NonNull
    public final ImageView itemPhotoView2;

    @NonNull
    public final ImageView itemPhotoView3;

    @NonNull
    public final RecyclerView rvQuestionType;

    @NonNull
    public final TextView tvCarTypeSelect;

    @NonNull
    public final TextView tvCarTypeTip;

    @NonNull
    public final TextView tvCarTypeTitle;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvImgTip;

    @NonNull
    public final TextView tvMsgLength;

    @NonNull
    public final TextView tvQuestionTypeTitle;

    /**
     * Stays null until a view model is set; getViewModel reads it directly, so callers must handle
     * null before setViewModel runs.
     */
    @Bindable
    protected FeedBackRevisionViewModel mViewModel;

    protected ActivityFeedBackRevisionCommitBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnAddPhoto, ConstraintLayout clAddBg,
        ConstraintLayout clCarType, ConstraintLayout clQuestionType, ClearableEditText etMsg,
        ImageView itemPhotoView1, ImageView itemPhotoView2, ImageView itemPhotoView3,
        RecyclerView rvQuestionType, TextView tvCarTypeSelect, TextView tvCarTypeTip,
        TextView tvCarTypeTitle, TextView tvCommit, TextView tvImgTip, TextView tvMsgLength,
        TextView tvQuestionTypeTitle) {
        // The super call receives the binding component, root view and local field count before
        // any view field is assigned; the count tells ViewDataBinding how many observable fields
        // this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddPhoto = btnAddPhoto;
        this.clAddBg = clAddBg;
        this.clCarType = clCarType;
        this.clQuestionType = clQuestionType;
        this.etMsg = etMsg;
        this.itemPhotoView1 = itemPhotoView1;
        this.itemPhotoView2 = itemPhotoView2;
        this.itemPhotoView3 = itemPhotoView3;
        this.rvQuestionType = rvQuestionType;
        this.tvCarTypeSelect = tvCarTypeSelect;
        this.tvCarTypeTip = tvCarTypeTip;
        this.tvCarTypeTitle = tvCarTypeTitle;
        this.tvCommit = tvCommit;
        this.tvImgTip = tvImgTip;
        this.tvMsgLength = tvMsgLength;
        this.tvQuestionTypeTitle = tvQuestionTypeTitle;
    }

    /**
     * Abstract, so the concrete subclass decides how the value is stored in mViewModel and which
     * bindings it refreshes; null is allowed.
     */
    public abstract void setViewModel(@Nullable FeedBackRevisionViewModel viewModel);

    @Nullable
    public FeedBackRevisionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFeedBackRevisionCommitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil so callers need not supply one; root
        // and attachToRoot behave as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionCommitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed by the generic argument; the layout resource id is fixed, so this
        // class only ever inflates one layout.
        return ViewDataBinding.<ActivityFeedBackRevisionCommitBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_commit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedBackRevisionCommitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and, through the overload below, no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionCommitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, no parent layout params are applied, so the
        // caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityFeedBackRevisionCommitBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_commit, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one, using the default component.
     */
    public static ActivityFeedBackRevisionCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedBackRevisionCommitBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout resource.
        return (ActivityFeedBackRevisionCommitBinding)bind(component, view, R.layout.activity_feed_back_revision_commit);
    }
}
