/*
 * Declares typed references to the views of the activity_evbike_qgj_setting_add_key_list layout,
 * among them a SmartRefreshLayout, a RecyclerView, a NestedScrollView and several ConstraintLayout
 * sections, plus one bindable EVBikeQgjSettingAddKeyListViewModel. The static inflate and bind
 * overloads all pass this layout id to ViewDataBinding's inflateInternal or bind. A subclass
 * supplies setViewModel and the binding logic. View fields are assigned once in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel;

public abstract class ActivityEvbikeQgjSettingAddKeyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentTip;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsScore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAddKey;

  @NonNull
  public final TextView tvAlreadyWithKey;

  @NonNull
  public final TextView tvAlreadyWithKeyMax;

  @NonNull
  public final TextView tvContentTipTitle;

  @NonNull
  public final TextView tvCt1;

  /**
   * Read by getViewModel; it stays null until a view model is set through setViewModel.
   */
  @Bindable
  protected EVBikeQgjSettingAddKeyListViewModel mViewModel;

  /**
   * Receives the thirteen views already found in the inflated tree, in the order they are
   * declared, plus the observable slot count for ViewDataBinding.
   */
  protected ActivityEvbikeQgjSettingAddKeyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddBg, ConstraintLayout clContent,
      ConstraintLayout clContentTip, ConstraintLayout clTitle, ImageView ivBack,
      NestedScrollView nsScore, RecyclerView rvList, SmartRefreshLayout srlList, TextView tvAddKey,
      TextView tvAlreadyWithKey, TextView tvAlreadyWithKeyMax, TextView tvContentTipTitle,
      TextView tvCt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clContent = clContent;
    this.clContentTip = clContentTip;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.nsScore = nsScore;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvAddKey = tvAddKey;
    this.tvAlreadyWithKey = tvAlreadyWithKey;
    this.tvAlreadyWithKeyMax = tvAlreadyWithKeyMax;
    this.tvContentTipTitle = tvContentTipTitle;
    this.tvCt1 = tvCt1;
  }

  /**
   * Left to the subclass, which decides whether setting the view model marks anything for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable EVBikeQgjSettingAddKeyListViewModel viewModel);

  public EVBikeQgjSettingAddKeyListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyListBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyListBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; a view from
   * another layout fails the bind or the cast.
   */
  public static ActivityEvbikeQgjSettingAddKeyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEvbikeQgjSettingAddKeyListBinding)bind(component, view, R.layout.activity_evbike_qgj_setting_add_key_list);
  }
}
