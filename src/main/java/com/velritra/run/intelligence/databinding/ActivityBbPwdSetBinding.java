/*
 * Exposes the views of the activity_bb_pwd_set layout, including a CodeEditWithStrokeText,
 * together with one bindable BbPwdSetViewModel that a concrete subclass connects to those views.
 * Instances come from the inflate overloads, which build the layout through ViewDataBinding, or
 * from bind on a view that already exists. Overloads that take no component use DataBindingUtil's
 * default, and getViewModel returns whatever the subclass setter last stored.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetViewModel;
import com.velritra.run.intelligence.view.CodeEditWithStrokeText;

public abstract class ActivityBbPwdSetBinding extends ViewDataBinding {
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
   * Written only through the subclass's setViewModel. It may be null, and the subclass's click
   * handling then does nothing.
   */
  @Bindable
  protected BbPwdSetViewModel mViewModel;

  /**
   * The seven view arguments are stored in the order given. Each field is NonNull, so callers must
   * pass views that were actually found.
   */
  protected ActivityBbPwdSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSound, CodeEditWithStrokeText etCode, ImageView ivBack, ImageView ivBgTop,
      TextView tvSave, TextView tvTip, TextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSound = clSound;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setViewModel(@Nullable BbPwdSetViewModel viewModel);

  @Nullable
  public BbPwdSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBbPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so inflation with a parent
    // ends in that overload's inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbPwdSetBinding>inflateInternal(inflater, R.layout.activity_bb_pwd_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbPwdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false builds the view detached, without layout params from any parent.
    return ViewDataBinding.<ActivityBbPwdSetBinding>inflateInternal(inflater, R.layout.activity_bb_pwd_set, null, false, component);
  }

  public static ActivityBbPwdSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbPwdSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is activity_bb_pwd_set, which matches this
    // binding type.
    return (ActivityBbPwdSetBinding)bind(component, view, R.layout.activity_bb_pwd_set);
  }
}
