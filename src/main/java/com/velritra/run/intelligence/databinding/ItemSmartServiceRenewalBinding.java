/*
 * Holds typed handles to the views of the smart-service renewal item and its bindable
 * SimPackageBean.Data variable. Static factories inflate item_smart_service_renewal or attach to a
 * view already inflated from it. The overloads without a component argument pass the default
 * component from DataBindingUtil. How the data fills the four text views is left to the concrete
 * subclass's setDataBean and bind pass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;

abstract public class ItemSmartServiceRenewalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final TextView tvHowMoney;

  @NonNull
  public final TextView tvHowMoneyOld;

  @NonNull
  public final TextView tvHowTime;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Holds the last entry given to setDataBean; getDataBean returns it and it is null until set.
   * Its type is the nested Data class of SimPackageBean.
   */
  @Bindable
  protected SimPackageBean.Data mDataBean;

  /**
   * The views are assigned in parameter order, so a subclass must pass them exactly as listed. The
   * local field count tells the base class how many observable slots to track.
   */
  protected ItemSmartServiceRenewalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecommend, Guideline gl05, TextView tvHowMoney,
      TextView tvHowMoneyOld, TextView tvHowTime, TextView tvPackageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecommend = clRecommend;
    this.gl05 = gl05;
    this.tvHowMoney = tvHowMoney;
    this.tvHowMoneyOld = tvHowMoneyOld;
    this.tvHowTime = tvHowTime;
    this.tvPackageName = tvPackageName;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the value in mDataBean so that
   * getDataBean returns it.
   */
  public abstract void setDataBean(@Nullable SimPackageBean.Data dataBean);

  @Nullable
  public SimPackageBean.Data getDataBean() {
    return mDataBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static ItemSmartServiceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartServiceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which binding class the library creates, which keeps
    // the generic cast valid.
    return ViewDataBinding.<ItemSmartServiceRenewalBinding>inflateInternal(inflater, R.layout.item_smart_service_renewal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and carries no container layout
   * parameters.
   */
  @NonNull
  public static ItemSmartServiceRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmartServiceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmartServiceRenewalBinding>inflateInternal(inflater, R.layout.item_smart_service_renewal, null, false, component);
  }

  /**
   * Expects the root view of item_smart_service_renewal and casts the library's binding for it to
   * this type.
   */
  public static ItemSmartServiceRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmartServiceRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSmartServiceRenewalBinding)bind(component, view, R.layout.item_smart_service_renewal);
  }
}
