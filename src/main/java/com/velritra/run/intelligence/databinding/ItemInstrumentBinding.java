/*
 * Declares the typed binding for the item_instrument layout: six view references with ids, two
 * bindable variables, and static factories that inflate or bind that layout. Callers get an
 * instance through inflate or bind, and the layout resource decides which concrete subclass is
 * built. setData or setViewModel then hands values to that subclass. The getters only return what
 * the last setter stored; the subclass decides how a stored value reaches the views.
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
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem;
import com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel;

public abstract class ItemInstrumentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInstrumentBg;

  @NonNull
  public final ImageView ivAlarmBle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpTip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the layout's viewModel variable here so getViewModel can answer without the subclass;
   * null until a value is set.
   */
  @Bindable
  protected InstrumentViewModel mViewModel;

  @Bindable
  protected InstrumentItem mData;

  /**
   * Receives the views the subclass already located, each non-null per its annotation, and keeps
   * them in public finals so callers reach them directly.
   */
  protected ItemInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInstrumentBg, ImageView ivAlarmBle, TextView tvContent, TextView tvUpTip,
      TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInstrumentBg = clInstrumentBg;
    this.ivAlarmBle = ivAlarmBle;
    this.tvContent = tvContent;
    this.tvUpTip = tvUpTip;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable InstrumentViewModel viewModel);

  @Nullable
  public InstrumentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable InstrumentItem data);

  @Nullable
  public InstrumentItem getData() {
    return mData;
  }

  @NonNull
  public static ItemInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, so any custom binding adapters registered through
    // DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstrumentBinding>inflateInternal(inflater, R.layout.item_instrument, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and the caller must
    // add it to a container later.
    return ViewDataBinding.<ItemInstrumentBinding>inflateInternal(inflater, R.layout.item_instrument, null, false, component);
  }

  public static ItemInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_instrument; the cast holds because that layout id
    // selects this binding type.
    return (ItemInstrumentBinding)bind(component, view, R.layout.item_instrument);
  }
}
