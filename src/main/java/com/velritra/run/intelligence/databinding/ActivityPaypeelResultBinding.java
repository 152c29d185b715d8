/*
 * Data-binding base for activity_paypeel_result that exposes eleven views and one bindable
 * SqpeelingViewModel. Instances come from inflate, which builds the layout, or from bind, which
 * wraps an existing root. Both resolve through ViewDataBinding to a concrete subclass for this
 * layout id. setViewModel is abstract, so storing the model and reacting to it belong to that
 * subclass. getViewModel only returns whatever mViewModel last held.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

public abstract class ActivityPaypeelResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iconStaute;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavLoad;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchSelectType;

  @NonNull
  public final TextView tvStaute;

  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * The view parameters must arrive in exactly this order. Several share a type, such as three
   * ConstraintLayouts and five TextViews, so swapping two would compile but bind the wrong view.
   */
  protected ActivityPaypeelResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAll, ConstraintLayout clPay,
      ConstraintLayout clTitle, ImageView iconStaute, ImageView ivBack,
      LottieAnimationView lavLoad, TextView tvComplete, TextView tvLoad, TextView tvPrice,
      TextView tvSearchSelectType, TextView tvStaute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.clPay = clPay;
    this.clTitle = clTitle;
    this.iconStaute = iconStaute;
    this.ivBack = ivBack;
    this.lavLoad = lavLoad;
    this.tvComplete = tvComplete;
    this.tvLoad = tvLoad;
    this.tvPrice = tvPrice;
    this.tvSearchSelectType = tvSearchSelectType;
    this.tvStaute = tvStaute;
  }

  /**
   * Each concrete subclass defines how a new model, including null, is stored and applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  @Nullable
  public SqpeelingViewModel getViewModel() {
    // Returns null when no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityPaypeelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the layout id is named only in the overloads
    // that call inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaypeelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityPaypeelResultBinding>inflateInternal(inflater, R.layout.activity_paypeel_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaypeelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaypeelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityPaypeelResultBinding>inflateInternal(inflater, R.layout.activity_paypeel_result, null, false, component);
  }

  public static ActivityPaypeelResultBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of activity_paypeel_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaypeelResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's lookup by layout id returning this binding type for
    // activity_paypeel_result.
    return (ActivityPaypeelResultBinding)bind(component, view, R.layout.activity_paypeel_result);
  }
}
