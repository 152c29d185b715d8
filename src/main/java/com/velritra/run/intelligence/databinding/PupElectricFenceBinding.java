package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.pup.ElectricFencePupViewModel;

/**
 * Base type for pup_electric_fence. It exposes the layout's views as final fields and holds the view model
 * that the subclass binds.
 */
public abstract class PupElectricFenceBinding extends ViewDataBinding {
  public final TextView tvContent;

  @Bindable
  protected ElectricFencePupViewModel mViewModel;

  protected PupElectricFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public static PupElectricFenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupElectricFenceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PupElectricFenceBinding>inflateInternal(inflater, R.layout.pup_electric_fence, root, attachToRoot, component);
  }

  public static PupElectricFenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupElectricFenceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PupElectricFenceBinding>inflateInternal(inflater, R.layout.pup_electric_fence, null, false, component);
  }

  public static PupElectricFenceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PupElectricFenceBinding bind(View view, Object component) {
    return (PupElectricFenceBinding)bind(component, view, R.layout.pup_electric_fence);
  }

  public ElectricFencePupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ElectricFencePupViewModel viewModel);
}
