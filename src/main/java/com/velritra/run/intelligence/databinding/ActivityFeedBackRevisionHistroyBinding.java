/*
 * Declares the binding type for the feedback revision history layout. It exposes the layout's
 * list, its refresh container, a no-record text and a plain view as final fields, plus a bindable
 * FeedBackRevisionViewModel slot. Every static inflate and bind overload resolves to the same
 * layout resource. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one. Subclasses supply setViewModel and the binding logic itself.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

public abstract class ActivityFeedBackRevisionHistroyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvFeed;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tvNoRecord;
    @NonNull
    public final View vL;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected FeedBackRevisionViewModel mViewModel;

    protected ActivityFeedBackRevisionHistroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvFeed, SmartRefreshLayout srlList, TextView tvNoRecord, View vL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFeed = rvFeed;
        this.srlList = srlList;
        this.tvNoRecord = tvNoRecord;
        this.vL = vL;
    }

    public abstract void setViewModel(@Nullable FeedBackRevisionViewModel viewModel);

    @Nullable
    public FeedBackRevisionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFeedBackRevisionHistroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionHistroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_feed_back_revision_histroy under root; attachToRoot decides whether
        // the result is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityFeedBackRevisionHistroyBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_histroy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFeedBackRevisionHistroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedBackRevisionHistroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityFeedBackRevisionHistroyBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision_histroy, null, false, component);
    }
    @NonNull
    public static ActivityFeedBackRevisionHistroyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull    @Deprecated
    public static ActivityFeedBackRevisionHistroyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this same layout, otherwise the cast fails or no matching
        // binding is found.
        return (ActivityFeedBackRevisionHistroyBinding)bind(component, view, R.layout.activity_feed_back_revision_histroy);
    }
}
