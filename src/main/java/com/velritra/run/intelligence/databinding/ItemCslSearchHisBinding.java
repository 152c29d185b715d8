package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;

public abstract class ItemCslSearchHisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tv1;

  protected ItemCslSearchHisBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tv1 = tv1;
  }

  @NonNull
  public static ItemCslSearchHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCslSearchHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCslSearchHisBinding>inflateInternal(inflater, R.layout.item_csl_search_his, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCslSearchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCslSearchHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCslSearchHisBinding>inflateInternal(inflater, R.layout.item_csl_search_his, null, false, component);
  }

  public static ItemCslSearchHisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCslSearchHisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCslSearchHisBinding)bind(component, view, R.layout.item_csl_search_his);
  }
}
