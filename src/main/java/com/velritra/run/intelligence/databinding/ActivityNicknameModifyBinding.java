/*
 * Holds typed references to the nickname-editing layout's views and the bindable view-model slot.
 * It offers static inflate and bind entry points that all resolve
 * R.layout.activity_nickname_modify through ViewDataBinding. The setter is abstract, so a subclass
 * supplies it along with all binding logic.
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
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.NicknameModifyViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityNicknameModifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine1;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected NicknameModifyViewModel mViewModel;

  /**
   * Receives views that the subclass has already located, and stores each one unchanged;
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivityNicknameModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ClearableEditText etName, ImageView ivBack, TextView tvSave,
      TextView tvTag, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTag = tvTag;
    this.vLine1 = vLine1;
  }

  public abstract void setViewModel(@Nullable NicknameModifyViewModel viewModel);

  @Nullable
  public NicknameModifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this matches the four-argument overload with that
    // component passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so the layout resource must be the nickname data
    // binding layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nickname_modify, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityNicknameModifyBinding>inflateInternal(inflater, R.layout.activity_nickname_modify, null, false, component);
  }

  public static ActivityNicknameModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNicknameModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_nickname_modify layout for the cast to
    // hold.
    return (ActivityNicknameModifyBinding)bind(component, view, R.layout.activity_nickname_modify);
  }
}
