package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Binding for activity_pwd_notice. It exposes three views with ids and declares no bound variable.
 */
public abstract class ActivityPwdNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass must pass backBtn, clTitle and titleTv in this order. Each is stored exactly as
   * passed.
   */
  protected ActivityPwdNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, ConstraintLayout clTitle, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clTitle = clTitle;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityPwdNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPwdNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPwdNoticeBinding>inflateInternal(inflater, R.layout.activity_pwd_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPwdNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches. The caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPwdNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPwdNoticeBinding>inflateInternal(inflater, R.layout.activity_pwd_notice, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPwdNoticeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_pwd_notice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPwdNoticeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPwdNoticeBinding)bind(bindingComponent, view, R.layout.activity_pwd_notice);
  }
}
