/*
 * Declares the data-binding contract for the activity_sqlist_peeling layout. It holds final
 * references to the layout's views, which include refresh layouts, recycler lists, tab texts and
 * containers for a peel section and a wallpaper section. It also declares two bindable variables:
 * a SqpeelingViewModel and a SQpeelingActivity.ProxyClick. A subclass implements the two abstract
 * setters, and the getters simply return the protected fields. The static inflate and bind
 * overloads all pass the layout id to ViewDataBinding, and the overloads that take no component
 * use DataBindingUtil's default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.SQpeelingActivity;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

/**
 * Abstract, so instances come only from the static factories below, which return whatever concrete
 * binding the data-binding library creates for this layout id.
 */
public abstract class ActivitySqlistPeelingBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout allList;

  @NonNull
  public final View allVL;

  @NonNull
  public final SmartRefreshLayout allWallpaperList;

  @NonNull
  public final TextView allpeel;

  @NonNull
  public final TextView allwallpaper;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clPeel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTitle1;

  @NonNull
  public final ConstraintLayout clWallpaper;

  @NonNull
  public final ConstraintLayout clWallpaperView;

  @NonNull
  public final ConstraintLayout clmine;

  @NonNull
  public final ConstraintLayout clminewallpaper;

  @NonNull
  public final View indexPeel;

  @NonNull
  public final View indexWallpaper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNor;

  @NonNull
  public final ImageView ivWallpaperNor;

  @NonNull
  public final LinearLayout llPeel;

  @NonNull
  public final LinearLayout llWallpaper;

  @NonNull
  public final SmartRefreshLayout mineList;

  @NonNull
  public final SmartRefreshLayout mineListWallpaper;

  @NonNull
  public final TextView minepeel;

  @NonNull
  public final TextView minewallpaper;

  @NonNull
  public final TextView peelOne;

  @NonNull
  public final TextView peelThree;

  @NonNull
  public final TextView peelTwo;

  @NonNull
  public final ImageView rightMine;

  @NonNull
  public final ImageView rightMinewallpaper;

  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvAllWallpaper;

  @NonNull
  public final RecyclerView rvMineList;

  @NonNull
  public final RecyclerView rvMineListWallpaper;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvSearchSelectType;

  @NonNull
  public final TextView tvWallpaperNor;

  @NonNull
  public final TextView tvall;

  @NonNull
  public final TextView tvallwallpaper;

  @NonNull
  public final TextView typePeel;

  @NonNull
  public final TextView typeWallpaper;

  @NonNull
  public final View vL;

  @NonNull
  public final View vLWallpaper;

  @NonNull
  public final TextView wallpaperOne;

  @NonNull
  public final TextView wallpaperThree;

  @NonNull
  public final TextView wallpaperTwo;

  /**
   * Protected so that the subclass setter can write it; it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * Set only through setClick; while it is null, click handlers that depend on it do nothing.
   */
  @Bindable
  protected SQpeelingActivity.ProxyClick mClick;

  /**
   * Each view argument must already be the right type, since the fields are final and are assigned
   * as given; _localFieldCount tells the base class how many observable local fields this binding
   * tracks.
   */
  protected ActivitySqlistPeelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout allList, View allVL, SmartRefreshLayout allWallpaperList, TextView allpeel,
      TextView allwallpaper, ConstraintLayout clAll, ConstraintLayout clPeel,
      ConstraintLayout clTitle, ConstraintLayout clTitle1, ConstraintLayout clWallpaper,
      ConstraintLayout clWallpaperView, ConstraintLayout clmine, ConstraintLayout clminewallpaper,
      View indexPeel, View indexWallpaper, ImageView ivBack, ImageView ivNor,
      ImageView ivWallpaperNor, LinearLayout llPeel, LinearLayout llWallpaper,
      SmartRefreshLayout mineList, SmartRefreshLayout mineListWallpaper, TextView minepeel,
      TextView minewallpaper, TextView peelOne, TextView peelThree, TextView peelTwo,
      ImageView rightMine, ImageView rightMinewallpaper, RecyclerView rvAllList,
      RecyclerView rvAllWallpaper, RecyclerView rvMineList, RecyclerView rvMineListWallpaper,
      TextView tvNor, TextView tvSearchSelectType, TextView tvWallpaperNor, TextView tvall,
      TextView tvallwallpaper, TextView typePeel, TextView typeWallpaper, View vL,
      View vLWallpaper, TextView wallpaperOne, TextView wallpaperThree, TextView wallpaperTwo) {
    // The base constructor must run first because it records the root view and the component
    // before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.allList = allList;
    this.allVL = allVL;
    this.allWallpaperList = allWallpaperList;
    this.allpeel = allpeel;
    this.allwallpaper = allwallpaper;
    this.clAll = clAll;
    this.clPeel = clPeel;
    this.clTitle = clTitle;
    this.clTitle1 = clTitle1;
    this.clWallpaper = clWallpaper;
    this.clWallpaperView = clWallpaperView;
    this.clmine = clmine;
    this.clminewallpaper = clminewallpaper;
    this.indexPeel = indexPeel;
    this.indexWallpaper = indexWallpaper;
    this.ivBack = ivBack;
    this.ivNor = ivNor;
    this.ivWallpaperNor = ivWallpaperNor;
    this.llPeel = llPeel;
    this.llWallpaper = llWallpaper;
    this.mineList = mineList;
    this.mineListWallpaper = mineListWallpaper;
    this.minepeel = minepeel;
    this.minewallpaper = minewallpaper;
    this.peelOne = peelOne;
    this.peelThree = peelThree;
    this.peelTwo = peelTwo;
    this.rightMine = rightMine;
    this.rightMinewallpaper = rightMinewallpaper;
    this.rvAllList = rvAllList;
    this.rvAllWallpaper = rvAllWallpaper;
    this.rvMineList = rvMineList;
    this.rvMineListWallpaper = rvMineListWallpaper;
    this.tvNor = tvNor;
    this.tvSearchSelectType = tvSearchSelectType;
    this.tvWallpaperNor = tvWallpaperNor;
    this.tvall = tvall;
    this.tvallwallpaper = tvallwallpaper;
    this.typePeel = typePeel;
    this.typeWallpaper = typeWallpaper;
    this.vL = vL;
    this.vLWallpaper = vLWallpaper;
    this.wallpaperOne = wallpaperOne;
    this.wallpaperThree = wallpaperThree;
    this.wallpaperTwo = wallpaperTwo;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind rather than update views
   * immediately.
   */
  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  /**
   * Returns only what the last setViewModel call stored, or null if it was never called.
   */
  @Nullable
  public SqpeelingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the proxy whose methods receive clicks from the tab and type views.
   */
  public abstract void setClick(@Nullable SQpeelingActivity.ProxyClick click);

  @Nullable
  public SQpeelingActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Looks up the default component at call time, so a component installed later through
   * DataBindingUtil.setDefaultComponent is picked up by later inflations.
   */
  @NonNull
  public static ActivitySqlistPeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqlistPeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the resulting view in a single step, and
    // attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySqlistPeelingBinding>inflateInternal(inflater, R.layout.activity_sqlist_peeling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySqlistPeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload rather than inlining, so both paths share
    // the same null-parent inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqlistPeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached; the caller must add getRoot to a
    // hierarchy.
    return ViewDataBinding.<ActivitySqlistPeelingBinding>inflateInternal(inflater, R.layout.activity_sqlist_peeling, null, false, component);
  }

  /**
   * Used on a view that was already inflated from activity_sqlist_peeling, for example one set
   * through setContentView.
   */
  public static ActivitySqlistPeelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySqlistPeelingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed here maps to a subclass of this type.
    return (ActivitySqlistPeelingBinding)bind(component, view, R.layout.activity_sqlist_peeling);
  }
}
