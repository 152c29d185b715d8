/*
 * Declares the typed binding for layout fragment_car_msg_revision_firmware. It holds final
 * references to the layout's sections, icons, labels, divider views, scroll container and
 * SmartRefreshLayout, plus bindable bean and view model slots. Subclasses supply setBean and
 * setViewModel. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public abstract class FragmentCarMsgRevisionFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl4g;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final HorizontalScrollView hsContent;

  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tv4g;

  @NonNull
  public final TextView tv4gTitle;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvBleTitle;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvControlTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLineMsg;

  /**
   * Read by getBean, and written only by subclasses through setBean.
   */
  @Bindable
  protected FirmVersionBean mBean;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * Takes the views in a fixed order that subclasses must match when casting from their bindings
   * array. _localFieldCount is the number of observables the subclass may register.
   */
  protected FragmentCarMsgRevisionFirmwareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl4g, ConstraintLayout clBle, ConstraintLayout clControl,
      HorizontalScrollView hsContent, ImageView iv4g, ImageView ivBle, ImageView ivControl,
      SmartRefreshLayout srlList, TextView tv4g, TextView tv4gTitle, TextView tvBle, TextView tvBleTitle,
      TextView tvControl, TextView tvControlTitle, TextView tvUpdate, View vLine1, View vLine2,
      View vLineMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl4g = cl4g;
    this.clBle = clBle;
    this.clControl = clControl;
    this.hsContent = hsContent;
    this.iv4g = iv4g;
    this.ivBle = ivBle;
    this.ivControl = ivControl;
    this.srlList = srlList;
    this.tv4g = tv4g;
    this.tv4gTitle = tv4gTitle;
    this.tvBle = tvBle;
    this.tvBleTitle = tvBleTitle;
    this.tvControl = tvControl;
    this.tvControlTitle = tvControlTitle;
    this.tvUpdate = tvUpdate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLineMsg = vLineMsg;
  }

  /**
   * FragmentCarMsgRevisionFirmwareBindingImpl stores the bean, sets its dirty bit and requests a
   * rebind. The new texts therefore appear at the next executeBindings, not at once.
   */
  public abstract void setBean(@Nullable FirmVersionBean bean);

  @Nullable
  public FirmVersionBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel viewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
   * it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentCarMsgRevisionFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMsgRevisionFirmwareBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_firmware, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarMsgRevisionFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMsgRevisionFirmwareBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_firmware, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_car_msg_revision_firmware instead of inflating a
   * new one.
   */
  public static FragmentCarMsgRevisionFirmwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarMsgRevisionFirmwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from this class's layout id.
    return (FragmentCarMsgRevisionFirmwareBinding)bind(component, view, R.layout.fragment_car_msg_revision_firmware);
  }
}
