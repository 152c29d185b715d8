/*
 * Holds the views and two bindable variables for the sales outlet list item: a store bean and a
 * distance already given as a string. Static factories inflate item_sales_outlets or attach to a
 * view already inflated from it. The distance is a separate variable from the bean, so the two can
 * be set and redrawn independently. The factories without a component argument use the default
 * component from DataBindingUtil.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;

abstract public class ItemSalesOutletsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton itemSaleFeedbackIcon;

  @NonNull
  public final ImageButton itemSaleNavIcon;

  @NonNull
  public final ImageButton itemSaleTelIcon;

  @NonNull
  public final ConstraintLayout salesOutletsItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * Text for the distance view. Keeping it apart from the store bean lets it change without the
   * name and address views being rewritten.
   */
  @Bindable
  protected String mDisplayDistance;

  /**
   * The store whose name and address fill those two views. A null bean leads to null texts in the
   * concrete binding.
   */
  @Bindable
  protected StoreBean mBean;

  /**
   * Parameters are stored in this order, and the subclass must cast its bindings slots to match:
   * the three icon buttons, then the root layout, then the address, distance and name texts.
   */
  protected ItemSalesOutletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton itemSaleFeedbackIcon, ImageButton itemSaleNavIcon, ImageButton itemSaleTelIcon,
      ConstraintLayout salesOutletsItem, TextView tvAddress, TextView tvDistance, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSaleFeedbackIcon = itemSaleFeedbackIcon;
    this.itemSaleNavIcon = itemSaleNavIcon;
    this.itemSaleTelIcon = itemSaleTelIcon;
    this.salesOutletsItem = salesOutletsItem;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  /**
   * Each setter is abstract. The concrete binding records one dirty bit per variable, so the next
   * bind refreshes only the views tied to the variable that changed.
   */
  public abstract void setDisplayDistance(@Nullable String displayDistance);

  public abstract void setBean(@Nullable StoreBean bean);

  @Nullable
  public String getDisplayDistance() {
    return mDisplayDistance;
  }

  @Nullable
  public StoreBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned view itself.
   */
  @NonNull
  public static ItemSalesOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is deprecated but is the one the non-deprecated overload above delegates to,
    // passing the default component.
    return ViewDataBinding.<ItemSalesOutletsBinding>inflateInternal(inflater, R.layout.item_sales_outlets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is unattached and has no container layout
   * parameters.
   */
  @NonNull
  public static ItemSalesOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSalesOutletsBinding>inflateInternal(inflater, R.layout.item_sales_outlets, null, false, component);
  }

  /**
   * Expects a root view of item_sales_outlets and casts the library's result to this type.
   */
  public static ItemSalesOutletsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalesOutletsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSalesOutletsBinding)bind(component, view, R.layout.item_sales_outlets);
  }
}
