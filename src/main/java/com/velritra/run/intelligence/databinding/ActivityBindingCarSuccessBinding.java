/*
 * Holds the typed handles to the views of the activity_binding_car_success layout and the slot for
 * its BindSuccessViewModel, and offers static ways to obtain them. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that
 * was already inflated. ActivityBindingCarSuccessBindingImpl implements setViewModel and does the
 * image loading and click wiring; this class only stores the views its constructor is given.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindSuccessViewModel;

public abstract class ActivityBindingCarSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bindCarBgLogo;

  @NonNull
  public final ImageView bindCarVehicle;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected BindSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, one in the Impl. The
   * views are stored in the order this signature lists them.
   */
  protected ActivityBindingCarSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bindCarBgLogo, ImageView bindCarVehicle, Button btnHome,
      ConstraintLayout clTitle, ConstraintLayout constraintLayout, ImageView imageView,
      ImageView imageView2, ImageView ivBack, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindCarBgLogo = bindCarBgLogo;
    this.bindCarVehicle = bindCarVehicle;
    this.btnHome = btnHome;
    this.clTitle = clTitle;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.textView6 = textView6;
  }

  /**
   * The Impl stores the model and queues a rebind; with null, the vehicle image is loaded from a
   * null value.
   */
  public abstract void setViewModel(@Nullable BindSuccessViewModel viewModel);

  @Nullable
  public BindSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingCarSuccessBinding>inflateInternal(inflater, R.layout.activity_binding_car_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingCarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityBindingCarSuccessBinding>inflateInternal(inflater, R.layout.activity_binding_car_success, null, false, component);
  }

  public static ActivityBindingCarSuccessBinding bind(@NonNull View view) {
    // Works only for a view inflated from activity_binding_car_success, because the overload below
    // casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingCarSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindingCarSuccessBinding)bind(component, view, R.layout.activity_binding_car_success);
  }
}
