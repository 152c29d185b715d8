package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.demo.DemoKTViewModel;

/**
 * Holds the views of activity_demo_kt and a DemoKTViewModel. There are only two views and no extra
 * fields.
 */
public abstract class ActivityDemoKtBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    public final ImageView ivBack;
  @Bindable
  protected DemoKTViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive in
   * its bindings-array order.
   */
  protected ActivityDemoKtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  /**
   * Subclasses must set mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(DemoKTViewModel viewModel);

  public DemoKTViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityDemoKtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The component overloads are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoKtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDemoKtBinding>inflateInternal(inflater, R.layout.activity_demo_kt, root, attachToRoot, component);
  }

  public static ActivityDemoKtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoKtBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is returned unattached with no parent.
    return ViewDataBinding.<ActivityDemoKtBinding>inflateInternal(inflater, R.layout.activity_demo_kt, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_demo_kt.
   */
  public static ActivityDemoKtBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoKtBinding bind(View view, Object component) {
    return (ActivityDemoKtBinding)bind(component, view, R.layout.activity_demo_kt);
  }
}
