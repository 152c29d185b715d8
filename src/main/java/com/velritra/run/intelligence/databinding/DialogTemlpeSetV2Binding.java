package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_temlpe_set_v2. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogTemlpeSetV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitch1;

  @NonNull
  public final ImageView ivSwitch2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final WheelView tvContent;

  @NonNull
  public final TextView tvSubmit;

  protected DialogTemlpeSetV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSwitch1, ImageView ivSwitch2, TextView tvCancel, WheelView tvContent,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch1 = ivSwitch1;
    this.ivSwitch2 = ivSwitch2;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogTemlpeSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemlpeSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTemlpeSetV2Binding>inflateInternal(inflater, R.layout.dialog_temlpe_set_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTemlpeSetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemlpeSetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTemlpeSetV2Binding>inflateInternal(inflater, R.layout.dialog_temlpe_set_v2, null, false, component);
  }

  public static DialogTemlpeSetV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTemlpeSetV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTemlpeSetV2Binding)bind(component, view, R.layout.dialog_temlpe_set_v2);
  }
}
