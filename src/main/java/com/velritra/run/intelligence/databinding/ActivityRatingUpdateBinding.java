/*
 * Declares the typed binding for the activity_rating_update layout. It holds final references to
 * that layout's views and two bindable variables, a Row bean and a RatingUpdateViewModel. Every
 * static factory passes R.layout.activity_rating_update to inflateInternal or to the base bind.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so a subclass does the actual view updating.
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
import com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateViewModel;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * 修改评价
 */
public abstract class ActivityRatingUpdateBinding extends ViewDataBinding {
  
  public final CheckBox checkBoxNm;

  
  public final ConstraintLayout clRat;

  
  public final ConstraintLayout clTitle;

  
  public final ClearableEditText etMsg;

  
  public final Guideline gl02;

  
  public final Guideline gl04;

  
  public final Guideline gl06;

  
  public final Guideline gl08;

  
  /**
   * ivBack is declared as a TextView, not an ImageView, so callers must treat it as text.
   */
  public final TextView ivBack;

  
  public final ImageView ivImgAdd;

  
  public final ImageView ivImgClose;

  
  public final ImageView ivS1;

  
  public final ImageView ivS2;

  
  public final ImageView ivS3;

  
  public final ImageView ivS4;

  
  public final ImageView ivS5;

  
  public final RecyclerView rvRating;

  
  public final TextView tvLength;

  
  public final TextView tvSubmit;

  
  public final TextView tvTip1;

  
  public final TextView tvTip2;

  
  public final TextView tvTip3;

  
  public final TextView tvTip4;

  
  public final TextView tvTip5;

  
  public final TextView tvTitle5;

  
  public final View vL2;

  /**
   * mBean and mViewModel are written only by the subclass setters. Before those setters run, the
   * getters return null.
   */
  @Bindable
  protected Row mBean;

  @Bindable
  protected RatingUpdateViewModel mViewModel;

  /**
   * Each view is stored exactly as passed, in this fixed parameter order. _localFieldCount tells
   * the base class how many observable slots the subclass will register.
   */
  protected ActivityRatingUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxNm, ConstraintLayout clRat, ConstraintLayout clTitle,
      ClearableEditText etMsg, Guideline gl02, Guideline gl04, Guideline gl06, Guideline gl08,
      TextView ivBack, ImageView ivImgAdd, ImageView ivImgClose, ImageView ivS1, ImageView ivS2,
      ImageView ivS3, ImageView ivS4, ImageView ivS5, RecyclerView rvRating, TextView tvLength,
      TextView tvSubmit, TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTip4,
      TextView tvTip5, TextView tvTitle5, View vL2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxNm = checkBoxNm;
    this.clRat = clRat;
    this.clTitle = clTitle;
    this.etMsg = etMsg;
    this.gl02 = gl02;
    this.gl04 = gl04;
    this.gl06 = gl06;
    this.gl08 = gl08;
    this.ivBack = ivBack;
    this.ivImgAdd = ivImgAdd;
    this.ivImgClose = ivImgClose;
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

  public abstract void setBean(Row Bean);

  public Row getBean() {
    return mBean;
  }

  public abstract void setViewModel(RatingUpdateViewModel ViewModel);

  public RatingUpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRatingUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload using the default component, so the layout is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRatingUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent, and
    // the caller must add it to a view tree.
    return ViewDataBinding.<ActivityRatingUpdateBinding>inflateInternal(
        inflater, R.layout.activity_rating_update, null, false, component);
  }

  @NonNull
  public static ActivityRatingUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityRatingUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingUpdateBinding>inflateInternal(
        inflater, R.layout.activity_rating_update, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of activity_rating_update instead of inflating a new one.
   */
  public static ActivityRatingUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityRatingUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from this same layout.
    return (ActivityRatingUpdateBinding)bind(component, view, R.layout.activity_rating_update);
  }
}
