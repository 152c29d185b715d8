/*
 * Declares the binding for the item_city_list_letter layout. It exposes the layout's single Button
 * as btnLetter and holds a LetterBean variable that the subclass sets. Instances come from the
 * inflate overloads or from bind on a view inflated from that layout, and getBean returns the last
 * value stored by setBean.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.LetterBean;

public abstract class ItemCityListLetterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLetter;

  @Bindable
  protected LetterBean mBean;

  /**
   * Keeps the button located by the subclass. _localFieldCount is passed through unchanged to
   * ViewDataBinding.
   */
  protected ItemCityListLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetter = btnLetter;
  }

  /**
   * The subclass stores the bean and refreshes btnLetter's text. The bean is not observed, so a
   * later change inside it needs another setBean call.
   */
  public abstract void setBean(@Nullable LetterBean bean);

  @Nullable
  public LetterBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCityListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityListLetterBinding>inflateInternal(inflater, R.layout.item_city_list_letter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityListLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null root and attachToRoot false.
    return ViewDataBinding.<ItemCityListLetterBinding>inflateInternal(inflater, R.layout.item_city_list_letter, null, false, component);
  }

  public static ItemCityListLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityListLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_city_list_letter.
    return (ItemCityListLetterBinding)bind(component, view, R.layout.item_city_list_letter);
  }
}
