/*
 * Declares the correct location layout's views that other code can reach, the bindable viewModel,
 * and static factories that inflate or bind that layout. The constructor only stores the view
 * references it is given, and setViewModel is left to a subclass that does the view updates. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CorrectLoactionViewModel;
import com.velritra.run.intelligence.view.MarkerView;

public abstract class ActivityCorrectLoactionBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clAddBg;
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    public final ImageView ivBack;
    public final com.velritra.run.intelligence.view.MarkerView ivSign;
    public final com.amap.api.maps.MapView mvAddress;
    public final TextView tvAddress;
    public final TextView tvAgainLocationAffirm;
    public final View vMiddle;
  @Bindable
  protected CorrectLoactionViewModel mViewModel;

  protected ActivityCorrectLoactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ConstraintLayout clTitle, ImageView ivBack,
      MarkerView ivSign, MapView mvAddress, TextView tvAddress, TextView tvAgainLocationAffirm,
      View vMiddle) {
    // _localFieldCount is the number of observables the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSign = ivSign;
    this.mvAddress = mvAddress;
    this.tvAddress = tvAddress;
    this.tvAgainLocationAffirm = tvAgainLocationAffirm;
    this.vMiddle = vMiddle;
  }

  public abstract void setViewModel(CorrectLoactionViewModel viewModel);

  public CorrectLoactionViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCorrectLoactionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes on root and attachToRoot unchanged, so the view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCorrectLoactionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCorrectLoactionBinding>inflateInternal(inflater, R.layout.activity_correct_loaction, root, attachToRoot, component);
  }

  public static ActivityCorrectLoactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCorrectLoactionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ActivityCorrectLoactionBinding>inflateInternal(inflater, R.layout.activity_correct_loaction, null, false, component);
  }

  public static ActivityCorrectLoactionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCorrectLoactionBinding bind(View view, Object component) {
    // The cast depends on the view coming from activity_correct_loaction, the layout id passed
    // here.
    return (ActivityCorrectLoactionBinding)bind(component, view, R.layout.activity_correct_loaction);
  }
}
