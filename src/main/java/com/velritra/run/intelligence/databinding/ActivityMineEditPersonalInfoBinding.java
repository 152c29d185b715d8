/*
 * Holds typed references to the activity_mine_edit_personal_info layout: a title bar with a back
 * icon and tvTitleTip, a top background image, a RoundedImageView header with an upload icon, the
 * clQuestionMsgCuntomer ConstraintLayout, and paired TextViews such as tvNickName and
 * tvNickNameValue for nickname, gender, birthday, address, address detail and signature. Two
 * bindable variables, a UserInfoBean and a MineEditPersonalInfoViewModel, are written to protected
 * fields by the subclass's setters and returned by the getters. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which returns the concrete subclass for this
 * layout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel;

public abstract class ActivityMineEditPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuestionMsgCuntomer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Typed as RoundedImageView, which extends ImageView, so any ImageView call, such as setting a
   * bitmap, works on it.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderUpload;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressDetailValue;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameValue;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureValue;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Stays null until setBean is called; getBean returns the stored reference without copying.
   */
  @Bindable
  protected UserInfoBean mBean;

  /**
   * Kept apart from mBean: each variable has its own setter and getter.
   */
  @Bindable
  protected MineEditPersonalInfoViewModel mViewModel;

  /**
   * The views must arrive in the order the subclass passes them; 13 of the parameters are
   * TextViews, so a swapped pair would compile yet attach a value to the wrong view.
   */
  protected ActivityMineEditPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivBgTop, RoundedImageView ivHeader, ImageView ivHeaderUpload,
      TextView tvAddress, TextView tvAddressDetail, TextView tvAddressDetailValue,
      TextView tvAddressValue, TextView tvBirthday, TextView tvBirthdayValue, TextView tvGender,
      TextView tvGenderValue, TextView tvNickName, TextView tvNickNameValue, TextView tvSignature,
      TextView tvSignatureValue, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivHeader = ivHeader;
    this.ivHeaderUpload = ivHeaderUpload;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressDetailValue = tvAddressDetailValue;
    this.tvAddressValue = tvAddressValue;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvGender = tvGender;
    this.tvGenderValue = tvGenderValue;
    this.tvNickName = tvNickName;
    this.tvNickNameValue = tvNickNameValue;
    this.tvSignature = tvSignature;
    this.tvSignatureValue = tvSignatureValue;
    this.tvTitleTip = tvTitleTip;
  }

  /**
   * Abstract so that callers can set the bean on this base type; which views react to it depends
   * on the concrete subclass.
   */
  public abstract void setBean(@Nullable UserInfoBean bean);

  @Nullable
  public UserInfoBean getBean() {
    return mBean;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable MineEditPersonalInfoViewModel viewModel);

  @Nullable
  public MineEditPersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; otherwise it behaves like the deprecated two-argument
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityMineEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_mine_edit_personal_info, null, false, component);
  }

  @NonNull
  public static ActivityMineEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when inflating into a known parent, so that the root's layout params are
    // resolved against root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root as part of this call.
    return ViewDataBinding.<ActivityMineEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_mine_edit_personal_info, root, attachToRoot, component);
  }

  public static ActivityMineEditPersonalInfoBinding bind(@NonNull View view) {
    // Wraps an already-inflated tree of this layout, such as one set with setContentView, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineEditPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_mine_edit_personal_info, because bind
    // chooses the binding class by this layout id.
    return (ActivityMineEditPersonalInfoBinding)bind(component, view, R.layout.activity_mine_edit_personal_info);
  }
}
