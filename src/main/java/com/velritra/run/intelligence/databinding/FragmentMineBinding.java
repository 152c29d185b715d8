/*
 * Binds the views of the fragment_mine layout to a typed object: it keeps a final reference to
 * each view a caller may need, plus two bindable view-model slots, one holding a HomeViewModel and
 * one a MineViewModel. Callers get an instance through the static inflate overloads, which build a
 * new view tree from R.layout.fragment_mine, or through bind, which wraps a view tree that already
 * exists. Each overload without a component argument delegates to its deprecated twin, passing
 * DataBindingUtil's default component. The class is abstract, so the two view-model setters belong
 * to a concrete subclass, while the getters here read the protected fields directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.MineViewModel;

/**
 * Extends ViewDataBinding, which keeps the root view and the change-tracking machinery; the fields
 * below only expose child views and models.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clFunctionCenter;

  @NonNull
  public final ConstraintLayout clRideSta;

  @NonNull
  public final ConstraintLayout clScan;

  /**
   * The Guideline fields expose the layout's ConstraintLayout guidelines, which only position
   * other views and draw nothing themselves.
   */
  @NonNull
  public final Guideline gh0150;

  @NonNull
  public final Guideline gh0250;

  @NonNull
  public final Guideline gh0350;

  @NonNull
  public final Guideline gl0133;

  @NonNull
  public final Guideline gl0166;

  @NonNull
  public final Guideline gl040;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gl060;

  @NonNull
  public final ImageView iv2Points;

  @NonNull
  public final ImageView iv2Sigin;

  @NonNull
  public final ImageView ivAboutScanWatch;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final ImageView ivEvbikeAddBg;

  @NonNull
  public final ImageView ivEvbikeBg;

  @NonNull
  public final ImageView ivEvbikeUn;

  /**
   * ivHeader is the only image field typed as RoundedImageView rather than plain ImageView, so
   * callers can use its rounding methods without a cast.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivRentCar;

  @NonNull
  public final ImageView ivRideSta;

  @NonNull
  public final ImageView ivSaleRightM;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tv2PointsMine;

  @NonNull
  public final TextView tv2PointsMineContent;

  @NonNull
  public final TextView tv3SiginMine;

  @NonNull
  public final TextView tv3SiginMineContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryAllow;

  @NonNull
  public final TextView tvBatteryTag;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFansName;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFcTitle;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvFollowNumber;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMyGuage;

  @NonNull
  public final TextView tvMyGuageAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPostedName;

  @NonNull
  public final TextView tvPostedNumber;

  @NonNull
  public final TextView tvSaleNameM;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvTripAllow;

  @NonNull
  public final TextView tvTripTag;

  @NonNull
  public final TextView tvUnbindCar;

  @NonNull
  public final TextView tvUnbindCarTip;

  @NonNull
  public final TextView tvUse;

  /**
   * These are typed as plain View, so only the View API is available on them without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLineMsg;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, and the rest follow in the same
   * order as the field declarations, one argument per view field, so adding or removing a view
   * changes this signature.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
      ConstraintLayout clFunctionCenter, ConstraintLayout clRideSta, ConstraintLayout clScan,
      Guideline gh0150, Guideline gh0250, Guideline gh0350, Guideline gl0133, Guideline gl0166,
      Guideline gl040, Guideline gl050, Guideline gl060, ImageView iv2Points, ImageView iv2Sigin,
      ImageView ivAboutScanWatch, ImageView ivBell, ImageView ivBg, ImageView ivEvbike,
      ImageView ivEvbikeAddBg, ImageView ivEvbikeBg, ImageView ivEvbikeUn,
      RoundedImageView ivHeader, ImageView ivRentCar, ImageView ivRideSta,
      ImageView ivSaleRightM, ImageView ivSettings, TextView tv2PointsMine,
      TextView tv2PointsMineContent, TextView tv3SiginMine, TextView tv3SiginMineContent,
      TextView tvAccount, TextView tvAutograph, TextView tvBattery, TextView tvBatteryAllow,
      TextView tvBatteryTag, TextView tvCarName, TextView tvCollect, TextView tvFansName,
      TextView tvFansNumber, TextView tvFcTitle, TextView tvFollowName, TextView tvFollowNumber,
      TextView tvInvite, TextView tvMyGuage, TextView tvMyGuageAdd, TextView tvName,
      TextView tvOrder, TextView tvPostedName, TextView tvPostedNumber, TextView tvSaleNameM,
      TextView tvTask, TextView tvTrip, TextView tvTripAllow, TextView tvTripTag,
      TextView tvUnbindCar, TextView tvUnbindCarTip, TextView tvUse, View v1, View v2,
      View vBottom, View vLineMsg) {
    // Java requires the super call to come first, so the base binding is initialised before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clFunctionCenter = clFunctionCenter;
    this.clRideSta = clRideSta;
    this.clScan = clScan;
    this.gh0150 = gh0150;
    this.gh0250 = gh0250;
    this.gh0350 = gh0350;
    this.gl0133 = gl0133;
    this.gl0166 = gl0166;
    this.gl040 = gl040;
    this.gl050 = gl050;
    this.gl060 = gl060;
    this.iv2Points = iv2Points;
    this.iv2Sigin = iv2Sigin;
    this.ivAboutScanWatch = ivAboutScanWatch;
    this.ivBell = ivBell;
    this.ivBg = ivBg;
    this.ivEvbike = ivEvbike;
    this.ivEvbikeAddBg = ivEvbikeAddBg;
    this.ivEvbikeBg = ivEvbikeBg;
    this.ivEvbikeUn = ivEvbikeUn;
    this.ivHeader = ivHeader;
    this.ivRentCar = ivRentCar;
    this.ivRideSta = ivRideSta;
    this.ivSaleRightM = ivSaleRightM;
    this.ivSettings = ivSettings;
    this.tv2PointsMine = tv2PointsMine;
    this.tv2PointsMineContent = tv2PointsMineContent;
    this.tv3SiginMine = tv3SiginMine;
    this.tv3SiginMineContent = tv3SiginMineContent;
    this.tvAccount = tvAccount;
    this.tvAutograph = tvAutograph;
    this.tvBattery = tvBattery;
    this.tvBatteryAllow = tvBatteryAllow;
    this.tvBatteryTag = tvBatteryTag;
    this.tvCarName = tvCarName;
    this.tvCollect = tvCollect;
    this.tvFansName = tvFansName;
    this.tvFansNumber = tvFansNumber;
    this.tvFcTitle = tvFcTitle;
    this.tvFollowName = tvFollowName;
    this.tvFollowNumber = tvFollowNumber;
    this.tvInvite = tvInvite;
    this.tvMyGuage = tvMyGuage;
    this.tvMyGuageAdd = tvMyGuageAdd;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvPostedName = tvPostedName;
    this.tvPostedNumber = tvPostedNumber;
    this.tvSaleNameM = tvSaleNameM;
    this.tvTask = tvTask;
    this.tvTrip = tvTrip;
    this.tvTripAllow = tvTripAllow;
    this.tvTripTag = tvTripTag;
    this.tvUnbindCar = tvUnbindCar;
    this.tvUnbindCarTip = tvUnbindCarTip;
    this.tvUse = tvUse;
    this.v1 = v1;
    this.v2 = v2;
    this.vBottom = vBottom;
    this.vLineMsg = vLineMsg;
  }

  /**
   * Left abstract, so storing the model, and any rebinding that follows, is up to the concrete
   * subclass.
   */
  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setViewModel(MineViewModel viewModel);

  /**
   * Returns whatever model was last stored in the field, or null if none has been set.
   */
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_mine under the given parent; as with LayoutInflater, when attachToRoot is
   * false the parent only supplies layout parameters and the root stays detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it exposes the binding component. inflateInternal inflates the fixed layout
   * id and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and the caller must add it to a
   * view hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag produce the same parentless result as the overload
    // above.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_mine instead of inflating a new one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding for the layout id, so the result is cast
    // back to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
