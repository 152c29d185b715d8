/*
 * Declares the views and the view-model property of the code-login screen's binding and provides
 * the ways to create it. Each inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_code_login, and the overloads without a component pass the
 * default one. The constructor fixes the references to the title bar, the CodeEditText, three
 * guidelines, the back image, four text views and a divider view. mViewModel is set only through
 * the abstract setViewModel and read back by getViewModel.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.view.CodeEditText;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CodeEditText etPhone;

  @NonNull
  public final Guideline gl025;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final Guideline gl075;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvCodeTag;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneHine;

  @NonNull
  public final View vLine;

  @Bindable
  protected CodeLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass registers. The view arguments
   * must stay in the order assigned below.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, CodeEditText etPhone, Guideline gl025, Guideline gl05,
      Guideline gl075, ImageView ivBack, TextView tvCodeHint, TextView tvCodeTag,
      TextView tvGetCode, TextView tvPhoneHine, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etPhone = etPhone;
    this.gl025 = gl025;
    this.gl05 = gl05;
    this.gl075 = gl075;
    this.ivBack = ivBack;
    this.tvCodeHint = tvCodeHint;
    this.tvCodeTag = tvCodeTag;
    this.tvGetCode = tvGetCode;
    this.tvPhoneHine = tvPhoneHine;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return (ActivityCodeLoginBinding)ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (ActivityCodeLoginBinding)ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated, with the layout id selecting which
    // binding class to use.
    return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
  }

  @Nullable
  public CodeLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CodeLoginViewModel viewModel);
}
