package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHelpShowViewModel;

/**
 * Data-binding base for activity_bind_help_show. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityBindHelpShowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpFragment;

  @Bindable
  protected BindHelpShowViewModel mViewModel;

  protected ActivityBindHelpShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TabLayout tlTab, ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tlTab = tlTab;
    this.vpFragment = vpFragment;
  }

  public abstract void setViewModel(@Nullable BindHelpShowViewModel viewModel);

  @Nullable
  public BindHelpShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindHelpShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHelpShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindHelpShowBinding>inflateInternal(inflater, R.layout.activity_bind_help_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindHelpShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHelpShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindHelpShowBinding>inflateInternal(inflater, R.layout.activity_bind_help_show, null, false, component);
  }

  public static ActivityBindHelpShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindHelpShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindHelpShowBinding)bind(component, view, R.layout.activity_bind_help_show);
  }
}
