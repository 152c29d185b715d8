/*
 * Declares the data binding for the item_allpeel layout: five non-null view fields and one
 * bindable SQTheme variable, bean. Instances are created through the static inflate and bind
 * methods, which delegate to ViewDataBinding and return the concrete subclass built for this
 * layout; that subclass implements setBean and pushes the bean's values into the views. Overloads
 * without a component argument use DataBindingUtil's default component, and the deprecated
 * overloads take one explicitly.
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

import com.velritra.run.intelligence.R;
import com.cytefen.thinkride.sdk.data.SQTheme;

public abstract class ItemAllpeelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPeel;

  @NonNull
  public final TextView peelname;

  @NonNull
  public final TextView peelprice;

  @NonNull
  public final TextView purchased;

  /**
   * Set by setBean implementations, which also schedule the rebind that copies its values into the
   * views; getBean returns it as is, possibly null.
   */
  @Bindable
  protected SQTheme mBean;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the view arguments
   * arrive in the same order as the fields above.
   */
  protected ItemAllpeelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivPeel, TextView peelname, TextView peelprice,
      TextView purchased) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivPeel = ivPeel;
    this.peelname = peelname;
    this.peelprice = peelprice;
    this.purchased = purchased;
  }

  public abstract void setBean(@Nullable SQTheme bean);

  @Nullable
  public SQTheme getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAllpeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllpeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllpeelBinding>inflateInternal(inflater, R.layout.item_allpeel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllpeelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllpeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemAllpeelBinding>inflateInternal(inflater, R.layout.item_allpeel, null, false, component);
  }

  @NonNull
  public static ItemAllpeelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllpeelBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding class from the layout id, so the cast
    // holds only for a view inflated from item_allpeel.
    return (ItemAllpeelBinding)bind(component, view, R.layout.item_allpeel);
  }
}
