/*
 * Holds typed references to the sixteen views of the activity_csp_erro_report layout and to the
 * CSPErroReportViewModel bound to it. These include three photo image views, an add-photo button,
 * a clearable message field and a scan area. The static inflate and bind overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the component-taking forms,
 * which pass the fixed layout id to ViewDataBinding. A subclass must implement setViewModel and
 * pass the views in constructor order.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityCspErroReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddPhoto;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ClearableEditText etMsg;

  @NonNull
  public final ImageView itemPhotoView1;

  @NonNull
  public final ImageView itemPhotoView2;

  @NonNull
  public final ImageView itemPhotoView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vCSBg2;

  /**
   * Only the subclass's setViewModel writes this field. It is null until a model is set, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected CSPErroReportViewModel mViewModel;

  /**
   * The views are assigned positionally. Nine parameters share the ImageView or TextView types, so
   * a swapped argument compiles silently yet points a field at the wrong view.
   */
  protected ActivityCspErroReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAddPhoto, ConstraintLayout cl3,
      ConstraintLayout clScan, ClearableEditText etMsg, ImageView itemPhotoView1,
      ImageView itemPhotoView2, ImageView itemPhotoView3, ImageView ivBack, ImageView ivBgTop,
      LinearLayout llImg, TextView tv1, TextView tv2, TextView tv3, TextView tvScan,
      TextView tvTitleTip, View vCSBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.cl3 = cl3;
    this.clScan = clScan;
    this.etMsg = etMsg;
    this.itemPhotoView1 = itemPhotoView1;
    this.itemPhotoView2 = itemPhotoView2;
    this.itemPhotoView3 = itemPhotoView3;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.llImg = llImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvScan = tvScan;
    this.tvTitleTip = tvTitleTip;
    this.vCSBg2 = vCSBg2;
  }

  /**
   * The implementing subclass stores the model and triggers a rebind, and null is permitted.
   */
  public abstract void setViewModel(@Nullable CSPErroReportViewModel viewModel);

  @Nullable
  public CSPErroReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under the given parent and attaches only when attachToRoot is true, using the default
   * binding component.
   */
  @NonNull
  public static ActivityCspErroReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCspErroReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCspErroReportBinding>inflateInternal(inflater, R.layout.activity_csp_erro_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCspErroReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the caller is responsible for placing the
   * returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityCspErroReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCspErroReportBinding>inflateInternal(inflater, R.layout.activity_csp_erro_report, null, false, component);
  }

  /**
   * Wraps an existing view with the default component, for hierarchies inflated without these
   * factories.
   */
  public static ActivityCspErroReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the view to be the root of activity_csp_erro_report.
   */
  @Deprecated
  public static ActivityCspErroReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCspErroReportBinding)bind(component, view, R.layout.activity_csp_erro_report);
  }
}
