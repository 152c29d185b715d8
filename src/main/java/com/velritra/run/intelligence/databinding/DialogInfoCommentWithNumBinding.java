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
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Data-binding base for dialog_info_comment_with_num. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogInfoCommentWithNumBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSubmit;

  protected DialogInfoCommentWithNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etName, TextView tvLength, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvLength = tvLength;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogInfoCommentWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoCommentWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoCommentWithNumBinding>inflateInternal(inflater, R.layout.dialog_info_comment_with_num, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoCommentWithNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoCommentWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInfoCommentWithNumBinding>inflateInternal(inflater, R.layout.dialog_info_comment_with_num, null, false, component);
  }

  public static DialogInfoCommentWithNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoCommentWithNumBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInfoCommentWithNumBinding)bind(component, view, R.layout.dialog_info_comment_with_num);
  }
}
