/*
 * Declares the view references and two bindable variables for the rating-service layout, plus
 * factory methods that inflate or bind that layout. The view fields are filled once in the
 * constructor from views a subclass passes in, and are final from then on. Storing the view model
 * and bean is left to subclasses through setViewModel and setBean, and the getters read them back.
 * Each factory uses DataBindingUtil's default component unless a component is passed, and all of
 * them use R.layout.activity_rating_service.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityRatingServiceBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBoxNm;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etMsg;

  @NonNull
  public final Guideline gl02;

  @NonNull
  public final Guideline gl04;

  @NonNull
  public final Guideline gl06;

  @NonNull
  public final Guideline gl08;

  /**
   * Declared as a TextView, so callers must treat ivBack as text and not as an ImageView.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivImgAdd;

  @NonNull
  public final ImageView ivImgClose;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivS1;

  @NonNull
  public final ImageView ivS2;

  @NonNull
  public final ImageView ivS3;

  @NonNull
  public final ImageView ivS4;

  @NonNull
  public final ImageView ivS5;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final View vL2;

  /**
   * Protected so that a subclass can assign it in setViewModel, and the getter returns whatever
   * was last stored, including null.
   */
  @Bindable
  protected RatingServiceViewModel mViewModel;

  @Bindable
  protected GetSelfEvaluateInfoBean mBean;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments must arrive in exactly this order, because each one is stored into the
   * field of the same name.
   */
  protected ActivityRatingServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxNm, ConstraintLayout clTitle, ClearableEditText etMsg,
      Guideline gl02, Guideline gl04, Guideline gl06, Guideline gl08, TextView ivBack,
      ImageView ivImgAdd, ImageView ivImgClose, ImageView ivReward, ImageView ivS1, ImageView ivS2,
      ImageView ivS3, ImageView ivS4, ImageView ivS5, RecyclerView rvRating, TextView tvLength,
      TextView tvSubmit, TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4,
      TextView tvTip5, TextView tvTitle5, View vL2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxNm = checkBoxNm;
    this.clTitle = clTitle;
    this.etMsg = etMsg;
    this.gl02 = gl02;
    this.gl04 = gl04;
    this.gl06 = gl06;
    this.gl08 = gl08;
    this.ivBack = ivBack;
    this.ivImgAdd = ivImgAdd;
    this.ivImgClose = ivImgClose;
    this.ivReward = ivReward;
    this.ivS1 = ivS1;
    this.ivS2 = ivS2;
    this.ivS3 = ivS3;
    this.ivS4 = ivS4;
    this.ivS5 = ivS5;
    this.rvRating = rvRating;
    this.tvLength = tvLength;
    this.tvSubmit = tvSubmit;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
    this.tvTitle5 = tvTitle5;
    this.vL2 = vL2;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable RatingServiceViewModel viewModel);

  @Nullable
  public RatingServiceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable GetSelfEvaluateInfoBean bean);

  @Nullable
  public GetSelfEvaluateInfoBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated views are added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding mapped for this layout id is an
    // ActivityRatingServiceBinding.
    return (ActivityRatingServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rating_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRatingServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rating_service, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_rating_service instead of inflating a new
   * one, using the default component.
   */
  public static ActivityRatingServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRatingServiceBinding)bind(component, view, R.layout.activity_rating_service);
  }
}
