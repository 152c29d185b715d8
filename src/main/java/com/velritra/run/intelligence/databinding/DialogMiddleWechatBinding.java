/*
 * Declares the binding for the dialog_middle_wechat layout: title, content, cancel and confirm
 * TextViews and two plain Views exposed as public final fields, plus one bindable
 * MiddleWeChatDialogViewModel. A subclass hands in the views through the protected constructor and
 * implements setViewModel. getViewModel returns the model last stored in mViewModel, or null if
 * none has been set. The factories without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.dialog_middle_wechat to inflateInternal
 * or to bind.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel;

public abstract class DialogMiddleWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Protected so the subclass setter can store the model directly; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected MiddleWeChatDialogViewModel mViewModel;

  /**
   * Views arrive in the order cancel, confirm, content, title, then the two plain Views, and are
   * kept as given.
   */
  protected DialogMiddleWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, View vLine1,
      View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static DialogMiddleWechatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiddleWechatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMiddleWechatBinding>inflateInternal(inflater, R.layout.dialog_middle_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMiddleWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiddleWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<DialogMiddleWechatBinding>inflateInternal(inflater, R.layout.dialog_middle_wechat, null, false, component);
  }

  public static DialogMiddleWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMiddleWechatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMiddleWechatBinding)bind(component, view, R.layout.dialog_middle_wechat);
  }

  public abstract void setViewModel(@Nullable MiddleWeChatDialogViewModel viewModel);

  @Nullable
  public MiddleWeChatDialogViewModel getViewModel() {
    return mViewModel;
  }
}
