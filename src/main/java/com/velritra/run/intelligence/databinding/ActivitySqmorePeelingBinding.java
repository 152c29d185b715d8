/*
 * Declares the typed view holder for the activity_sqmore_peeling layout. It keeps final references
 * to nine views and one bindable view model. Its static inflate and bind methods return an
 * instance whose concrete subclass the data binding library picks from that layout id. Callers
 * obtain a binding first and then call setViewModel, whose body comes from the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

/**
 * Abstract because setViewModel and the rebinding logic are left to a subclass, while the public
 * view fields stay reachable through this type.
 */
public abstract class ActivitySqmorePeelingBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout allList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clNor;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNor;

  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvSearchSelectType;

  /**
   * Holds the last value given to setViewModel. It is null until one is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass, so each field is assigned once here and
   * never changes afterwards.
   */
  protected ActivitySqmorePeelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout allList, ConstraintLayout clAll, ConstraintLayout clNor,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivNor, RecyclerView rvAllList,
      TextView tvNor, TextView tvSearchSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allList = allList;
    this.clAll = clAll;
    this.clNor = clNor;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivNor = ivNor;
    this.rvAllList = rvAllList;
    this.tvNor = tvNor;
    this.tvSearchSelectType = tvSearchSelectType;
  }

  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  @Nullable
  public SqpeelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySqmorePeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySqmorePeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqmorePeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id decides which binding class is built.
    return ViewDataBinding.<ActivitySqmorePeelingBinding>inflateInternal(inflater, R.layout.activity_sqmore_peeling, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySqmorePeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySqmorePeelingBinding>inflateInternal(inflater, R.layout.activity_sqmore_peeling, null, false, component);
  }

  @NonNull
  public static ActivitySqmorePeelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqmorePeelingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySqmorePeelingBinding)bind(component, view, R.layout.activity_sqmore_peeling);
  }
}
