/*
 * Exposes typed references to the eighteen views of the activity_login_phone_code layout, together
 * with the LoginPhoneCodeViewModel bound to them. The views are a checkbox, a clearable phone
 * field, three guidelines, four image views, five text views, three plain views and a title
 * container. The static factories inflate or bind this layout through the data binding library,
 * using the default component unless one is given. They return a subclass that implements
 * setViewModel.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityLoginPhoneCodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etPhone;

  /**
   * The three guidelines are kept as fields like any other view, but no binding expression sets
   * values on them.
   */
  @NonNull
  public final Guideline gl025;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final Guideline gl075;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvWelcomeTag;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  /**
   * Set only through setViewModel in the subclass. It is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected LoginPhoneCodeViewModel mViewModel;

  /**
   * The parameters follow the field order, and the subclass passes each view cast from its mapped
   * slot. Swapping two arguments of the same type, such as tvMsg and tvOther, would bind the wrong
   * view without a compile error.
   */
  protected ActivityLoginPhoneCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRead, ConstraintLayout clTitle, ClearableEditText etPhone,
      Guideline gl025, Guideline gl05, Guideline gl075, ImageView ivAlipay, ImageView ivBack,
      ImageView ivWechat, ImageView ivWeibo, TextView tvMsg, TextView tvOther, TextView tvPhone,
      TextView tvRead, TextView tvWelcomeTag, View vLine, View vLineLeft, View vLineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRead = cbRead;
    this.clTitle = clTitle;
    this.etPhone = etPhone;
    this.gl025 = gl025;
    this.gl05 = gl05;
    this.gl075 = gl075;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.tvMsg = tvMsg;
    this.tvOther = tvOther;
    this.tvPhone = tvPhone;
    this.tvRead = tvRead;
    this.tvWelcomeTag = tvWelcomeTag;
    this.vLine = vLine;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
  }

  public abstract void setViewModel(@Nullable LoginPhoneCodeViewModel viewModel);

  @Nullable
  public LoginPhoneCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below. Both name
    // R.layout.activity_login_phone_code.
    return ViewDataBinding.<ActivityLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_login_phone_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached, and no parent's layout
    // params are applied to it.
    return ViewDataBinding.<ActivityLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_login_phone_code, null, false, component);
  }

  public static ActivityLoginPhoneCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that is already inflated. The cast narrows the library's
    // general result.
    return (ActivityLoginPhoneCodeBinding)bind(component, view, R.layout.activity_login_phone_code);
  }
}
