/*
 * Gives typed access to the tab strip, two plain Views and the ViewPager2 of the
 * fragment_car_msg_revision layout, together with the EVBikeInfoDetailViewModel bound to it. Every
 * static factory resolves to ViewDataBinding.inflateInternal or bind with this layout id, which
 * returns an instance of a concrete subclass. That subclass implements setViewModel and fills
 * mViewModel, which getViewModel then returns.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public abstract class FragmentCarMsgRevisionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLineMsg;

  @NonNull
  public final ViewPager2 vp2Fragment;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected FragmentCarMsgRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tlTab, View vLine1, View vLineMsg, ViewPager2 vp2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTab = tlTab;
    this.vLine1 = vLine1;
    this.vLineMsg = vLineMsg;
    this.vp2Fragment = vp2Fragment;
  }

  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel viewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCarMsgRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated factory fills in DataBindingUtil's default component for the component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root; otherwise root may only
    // supply layout parameters.
    return ViewDataBinding.<FragmentCarMsgRevisionBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarMsgRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentCarMsgRevisionBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision, null, false, component);
  }

  public static FragmentCarMsgRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarMsgRevisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result; the view passed in must be the root of fragment_car_msg_revision.
    return (FragmentCarMsgRevisionBinding)bind(component, view, R.layout.fragment_car_msg_revision);
  }
}
