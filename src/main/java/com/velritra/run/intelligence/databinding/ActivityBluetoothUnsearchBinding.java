/*
 * Holds typed references to the views of the activity_bluetooth_unsearch layout, together with the
 * BluetoothUnSearchViewModel bound to it. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. The constructor only stores the views it is
 * handed. The subclass that implements setViewModel decides which binding slot fills each field.
 * Callers get an instance from inflate or bind, then pass a view model to setViewModel, after
 * which getViewModel returns that same reference.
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
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel;

public abstract class ActivityBluetoothUnsearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl08;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Content;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Content;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Content;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Content;

  @NonNull
  public final TextView tvBindShow;

  @NonNull
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Written by the implementing setViewModel and read back by getViewModel; it is null until a
   * view model is set, and it can be set back to null.
   */
  @Bindable
  protected BluetoothUnSearchViewModel mViewModel;

  /**
   * Receives every view already located, so each final field is assigned exactly once here and
   * this class never looks views up itself; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityBluetoothUnsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, Guideline gl08, ImageView ivBack, TextView tv1, TextView tv1Content,
      TextView tv2, TextView tv2Content, TextView tv3, TextView tv3Content, TextView tv4,
      TextView tv4Content, TextView tvBindShow, TextView tvSearchAgain, TextView tvTag, View v1,
      View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl08 = gl08;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv1Content = tv1Content;
    this.tv2 = tv2;
    this.tv2Content = tv2Content;
    this.tv3 = tv3;
    this.tv3Content = tv3Content;
    this.tv4 = tv4;
    this.tv4Content = tv4Content;
    this.tvBindShow = tvBindShow;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTag = tvTag;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  public abstract void setViewModel(@Nullable BluetoothUnSearchViewModel viewModel);

  @Nullable
  public BluetoothUnSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the shared default component; with attachToRoot false, root only supplies layout
   * parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ActivityBluetoothUnsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothUnsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothUnsearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_unsearch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until a
   * caller adds it to one.
   */
  @NonNull
  public static ActivityBluetoothUnsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothUnsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothUnsearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_unsearch, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from activity_bluetooth_unsearch; the layout id
   * passed on selects the binding that is built, and the result is cast to this type.
   */
  public static ActivityBluetoothUnsearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothUnsearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBluetoothUnsearchBinding)bind(component, view, R.layout.activity_bluetooth_unsearch);
  }
}
