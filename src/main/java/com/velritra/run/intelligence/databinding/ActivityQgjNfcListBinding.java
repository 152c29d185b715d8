/*
 * Holds typed references to the views of the activity_qgj_nfc_list layout, plus a bindable
 * QgjNfcListViewModel that a concrete subclass stores and rebinds. Callers get an instance from
 * the static inflate overloads or from bind. These pass the layout id to ViewDataBinding and cast
 * the result, using the library's default component when none is given. setViewModel is abstract,
 * so storing the model and scheduling a rebind happen in the subclass, while getViewModel only
 * reads the shared mViewModel field.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;

public abstract class ActivityQgjNfcListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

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
   * The subclass writes this field in setViewModel and reads it again when a click arrives, so it
   * is null until a model is set.
   */
  @Bindable
  protected QgjNfcListViewModel mViewModel;

  protected ActivityQgjNfcListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ImageView ivBack, ImageView ivBgTop, TabLayout tlTab, TextView tvAdd,
      TextView tvTitle, TextView tvTitleTip, ViewPager2 vp2Fragment) {
    // The eight view fields are final, so each is assigned once here from the matching argument
    // and never changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tlTab = tlTab;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.vp2Fragment = vp2Fragment;
  }

  public abstract void setViewModel(@Nullable QgjNfcListViewModel viewModel);

  @Nullable
  public QgjNfcListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQgjNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; with attachToRoot true
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjNfcListBinding>inflateInternal(inflater, R.layout.activity_qgj_nfc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQgjNfcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached to nothing and the caller
    // must place getRoot() in a hierarchy itself.
    return ViewDataBinding.<ActivityQgjNfcListBinding>inflateInternal(inflater, R.layout.activity_qgj_nfc_list, null, false, component);
  }

  public static ActivityQgjNfcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjNfcListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for view by this layout id; the cast assumes view was
    // inflated from activity_qgj_nfc_list.
    return (ActivityQgjNfcListBinding)bind(component, view, R.layout.activity_qgj_nfc_list);
  }
}
