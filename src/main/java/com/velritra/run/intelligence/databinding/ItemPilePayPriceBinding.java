/*
 * Declares the view fields and bindable data slot for the item_pile_pay_price layout, plus static
 * factories that inflate it or attach to an already inflated view. The factories go through
 * ViewDataBinding.inflateInternal or bind with that layout id to get the concrete subclass.
 * setData is left abstract for that subclass to define.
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
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayPriceBean;

public abstract class ItemPilePayPriceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Tip;

  @NonNull
  public final TextView tv2Value;

  /**
   * Holds whatever setData last stored; getData returns it unchanged and may return null.
   */
  @Bindable
  protected PilePayPriceBean mData;

  /**
   * The views arrive already located by the subclass and are kept in final fields.
   */
  protected ItemPilePayPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tv1, TextView tv2, TextView tv2Tip, TextView tv2Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2Tip = tv2Tip;
    this.tv2Value = tv2Value;
  }

  public abstract void setData(@Nullable PilePayPriceBean data);

  @Nullable
  public PilePayPriceBean getData() {
    return mData;
  }

  @NonNull
  public static ItemPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the inflated layout is added to
    // it.
    return ViewDataBinding.<ItemPilePayPriceBinding>inflateInternal(inflater, R.layout.item_pile_pay_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPilePayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned binding's root
    // to a hierarchy.
    return ViewDataBinding.<ItemPilePayPriceBinding>inflateInternal(inflater, R.layout.item_pile_pay_price, null, false, component);
  }

  public static ItemPilePayPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPilePayPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_pile_pay_price layout for the cast to this type to hold.
    return (ItemPilePayPriceBinding)bind(component, view, R.layout.item_pile_pay_price);
  }
}
