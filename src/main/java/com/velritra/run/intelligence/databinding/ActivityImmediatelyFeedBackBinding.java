/*
 * Declares the typed holder for the activity_immediately_feed_back layout: a title bar, a back
 * ImageView, a commit TextView, a Button, a FrameLayout and a RecyclerView, plus the
 * ImmediatelyFeedBackViewModel bound to the layout. Callers inflate or bind through the static
 * methods, which pass this layout id to ViewDataBinding and return this abstract type. They then
 * hand the model to setViewModel. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which accept it as Object.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;

/**
 * The six view fields are final and marked non-null, set once by the constructor from the views a
 * subclass supplies.
 */
public abstract class ActivityImmediatelyFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView immediatelyFeedBackBtnBack;

  @NonNull
  public final TextView immediatelyFeedBackBtnCommit;

  /**
   * A Button rather than a TextView, unlike the commit control.
   */
  @NonNull
  public final Button immediatelyFeedBackCarType;

  /**
   * A FrameLayout kept as a field so code can place content into it at run time.
   */
  @NonNull
  public final FrameLayout immediatelyFeedBackChildFragment;

  /**
   * The holder only exposes the RecyclerView; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView immediatelyFeedBackTypeRecycler;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it, or null before any is
   * set.
   */
  @Bindable
  protected ImmediatelyFeedBackViewModel mViewModel;

  /**
   * The subclass passes how many observable registration slots it tracks and the views in this
   * parameter order; each view is stored unchanged.
   */
  protected ActivityImmediatelyFeedBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView immediatelyFeedBackBtnBack,
      TextView immediatelyFeedBackBtnCommit, Button immediatelyFeedBackCarType,
      FrameLayout immediatelyFeedBackChildFragment, RecyclerView immediatelyFeedBackTypeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.immediatelyFeedBackBtnBack = immediatelyFeedBackBtnBack;
    this.immediatelyFeedBackBtnCommit = immediatelyFeedBackBtnCommit;
    this.immediatelyFeedBackCarType = immediatelyFeedBackCarType;
    this.immediatelyFeedBackChildFragment = immediatelyFeedBackChildFragment;
    this.immediatelyFeedBackTypeRecycler = immediatelyFeedBackTypeRecycler;
  }

  /**
   * Abstract here; a subclass stores the model and updates the bound views.
   */
  public abstract void setViewModel(@Nullable ImmediatelyFeedBackViewModel viewModel);

  @Nullable
  public ImmediatelyFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static ActivityImmediatelyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImmediatelyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_immediately_feed_back and returns its binding;
    // the component is passed through untyped.
    return ViewDataBinding.<ActivityImmediatelyFeedBackBinding>inflateInternal(inflater, R.layout.activity_immediately_feed_back, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is not attached and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityImmediatelyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityImmediatelyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<ActivityImmediatelyFeedBackBinding>inflateInternal(inflater, R.layout.activity_immediately_feed_back, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new copy.
   */
  public static ActivityImmediatelyFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityImmediatelyFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; view must come from
    // activity_immediately_feed_back.
    return (ActivityImmediatelyFeedBackBinding)bind(component, view, R.layout.activity_immediately_feed_back);
  }
}
