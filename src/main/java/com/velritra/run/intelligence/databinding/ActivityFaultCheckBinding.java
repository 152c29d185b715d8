/*
 * Declares the abstract data-binding holder for the activity_fault_check layout. It keeps a final,
 * non-null reference to each view that has an id, plus two bindable variables: a
 * FaultCheckViewModel and a CheckBean. A concrete subclass builds it by passing every view through
 * the protected constructor, and implements the two abstract setters. Callers get an instance in
 * one of two ways: by inflating the layout through one of the static inflate overloads, or by
 * attaching to an already inflated view with bind. They then set the variables and read views
 * straight from the public fields, with no findViewById lookups.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_check.CheckBean;
import com.velritra.run.intelligence.model.control_check.FaultCheckViewModel;

/**
 * Every view field is public and final and is assigned exactly once, in the constructor. A binding
 * instance therefore always points at the same view objects for its whole life, and callers can
 * cache these references freely.
 */
public abstract class ActivityFaultCheckBinding extends ViewDataBinding {
  /**
   * The ConstraintLayouts cl1 through cl28 are a numbered series of 28. The same numbers 1 to 28
   * recur in the sk, tv, tvC and tvRes series below, so code that handles number n can reach the
   * five views sharing that suffix. Declarations run in the text order of the names (cl1, cl10 …
   * cl19, cl2, cl20 … cl28, cl3 … cl9), not in numeric order. A loop over the fields by
   * declaration would therefore visit 1, 10, 11 before 2.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl10;

  @NonNull
  public final ConstraintLayout cl11;

  @NonNull
  public final ConstraintLayout cl12;

  @NonNull
  public final ConstraintLayout cl13;

  @NonNull
  public final ConstraintLayout cl14;

  @NonNull
  public final ConstraintLayout cl15;

  @NonNull
  public final ConstraintLayout cl16;

  @NonNull
  public final ConstraintLayout cl17;

  @NonNull
  public final ConstraintLayout cl18;

  @NonNull
  public final ConstraintLayout cl19;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl20;

  @NonNull
  public final ConstraintLayout cl21;

  @NonNull
  public final ConstraintLayout cl22;

  @NonNull
  public final ConstraintLayout cl23;

  @NonNull
  public final ConstraintLayout cl24;

  @NonNull
  public final ConstraintLayout cl25;

  @NonNull
  public final ConstraintLayout cl26;

  @NonNull
  public final ConstraintLayout cl27;

  @NonNull
  public final ConstraintLayout cl28;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final ConstraintLayout cl9;

  /**
   * clControl, clElectric, clPower and clTitle are further ConstraintLayout references outside the
   * numbered series. The class holds them without adding any behaviour.
   */
  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clElectric;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivLoad is declared as a TextView, not an ImageView, despite its prefix. Callers must use
   * TextView methods such as setText on it, and casting it to ImageView would throw
   * ClassCastException at run time.
   */
  @NonNull
  public final TextView ivLoad;

  /**
   * The Lottie animation view is only stored here. Starting, stopping or changing its animation is
   * left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView lavCheck;

  /**
   * The SpinKitView series sk1 through sk28 has the same 28 entries and the same text ordering as
   * the cl series. Index n here pairs with cl n by suffix only; nothing in this class ties them
   * together.
   */
  @NonNull
  public final SpinKitView sk1;

  @NonNull
  public final SpinKitView sk10;

  @NonNull
  public final SpinKitView sk11;

  @NonNull
  public final SpinKitView sk12;

  @NonNull
  public final SpinKitView sk13;

  @NonNull
  public final SpinKitView sk14;

  @NonNull
  public final SpinKitView sk15;

  @NonNull
  public final SpinKitView sk16;

  @NonNull
  public final SpinKitView sk17;

  @NonNull
  public final SpinKitView sk18;

  @NonNull
  public final SpinKitView sk19;

  @NonNull
  public final SpinKitView sk2;

  @NonNull
  public final SpinKitView sk20;

  @NonNull
  public final SpinKitView sk21;

  @NonNull
  public final SpinKitView sk22;

  @NonNull
  public final SpinKitView sk23;

  @NonNull
  public final SpinKitView sk24;

  @NonNull
  public final SpinKitView sk25;

  @NonNull
  public final SpinKitView sk26;

  @NonNull
  public final SpinKitView sk27;

  @NonNull
  public final SpinKitView sk28;

  @NonNull
  public final SpinKitView sk3;

  @NonNull
  public final SpinKitView sk4;

  @NonNull
  public final SpinKitView sk5;

  @NonNull
  public final SpinKitView sk6;

  @NonNull
  public final SpinKitView sk7;

  @NonNull
  public final SpinKitView sk8;

  @NonNull
  public final SpinKitView sk9;

  /**
   * The TextView series tv1 through tv28 is the third set of 28 numbered views, declared in the
   * same text order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The TextView series tvC1 through tvC28 is a fourth set of 28, again declared in text order
   * rather than numeric order.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC10;

  @NonNull
  public final TextView tvC11;

  @NonNull
  public final TextView tvC12;

  @NonNull
  public final TextView tvC13;

  @NonNull
  public final TextView tvC14;

  @NonNull
  public final TextView tvC15;

  @NonNull
  public final TextView tvC16;

  @NonNull
  public final TextView tvC17;

  @NonNull
  public final TextView tvC18;

  @NonNull
  public final TextView tvC19;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC20;

  @NonNull
  public final TextView tvC21;

  @NonNull
  public final TextView tvC22;

  @NonNull
  public final TextView tvC23;

  @NonNull
  public final TextView tvC24;

  @NonNull
  public final TextView tvC25;

  @NonNull
  public final TextView tvC26;

  @NonNull
  public final TextView tvC27;

  @NonNull
  public final TextView tvC28;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  @NonNull
  public final TextView tvC5;

  @NonNull
  public final TextView tvC6;

  @NonNull
  public final TextView tvC7;

  @NonNull
  public final TextView tvC8;

  @NonNull
  public final TextView tvC9;

  @NonNull
  public final TextView tvPowerTitle;

  /**
   * The TextView series tvRes1 through tvRes28 is the fifth set of 28. With cl, sk, tv and tvC,
   * this gives five views for each number from 1 to 28.
   */
  @NonNull
  public final TextView tvRes1;

  @NonNull
  public final TextView tvRes10;

  @NonNull
  public final TextView tvRes11;

  @NonNull
  public final TextView tvRes12;

  @NonNull
  public final TextView tvRes13;

  @NonNull
  public final TextView tvRes14;

  @NonNull
  public final TextView tvRes15;

  @NonNull
  public final TextView tvRes16;

  @NonNull
  public final TextView tvRes17;

  @NonNull
  public final TextView tvRes18;

  @NonNull
  public final TextView tvRes19;

  @NonNull
  public final TextView tvRes2;

  @NonNull
  public final TextView tvRes20;

  @NonNull
  public final TextView tvRes21;

  @NonNull
  public final TextView tvRes22;

  @NonNull
  public final TextView tvRes23;

  @NonNull
  public final TextView tvRes24;

  @NonNull
  public final TextView tvRes25;

  @NonNull
  public final TextView tvRes26;

  @NonNull
  public final TextView tvRes27;

  @NonNull
  public final TextView tvRes28;

  @NonNull
  public final TextView tvRes3;

  @NonNull
  public final TextView tvRes4;

  @NonNull
  public final TextView tvRes5;

  @NonNull
  public final TextView tvRes6;

  @NonNull
  public final TextView tvRes7;

  @NonNull
  public final TextView tvRes8;

  @NonNull
  public final TextView tvRes9;

  @NonNull
  public final TextView tvTitleControl;

  @NonNull
  public final TextView tvTitleElectric;

  /**
   * These six fields are typed as plain View, so only View methods such as setVisibility or
   * setBackgroundColor apply without a cast.
   */
  @NonNull
  public final View vControlBot;

  @NonNull
  public final View vControlTop;

  @NonNull
  public final View vElectricBot;

  @NonNull
  public final View vElectricTop;

  @NonNull
  public final View vPowerBot;

  @NonNull
  public final View vPowerTop;

  @Bindable
  protected FaultCheckViewModel mViewModel;

  @Bindable
  protected CheckBean mBean;

  /**
   * Receives every view, already resolved from the inflated hierarchy, and keeps it;
   * _localFieldCount tells the base class how many observable local fields to track. The arguments
   * are positional, and many share a type. Swapping two ConstraintLayout or TextView arguments
   * still compiles but silently wires the wrong view to a field, so the order must match the field
   * list exactly.
   */
  protected ActivityFaultCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl10, ConstraintLayout cl11, ConstraintLayout cl12,
      ConstraintLayout cl13, ConstraintLayout cl14, ConstraintLayout cl15, ConstraintLayout cl16,
      ConstraintLayout cl17, ConstraintLayout cl18, ConstraintLayout cl19, ConstraintLayout cl2,
      ConstraintLayout cl20, ConstraintLayout cl21, ConstraintLayout cl22, ConstraintLayout cl23,
      ConstraintLayout cl24, ConstraintLayout cl25, ConstraintLayout cl26, ConstraintLayout cl27,
      ConstraintLayout cl28, ConstraintLayout cl3, ConstraintLayout cl4, ConstraintLayout cl5,
      ConstraintLayout cl6, ConstraintLayout cl7, ConstraintLayout cl8, ConstraintLayout cl9,
      ConstraintLayout clControl, ConstraintLayout clElectric, ConstraintLayout clPower,
      ConstraintLayout clTitle, ImageView ivBack, TextView ivLoad, LottieAnimationView lavCheck,
      SpinKitView sk1, SpinKitView sk10, SpinKitView sk11, SpinKitView sk12, SpinKitView sk13,
      SpinKitView sk14, SpinKitView sk15, SpinKitView sk16, SpinKitView sk17, SpinKitView sk18,
      SpinKitView sk19, SpinKitView sk2, SpinKitView sk20, SpinKitView sk21, SpinKitView sk22,
      SpinKitView sk23, SpinKitView sk24, SpinKitView sk25, SpinKitView sk26, SpinKitView sk27,
      SpinKitView sk28, SpinKitView sk3, SpinKitView sk4, SpinKitView sk5, SpinKitView sk6,
      SpinKitView sk7, SpinKitView sk8, SpinKitView sk9, TextView tv1, TextView tv10, TextView tv11,
      TextView tv12, TextView tv13, TextView tv14, TextView tv15, TextView tv16, TextView tv17,
      TextView tv18, TextView tv19, TextView tv2, TextView tv20, TextView tv21, TextView tv22,
      TextView tv23, TextView tv24, TextView tv25, TextView tv26, TextView tv27, TextView tv28,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8,
      TextView tv9, TextView tvC1, TextView tvC10, TextView tvC11, TextView tvC12, TextView tvC13,
      TextView tvC14, TextView tvC15, TextView tvC16, TextView tvC17, TextView tvC18, TextView tvC19,
      TextView tvC2, TextView tvC20, TextView tvC21, TextView tvC22, TextView tvC23, TextView tvC24,
      TextView tvC25, TextView tvC26, TextView tvC27, TextView tvC28, TextView tvC3, TextView tvC4,
      TextView tvC5, TextView tvC6, TextView tvC7, TextView tvC8, TextView tvC9,
      TextView tvPowerTitle, TextView tvRes1, TextView tvRes10, TextView tvRes11, TextView tvRes12,
      TextView tvRes13, TextView tvRes14, TextView tvRes15, TextView tvRes16, TextView tvRes17,
      TextView tvRes18, TextView tvRes19, TextView tvRes2, TextView tvRes20, TextView tvRes21,
      TextView tvRes22, TextView tvRes23, TextView tvRes24, TextView tvRes25, TextView tvRes26,
      TextView tvRes27, TextView tvRes28, TextView tvRes3, TextView tvRes4, TextView tvRes5,
      TextView tvRes6, TextView tvRes7, TextView tvRes8, TextView tvRes9, TextView tvTitleControl,
      TextView tvTitleElectric, View vControlBot, View vControlTop, View vElectricBot,
      View vElectricTop, View vPowerBot, View vPowerTop) {
    // Java requires the superclass call first. The base class records the binding component and
    // root view before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into its final field. Because the fields are final, leaving
    // any of them unassigned would stop the class from compiling.
    this.cl1 = cl1;
    this.cl10 = cl10;
    this.cl11 = cl11;
    this.cl12 = cl12;
    this.cl13 = cl13;
    this.cl14 = cl14;
    this.cl15 = cl15;
    this.cl16 = cl16;
    this.cl17 = cl17;
    this.cl18 = cl18;
    this.cl19 = cl19;
    this.cl2 = cl2;
    this.cl20 = cl20;
    this.cl21 = cl21;
    this.cl22 = cl22;
    this.cl23 = cl23;
    this.cl24 = cl24;
    this.cl25 = cl25;
    this.cl26 = cl26;
    this.cl27 = cl27;
    this.cl28 = cl28;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl8 = cl8;
    this.cl9 = cl9;
    this.clControl = clControl;
    this.clElectric = clElectric;
    this.clPower = clPower;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivLoad = ivLoad;
    this.lavCheck = lavCheck;
    this.sk1 = sk1;
    this.sk10 = sk10;
    this.sk11 = sk11;
    this.sk12 = sk12;
    this.sk13 = sk13;
    this.sk14 = sk14;
    this.sk15 = sk15;
    this.sk16 = sk16;
    this.sk17 = sk17;
    this.sk18 = sk18;
    this.sk19 = sk19;
    this.sk2 = sk2;
    this.sk20 = sk20;
    this.sk21 = sk21;
    this.sk22 = sk22;
    this.sk23 = sk23;
    this.sk24 = sk24;
    this.sk25 = sk25;
    this.sk26 = sk26;
    this.sk27 = sk27;
    this.sk28 = sk28;
    this.sk3 = sk3;
    this.sk4 = sk4;
    this.sk5 = sk5;
    this.sk6 = sk6;
    this.sk7 = sk7;
    this.sk8 = sk8;
    this.sk9 = sk9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvC1 = tvC1;
    this.tvC10 = tvC10;
    this.tvC11 = tvC11;
    this.tvC12 = tvC12;
    this.tvC13 = tvC13;
    this.tvC14 = tvC14;
    this.tvC15 = tvC15;
    this.tvC16 = tvC16;
    this.tvC17 = tvC17;
    this.tvC18 = tvC18;
    this.tvC19 = tvC19;
    this.tvC2 = tvC2;
    this.tvC20 = tvC20;
    this.tvC21 = tvC21;
    this.tvC22 = tvC22;
    this.tvC23 = tvC23;
    this.tvC24 = tvC24;
    this.tvC25 = tvC25;
    this.tvC26 = tvC26;
    this.tvC27 = tvC27;
    this.tvC28 = tvC28;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
    this.tvC5 = tvC5;
    this.tvC6 = tvC6;
    this.tvC7 = tvC7;
    this.tvC8 = tvC8;
    this.tvC9 = tvC9;
    this.tvPowerTitle = tvPowerTitle;
    this.tvRes1 = tvRes1;
    this.tvRes10 = tvRes10;
    this.tvRes11 = tvRes11;
    this.tvRes12 = tvRes12;
    this.tvRes13 = tvRes13;
    this.tvRes14 = tvRes14;
    this.tvRes15 = tvRes15;
    this.tvRes16 = tvRes16;
    this.tvRes17 = tvRes17;
    this.tvRes18 = tvRes18;
    this.tvRes19 = tvRes19;
    this.tvRes2 = tvRes2;
    this.tvRes20 = tvRes20;
    this.tvRes21 = tvRes21;
    this.tvRes22 = tvRes22;
    this.tvRes23 = tvRes23;
    this.tvRes24 = tvRes24;
    this.tvRes25 = tvRes25;
    this.tvRes26 = tvRes26;
    this.tvRes27 = tvRes27;
    this.tvRes28 = tvRes28;
    this.tvRes3 = tvRes3;
    this.tvRes4 = tvRes4;
    this.tvRes5 = tvRes5;
    this.tvRes6 = tvRes6;
    this.tvRes7 = tvRes7;
    this.tvRes8 = tvRes8;
    this.tvRes9 = tvRes9;
    this.tvTitleControl = tvTitleControl;
    this.tvTitleElectric = tvTitleElectric;
    this.vControlBot = vControlBot;
    this.vControlTop = vControlTop;
    this.vElectricBot = vElectricBot;
    this.vElectricTop = vElectricTop;
    this.vPowerBot = vPowerBot;
    this.vPowerTop = vPowerTop;
  }

  public abstract void setViewModel(@Nullable FaultCheckViewModel viewModel);

  /**
   * Returns the field directly, so the result is null before any setViewModel call or after
   * setViewModel(null).
   */
  @Nullable
  public FaultCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel. Implementations must also accept null, which leaves mBean empty.
   */
  public abstract void setBean(@Nullable CheckBean bean);

  /**
   * Returns whatever mBean currently holds, null included, with no copy or check.
   */
  @Nullable
  public CheckBean getBean() {
    return mBean;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. With
   * attachToRoot true, the new hierarchy is added to root; with false, root only supplies
   * LayoutParams for the new root view.
   */
  @NonNull
  public static ActivityFaultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_fault_check through inflateInternal and returns the binding created
   * for the new root view. The component argument is handed to that binding for any binding
   * adapters that need one.
   */
  @NonNull
  @Deprecated
  public static ActivityFaultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaultCheckBinding>inflateInternal(inflater, R.layout.activity_fault_check, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the result is detached. The caller adds binding.getRoot() to a window or
   * container itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityFaultCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with root null and attachToRoot false, so the new view gets no LayoutParams
   * from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityFaultCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaultCheckBinding>inflateInternal(inflater, R.layout.activity_fault_check, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, resolving its binding under the layout id of
   * activity_fault_check with the default component. The view must come from that layout for the
   * lookup to yield this binding type.
   */
  public static ActivityFaultCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaultCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method returns a ViewDataBinding, so the cast narrows it to this type. If the
    // view came from a different layout, the cast would fail with ClassCastException.
    return (ActivityFaultCheckBinding)bind(component, view, R.layout.activity_fault_check);
  }
}
