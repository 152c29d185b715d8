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
import com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel;

/**
 * Data-binding base for fragment_evbike_alt_setting_add_key_list. Each view field is final and
 * filled once by the generated subclass's constructor.
 */
public abstract class FragmentEvbikeAltSettingAddKeyListBinding extends ViewDataBinding {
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

  @Bindable
  protected EVBikeAltSettingAddKeyListViewModel mViewModel;

  protected FragmentEvbikeAltSettingAddKeyListBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable EVBikeAltSettingAddKeyListViewModel viewModel);

  @Nullable
  public EVBikeAltSettingAddKeyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEvbikeAltSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeAltSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeAltSettingAddKeyListBinding>inflateInternal(inflater, R.layout.fragment_evbike_alt_setting_add_key_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvbikeAltSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeAltSettingAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeAltSettingAddKeyListBinding>inflateInternal(inflater, R.layout.fragment_evbike_alt_setting_add_key_list, null, false, component);
  }

  public static FragmentEvbikeAltSettingAddKeyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeAltSettingAddKeyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEvbikeAltSettingAddKeyListBinding)bind(component, view, R.layout.fragment_evbike_alt_setting_add_key_list);
  }
}
