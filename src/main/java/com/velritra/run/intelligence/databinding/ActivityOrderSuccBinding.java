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
import androidx.recyclerview.widget.RecyclerView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.OrderSuccViewModel;

public abstract class ActivityOrderSuccBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ConstraintLayout clV2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Value;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv22Value;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv23Value;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv24Value;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv25Value;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv32Copy;

  @NonNull
  public final TextView tv32Value;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv33Value;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv34Value;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv35Value;

  @NonNull
  public final TextView tv36;

  @NonNull
  public final TextView tv36Value;

  @NonNull
  public final TextView tv37;

  @NonNull
  public final TextView tv37Value;

  @NonNull
  public final TextView tv38;

  @NonNull
  public final TextView tv38Value;

  @NonNull
  public final View v21;

  @NonNull
  public final View v31;

  @NonNull
  public final View v32;

  @Bindable
  protected OrderSuccViewModel mViewModel;

  protected ActivityOrderSuccBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout clTitle, ConstraintLayout clV1, ConstraintLayout clV2, ImageView ivBack, RecyclerView rv1, RecyclerView rv2, TextView tv1, TextView tv1Value, TextView tv21, TextView tv22, TextView tv22Value, TextView tv23, TextView tv23Value, TextView tv24, TextView tv24Value, TextView tv25, TextView tv25Value, TextView tv31, TextView tv32, TextView tv32Copy, TextView tv32Value, TextView tv33, TextView tv33Value, TextView tv34, TextView tv34Value, TextView tv35, TextView tv35Value, TextView tv36, TextView tv36Value, TextView tv37, TextView tv37Value, TextView tv38, TextView tv38Value, View v21, View v31, View v32) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clTitle = clTitle;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.ivBack = ivBack;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tv1 = tv1;
    this.tv1Value = tv1Value;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv22Value = tv22Value;
    this.tv23 = tv23;
    this.tv23Value = tv23Value;
    this.tv24 = tv24;
    this.tv24Value = tv24Value;
    this.tv25 = tv25;
    this.tv25Value = tv25Value;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv32Copy = tv32Copy;
    this.tv32Value = tv32Value;
    this.tv33 = tv33;
    this.tv33Value = tv33Value;
    this.tv34 = tv34;
    this.tv34Value = tv34Value;
    this.tv35 = tv35;
    this.tv35Value = tv35Value;
    this.tv36 = tv36;
    this.tv36Value = tv36Value;
    this.tv37 = tv37;
    this.tv37Value = tv37Value;
    this.tv38 = tv38;
    this.tv38Value = tv38Value;
    this.v21 = v21;
    this.v31 = v31;
    this.v32 = v32;
  }

  public abstract void setViewModel(@Nullable OrderSuccViewModel viewModel);

  @Nullable
  public OrderSuccViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSuccBinding>inflateInternal(inflater, R.layout.activity_order_succ, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSuccBinding>inflateInternal(inflater, R.layout.activity_order_succ, null, false, component);
  }

  public static ActivityOrderSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSuccBinding)bind(component, view, R.layout.activity_order_succ);
  }
}
