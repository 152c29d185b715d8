package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean;

public abstract class ItemCsPileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  @NonNull
  public final TextView tvS3;

  @NonNull
  public final TextView tvSelect;

  @Bindable
  protected CSPileDetailBean mData;

  protected ItemCsPileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, TextView tvS1, TextView tvS2, TextView tvS3, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvS3 = tvS3;
    this.tvSelect = tvSelect;
  }

  public abstract void setData(@Nullable CSPileDetailBean data);

  @Nullable
  public CSPileDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCsPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCsPileDetailBinding>inflateInternal(inflater, R.layout.item_cs_pile_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCsPileDetailBinding>inflateInternal(inflater, R.layout.item_cs_pile_detail, null, false, component);
  }

  public static ItemCsPileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsPileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsPileDetailBinding)bind(component, view, R.layout.item_cs_pile_detail);
  }
}
