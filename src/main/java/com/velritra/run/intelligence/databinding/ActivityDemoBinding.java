/*
 * Declares the demo layout's binding: its title bar and back button, a bindable DemoViewModel, and
 * static factories that inflate or bind activity_demo. A subclass must implement setViewModel to
 * apply the view model to the views.
 */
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
import com.velritra.run.intelligence.model.demo.viewmodel.DemoViewModel;

public abstract class ActivityDemoBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    public final ImageView ivBack;
  @Bindable
  protected DemoViewModel mViewModel;

  protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack) {
    // _localFieldCount is how many observables the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(DemoViewModel viewModel);

  public DemoViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot straight through, so the view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attaching, so the returned root view is detached.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  public static ActivityDemoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_demo.
    return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
  }
}
