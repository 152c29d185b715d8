package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;

/**
 * Data-binding base for activity_bind_help_hand_write. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityBindHelpHandWriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBindShow;

  @Bindable
  protected BindHelpShowViewModel mViewModel;

  protected ActivityBindHelpHandWriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBindShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBindShow = rvBindShow;
  }

  public abstract void setViewModel(@Nullable BindHelpShowViewModel viewModel);

  @Nullable
  public BindHelpShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindHelpHandWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHelpHandWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindHelpHandWriteBinding>inflateInternal(inflater, R.layout.activity_bind_help_hand_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindHelpHandWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHelpHandWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindHelpHandWriteBinding>inflateInternal(inflater, R.layout.activity_bind_help_hand_write, null, false, component);
  }

  public static ActivityBindHelpHandWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindHelpHandWriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindHelpHandWriteBinding)bind(component, view, R.layout.activity_bind_help_hand_write);
  }
}
