/*
 * Holds typed references to the six views of the R.layout.activity_write_id_bind_store layout and
 * to the WriteIdBindStoreViewModel bound to them. It also offers static factories that either
 * inflate that layout or wrap a view tree already inflated from it. Every factory ends in the
 * ViewDataBinding base class, which builds the concrete subclass. The non-deprecated overloads
 * only add the default binding component. The view fields are final and set once, so callers reach
 * views directly instead of looking them up by id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.bind_store.WriteIdBindStoreViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityWriteIdBindStoreBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected WriteIdBindStoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from the subclass's mapped view array.
   */
  protected ActivityWriteIdBindStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etId, ImageView ivBack, ImageView ivBgTop, TextView tv3, TextView tvCheck,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tv3 = tv3;
    this.tvCheck = tvCheck;
    this.tvTip = tvTip;
  }

  /**
   * Implementations store the model and schedule a refresh of every view that depends on it.
   * Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable WriteIdBindStoreViewModel viewModel);

  @Nullable
  public WriteIdBindStoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent true the new root is added to parent. With false, parent only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityWriteIdBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteIdBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteIdBindStoreBinding>inflateInternal(inflater, R.layout.activity_write_id_bind_store, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityWriteIdBindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteIdBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteIdBindStoreBinding>inflateInternal(inflater, R.layout.activity_write_id_bind_store, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWriteIdBindStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteIdBindStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWriteIdBindStoreBinding)bind(component, view, R.layout.activity_write_id_bind_store);
  }
}
