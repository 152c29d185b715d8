/*
 * Holds typed references to the seven views of the activity_qgj_pwd_set layout, among them the
 * CodeEditWithStrokeText etCode, plus a bindable QgjPwdSetViewModel. A concrete subclass passes
 * the resolved views to the constructor and implements setViewModel, while getViewModel only
 * returns the shared mViewModel field. Instances come from the static inflate and bind overloads,
 * which pass this layout id to ViewDataBinding and use the default component unless one is given.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set.QgjPwdSetViewModel;
import com.velritra.run.intelligence.view.CodeEditWithStrokeText;

public abstract class ActivityQgjPwdSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final CodeEditWithStrokeText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * The subclass writes this in setViewModel and reads it when a click arrives; it is null until a
   * model is set.
   */
  @Bindable
  protected QgjPwdSetViewModel mViewModel;

  protected ActivityQgjPwdSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSound, CodeEditWithStrokeText etCode, ImageView ivBack, ImageView ivBgTop,
      TextView tvSave, TextView tvTip, TextView tvTipTitle) {
    // The view fields are final, so these references stay fixed for the binding's lifetime and
    // only the model can change.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSound = clSound;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setViewModel(@Nullable QgjPwdSetViewModel viewModel);

  @Nullable
  public QgjPwdSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQgjPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument form, and both use
    // R.layout.activity_qgj_pwd_set.
    return ViewDataBinding.<ActivityQgjPwdSetBinding>inflateInternal(inflater, R.layout.activity_qgj_pwd_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQgjPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityQgjPwdSetBinding>inflateInternal(inflater, R.layout.activity_qgj_pwd_set, null, false, component);
  }

  public static ActivityQgjPwdSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjPwdSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_qgj_pwd_set; the cast assumes the binding found
    // for that view is of this type.
    return (ActivityQgjPwdSetBinding)bind(component, view, R.layout.activity_qgj_pwd_set);
  }
}
