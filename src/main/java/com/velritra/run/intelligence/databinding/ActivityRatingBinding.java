/*
 * Declares the binding type for the activity_rating layout: it keeps the 26 view references passed
 * to its constructor and two bindable variables, a RatingViewModel and an EvaluateInfoBean. Its
 * static inflate and bind methods pass R.layout.activity_rating to ViewDataBinding, which returns
 * the concrete binding for that layout, and the setters for both variables are left to that
 * subclass.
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
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Every view field is final and set once in the constructor, so the references never change for
 * the life of the binding.
 */
public abstract class ActivityRatingBinding extends ViewDataBinding {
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
   * Declared as a TextView despite its name, so callers must treat it as a TextView, not an
   * ImageView.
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
   * Both variables start null and are exposed through getViewModel and getBean; the abstract
   * setters are the only writers declared.
   */
  @Bindable
  protected RatingViewModel mViewModel;

  @Bindable
  protected EvaluateInfoBean mBean;

  /**
   * Each argument is stored as-is in a final field; the parameter order must match the order in
   * which the concrete binding passes its views, or references land in the wrong fields.
   */
  protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxNm, ConstraintLayout clTitle, ClearableEditText etMsg, Guideline gl02,
      Guideline gl04, Guideline gl06, Guideline gl08, TextView ivBack, ImageView ivImgAdd,
      ImageView ivImgClose, ImageView ivReward, ImageView ivS1, ImageView ivS2, ImageView ivS3,
      ImageView ivS4, ImageView ivS5, RecyclerView rvRating, TextView tvLength, TextView tvSubmit,
      TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4, TextView tvTip5,
      TextView tvTitle5, View vL2) {
    // _localFieldCount tells the base class how many observable slots the subclass will use.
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

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root nothing
    // is attached.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back detached.
    return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, null, false, component);
  }

  public static ActivityRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_rating; the cast assumes the lookup returns this
    // type.
    return (ActivityRatingBinding)bind(component, view, R.layout.activity_rating);
  }

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public EvaluateInfoBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  /**
   * Like setViewModel, setBean is abstract, leaving how each value reaches the views to the
   * concrete binding.
   */
  public abstract void setBean(@Nullable EvaluateInfoBean bean);
}
