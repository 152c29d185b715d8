/*
 * Declares the binding for the item_feed_back_type_btn layout. It has one Button field plus two
 * bound variables, a DictBean and an ImmediatelyFeedBackViewModel. Each variable has an abstract
 * setter left to an implementing class and a plain getter. The static inflate and bind overloads
 * all resolve to the item_feed_back_type_btn layout id, and the short forms pass DataBindingUtil's
 * default component.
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
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;

public abstract class ItemFeedBackTypeBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFeedBackType;

  /**
   * The dict entry for this button, null until an implementation of setBean stores one.
   */
  @Bindable
  protected DictBean mBean;

  /**
   * Returned as-is by getViewModel, and null until an implementation of setViewModel stores one.
   */
  @Bindable
  protected ImmediatelyFeedBackViewModel mViewModel;

  /**
   * The Button arrives already resolved from the inflated view, and being final, the field is
   * never reassigned.
   */
  protected ItemFeedBackTypeBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFeedBackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedBackType = btnFeedBackType;
  }

  public abstract void setBean(@Nullable DictBean bean);

  @Nullable
  public DictBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(
      @Nullable ImmediatelyFeedBackViewModel viewModel);

  @Nullable
  public ImmediatelyFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFeedBackTypeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackTypeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<ItemFeedBackTypeBtnBinding>inflateInternal(inflater, R.layout.item_feed_back_type_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackTypeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackTypeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemFeedBackTypeBtnBinding>inflateInternal(inflater, R.layout.item_feed_back_type_btn, null, false, component);
  }

  public static ItemFeedBackTypeBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackTypeBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_feed_back_type_btn layout, and the
    // result is cast to this type.
    return (ItemFeedBackTypeBtnBinding)bind(component, view, R.layout.item_feed_back_type_btn);
  }
}
