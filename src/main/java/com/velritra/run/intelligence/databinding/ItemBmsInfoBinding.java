/*
 * Declares the view fields of the item_bms_info layout and the static helpers that obtain a
 * binding for it, with a TlvBatteryInfo as its bindable data. inflate builds the layout from
 * R.layout.item_bms_info, while bind attaches to a view already inflated from that layout. A
 * subclass supplies setData. The constructor only stores the view references it receives, so the
 * caller's argument order decides which view becomes which field.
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
import com.velritra.run.intelligence.model.battery.TlvBatteryInfo;

public abstract class ItemBmsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDown;

  @NonNull
  public final ConstraintLayout clUsed;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gv050;

  @NonNull
  public final Guideline gv075;

  @NonNull
  public final Guideline gvTotal050;

  @NonNull
  public final Guideline gvTwo050;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvBatteryAll;

  @NonNull
  public final TextView tvLoopNum;

  @NonNull
  public final TextView tvLoopNumValue;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticebms;

  @NonNull
  public final TextView tvRemainingBatteryTag;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvStaute;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvVAll;

  @NonNull
  public final TextView tvVTag;

  @NonNull
  public final TextView tvVersion;

  /**
   * Set by a subclass's setData and returned as-is by getData; null until data is supplied.
   */
  @Bindable
  protected TlvBatteryInfo mData;

  /**
   * Arguments are matched to fields by position, so callers must pass views in exactly this order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemBmsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDown, ConstraintLayout clUsed, Guideline gl050, Guideline gv050,
      Guideline gv075, Guideline gvTotal050, Guideline gvTwo050, ImageView ivPower, View line12,
      View line13, View line2, View line3, View line4, TextView tvBatteryAll, TextView tvLoopNum,
      TextView tvLoopNumValue, TextView tvMsg1, TextView tvNotice, TextView tvNoticebms,
      TextView tvRemainingBatteryTag, TextView tvScoreValue, TextView tvSoc, TextView tvStaute,
      TextView tvTem, TextView tvVAll, TextView tvVTag, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDown = clDown;
    this.clUsed = clUsed;
    this.gl050 = gl050;
    this.gv050 = gv050;
    this.gv075 = gv075;
    this.gvTotal050 = gvTotal050;
    this.gvTwo050 = gvTwo050;
    this.ivPower = ivPower;
    this.line12 = line12;
    this.line13 = line13;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvBatteryAll = tvBatteryAll;
    this.tvLoopNum = tvLoopNum;
    this.tvLoopNumValue = tvLoopNumValue;
    this.tvMsg1 = tvMsg1;
    this.tvNotice = tvNotice;
    this.tvNoticebms = tvNoticebms;
    this.tvRemainingBatteryTag = tvRemainingBatteryTag;
    this.tvScoreValue = tvScoreValue;
    this.tvSoc = tvSoc;
    this.tvStaute = tvStaute;
    this.tvTem = tvTem;
    this.tvVAll = tvVAll;
    this.tvVTag = tvVTag;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract, so the concrete class decides whether a new value marks flags and schedules a view
   * update.
   */
  public abstract void setData(@Nullable TlvBatteryInfo data);

  @Nullable
  public TlvBatteryInfo getData() {
    return mData;
  }

  /**
   * Uses the library's default binding component; when attachToRoot is true, the new view is added
   * to root, as with LayoutInflater.
   */
  @NonNull
  public static ItemBmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_bms_info and returns its binding typed as this class.
    return ViewDataBinding.<ItemBmsInfoBinding>inflateInternal(inflater, R.layout.item_bms_info, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated detached, because the overload below passes null
   * and false.
   */
  @NonNull
  public static ItemBmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view without a parent and without
    // parent layout params.
    return ViewDataBinding.<ItemBmsInfoBinding>inflateInternal(inflater, R.layout.item_bms_info, null, false, component);
  }

  /**
   * The view must have been inflated from item_bms_info; the cast assumes the binding found for
   * that layout is of this type.
   */
  public static ItemBmsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBmsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBmsInfoBinding)bind(component, view, R.layout.item_bms_info);
  }
}
