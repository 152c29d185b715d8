/*
 * Declares the view fields and bindable data slot for the item_pile_pay_how layout, plus static
 * factories that inflate the layout or attach to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, which builds the concrete subclass.
 * Callers then pass a PilePayHowBean through setData, whose behaviour the subclass defines.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean;

public abstract class ItemPilePayHowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMuch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Holds the last value given to setData; getData returns it unchanged, and it may be null.
   */
  @Bindable
  protected PilePayHowBean mData;

  /**
   * The subclass passes in the views it located; they are stored in final fields, so the same
   * instances stay in use for the binding's life.
   */
  protected ItemPilePayHowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMuch, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMuch = clMuch;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setData(@Nullable PilePayHowBean data);

  @Nullable
  public PilePayHowBean getData() {
    return mData;
  }

  @NonNull
  public static ItemPilePayHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPilePayHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may still be given
    // with false so that layout parameters come from it.
    return ViewDataBinding.<ItemPilePayHowBinding>inflateInternal(inflater, R.layout.item_pile_pay_how, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPilePayHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPilePayHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemPilePayHowBinding>inflateInternal(inflater, R.layout.item_pile_pay_how, null, false, component);
  }

  public static ItemPilePayHowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPilePayHowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_pile_pay_how layout for the cast to this type to hold.
    return (ItemPilePayHowBinding)bind(component, view, R.layout.item_pile_pay_how);
  }
}
