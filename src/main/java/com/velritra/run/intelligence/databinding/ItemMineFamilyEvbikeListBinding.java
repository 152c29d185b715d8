/*
 * Declares the binding for an e-bike list item. It holds public final references to the content
 * layout, guideline, bike image, name and unbind texts, and the buy date and cumulative travel
 * label/value pairs. It also has a bindable UserCarBean. inflate and bind build the concrete
 * subclass for the family e-bike list layout through ViewDataBinding, and overloads without a
 * component fall back to DataBindingUtil's default. setBean is left to that subclass.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;

public abstract class ItemMineFamilyEvbikeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivEvbike;

  /**
   * Label and value views come in pairs: tvBuyDate with tvBuyDateValue, and tvCumulativeTravel
   * with tvCumulativeTravelValue.
   */
  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyDateValue;

  @NonNull
  public final TextView tvCumulativeTravel;

  @NonNull
  public final TextView tvCumulativeTravelValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Bindable car bean returned by getBean and assigned by the subclass.
   */
  @Bindable
  protected UserCarBean mBean;

  protected ItemMineFamilyEvbikeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivEvbike,
      TextView tvBuyDate, TextView tvBuyDateValue, TextView tvCumulativeTravel,
      TextView tvCumulativeTravelValue, TextView tvName, TextView tvUnbind) {
    // The parent constructor runs first. All nine view references are then assigned in parameter
    // order, so a caller must pass the views in that exact order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivEvbike = ivEvbike;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyDateValue = tvBuyDateValue;
    this.tvCumulativeTravel = tvCumulativeTravel;
    this.tvCumulativeTravelValue = tvCumulativeTravelValue;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  public abstract void setBean(@Nullable UserCarBean Bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMineFamilyEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFamilyEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout parameters and the inflated item is returned
    // detached, as a list adapter expects.
    return ViewDataBinding.<ItemMineFamilyEvbikeListBinding>inflateInternal(inflater, R.layout.item_mine_family_evbike_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineFamilyEvbikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFamilyEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so container layout parameters are applied only when the item is
    // added later.
    return ViewDataBinding.<ItemMineFamilyEvbikeListBinding>inflateInternal(inflater, R.layout.item_mine_family_evbike_list, null, false, component);
  }

  public static ItemMineFamilyEvbikeListBinding bind(@NonNull View view) {
    // The view must be the root of the family e-bike list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFamilyEvbikeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for that layout id, cast to this type.
    return (ItemMineFamilyEvbikeListBinding)bind(component, view, R.layout.item_mine_family_evbike_list);
  }
}
