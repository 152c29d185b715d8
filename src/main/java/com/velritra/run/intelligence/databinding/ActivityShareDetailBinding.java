/*
 * Typed holder for the views of the activity_share_detail layout and for two bound variables, a
 * UserCarBean and a ShareDetailViewModel. Every static inflate and bind method reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_share_detail.
 * That call creates the concrete subclass, which passes each view to the protected constructor.
 * Each variable has an abstract setter that the subclass implements and a getter that returns its
 * stored field, which is null until set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Abstract because setBean and setViewModel come from a subclass; the view fields are final and
 * fixed once constructed.
 */
public abstract class ActivityShareDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgShare;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyDateValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageFrame;

  @NonNull
  public final TextView tvMileageValue;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvSequenceFrame;

  @NonNull
  public final TextView tvShareTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFamily;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  /**
   * Backs getBean and is null until a bean is set.
   */
  @Bindable
  protected UserCarBean mBean;

  /**
   * Backs getViewModel and is stored apart from mBean, so either may be null while the other is
   * set.
   */
  @Bindable
  protected ShareDetailViewModel mViewModel;

  /**
   * Passes _localFieldCount to the base class unchanged and stores each view argument as given.
   */
  protected ActivityShareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ClearableEditText etPhone, ImageView ivBack, ImageView ivImg,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioGroup rgShare,
      TextView tvBuyDate, TextView tvBuyDateValue, TextView tvConfirm, TextView tvFrame,
      TextView tvMileage, TextView tvMileageFrame, TextView tvMileageValue, TextView tvNick,
      TextView tvSequence, TextView tvSequenceFrame, TextView tvShareTag, TextView tvTitle,
      TextView tvTitleFamily, View vL1, View vL2, View vL3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgShare = rgShare;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyDateValue = tvBuyDateValue;
    this.tvConfirm = tvConfirm;
    this.tvFrame = tvFrame;
    this.tvMileage = tvMileage;
    this.tvMileageFrame = tvMileageFrame;
    this.tvMileageValue = tvMileageValue;
    this.tvNick = tvNick;
    this.tvSequence = tvSequence;
    this.tvSequenceFrame = tvSequenceFrame;
    this.tvShareTag = tvShareTag;
    this.tvTitle = tvTitle;
    this.tvTitleFamily = tvTitleFamily;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vL3 = vL3;
  }

  /**
   * Abstract, so how a new bean reaches the views depends on the implementing class.
   */
  public abstract void setBean(@Nullable UserCarBean bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable ShareDetailViewModel viewModel);

  @Nullable
  public ShareDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the tree to root,
    // while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view has no container layout parameters until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDetailBinding>inflateInternal(inflater, R.layout.activity_share_detail, null, false, component);
  }

  public static ActivityShareDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_share_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base bind to return a binding for R.layout.activity_share_detail.
    return (ActivityShareDetailBinding)bind(component, view, R.layout.activity_share_detail);
  }
}
