/*
 * Defines the typed binding for the activity_nfc layout. It holds nine view references, two
 * bindable variables for a click handler and an NfcViewModel, and static factories. The factories
 * inflate or bind that layout through ViewDataBinding and DataBindingUtil. The variable setters
 * are abstract, so the concrete subclass must store the value and schedule a rebind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel;

public abstract class ActivityNfcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final ViewPager2 vp2Fragment;

  /**
   * Written only by the subclass's setClick, so getClick returns null until that runs.
   */
  @Bindable
  protected NfcMethodActivity.ProxyClick mClick;

  @Bindable
  protected NfcViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * arrive already looked up and are only stored here.
   */
  protected ActivityNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ConstraintLayout clTitle, ImageView ivBack, ImageView ivBgTop,
      TabLayout tlTab, TextView tvAdd, TextView tvTitle, TextView tvTitleTip,
      ViewPager2 vp2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tlTab = tlTab;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.vp2Fragment = vp2Fragment;
  }

  public abstract void setClick(@Nullable NfcMethodActivity.ProxyClick click);

  @Nullable
  public NfcMethodActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable NfcViewModel viewModel);

  @Nullable
  public NfcViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Uses the process-wide default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates with the given parent, so the root's layout params come from that parent. With
    // attachToParent true, the root is also added to it.
    return ViewDataBinding.<ActivityNfcBinding>inflateInternal(inflater, R.layout.activity_nfc, root, attachToParent, component);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached, and its layout params from the XML have no
    // parent to resolve against.
    return ViewDataBinding.<ActivityNfcBinding>inflateInternal(inflater, R.layout.activity_nfc, null, false, component);
  }

  public static ActivityNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of the activity_nfc layout,
    // then casts it to this type.
    return (ActivityNfcBinding)bind(component, view, R.layout.activity_nfc);
  }
}
