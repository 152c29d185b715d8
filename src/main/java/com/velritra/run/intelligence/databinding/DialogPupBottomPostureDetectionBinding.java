package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_pup_bottom_posture_detection. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogPupBottomPostureDetectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  protected DialogPupBottomPostureDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogPupBottomPostureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomPostureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomPostureDetectionBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_posture_detection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomPostureDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomPostureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomPostureDetectionBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_posture_detection, null, false, component);
  }

  public static DialogPupBottomPostureDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomPostureDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPupBottomPostureDetectionBinding)bind(component, view, R.layout.dialog_pup_bottom_posture_detection);
  }
}
