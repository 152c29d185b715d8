/*
 * Abstract base for the security-location screen binding: it holds final references to the
 * layout's named views, a bindable view model reference, and static factories that inflate or bind
 * the activity_security_location layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Only those deprecated overloads call inflateInternal
 * or ViewDataBinding.bind, and a subclass supplies setViewModel and the binding logic.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel;

public abstract class ActivitySecurityLocationBinding extends ViewDataBinding {

  public final ConstraintLayout clAddBg;

  public final ConstraintLayout clTitle;

  public final ImageView ivHelp;

  public final ImageView ivLocation;

  public final ImageView securityLocationBackBtn;

  public final MapView securityLocationMap;

  public final TextView tvAddress;

  public final TextView tvAddressTip;

  public final TextView tvSearch;

  public final TextView tvTitleTip;

  public final View vL;

  /**
   * Set by the subclass's setViewModel; it stays null until then, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected SecurityLocationViewModel mViewModel;

  protected ActivitySecurityLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddBg, ConstraintLayout clTitle, ImageView ivHelp,
      ImageView ivLocation, ImageView securityLocationBackBtn, MapView securityLocationMap,
      TextView tvAddress, TextView tvAddressTip, TextView tvSearch, TextView tvTitleTip, View vL) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.ivHelp = ivHelp;
    this.ivLocation = ivLocation;
    this.securityLocationBackBtn = securityLocationBackBtn;
    this.securityLocationMap = securityLocationMap;
    this.tvAddress = tvAddress;
    this.tvAddressTip = tvAddressTip;
    this.tvSearch = tvSearch;
    this.tvTitleTip = tvTitleTip;
    this.vL = vL;
  }

  public abstract void setViewModel(SecurityLocationViewModel viewModel);

  public SecurityLocationViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySecurityLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySecurityLocationBinding>inflateInternal(inflater, R.layout.activity_security_location, root, attachToRoot, component);
  }

  public static ActivitySecurityLocationBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityLocationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySecurityLocationBinding>inflateInternal(inflater, R.layout.activity_security_location, null, false, component);
  }

  public static ActivitySecurityLocationBinding bind(View view) {
    // view must be the root of an activity_security_location layout; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityLocationBinding bind(View view, Object component) {
    return (ActivitySecurityLocationBinding)bind(component, view, R.layout.activity_security_location);
  }
}
