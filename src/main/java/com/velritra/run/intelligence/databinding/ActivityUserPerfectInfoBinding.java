/*
 * Declares typed references to the views of the activity_user_perfect_info layout (an editable
 * name field, a rounded header image, address, birthday and gender rows and divider views) and a
 * UserPerfectInfoViewModel variable. Its static factories inflate that layout or attach to an
 * existing view. Each factory that takes no component passes DataBindingUtil's default component
 * to its deprecated twin, and the concrete subclass provides setViewModel and the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityUserPerfectInfoBinding extends ViewDataBinding {
  public final ConstraintLayout clTitle;
  public final ClearableEditText etName;
  public final ImageView ivBack;
  public final RoundedImageView ivHeader;
  public final ImageView ivHeaderAdd;
  public final LinearLayout llAddress;
  public final TextView tvAddressTag;
  public final TextView tvArea;
  public final TextView tvBirthday;
  public final TextView tvBirthdayTag;
  public final TextView tvCity;
  public final TextView tvGender;
  public final TextView tvGenderTag;
  public final TextView tvNameTag;
  public final TextView tvNext;
  public final TextView tvProvince;
  public final TextView tvTag;
  public final TextView tvTitle;
  public final View vLine1;
  public final View vLine2;
  public final View vLine3;
  public final View vLine4;
  public final View vView;
  @Bindable
  protected UserPerfectInfoViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, because each one is assigned
   * to the final field of the same name and a swap of two same-typed views would go unnoticed.
   */
  protected ActivityUserPerfectInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ClearableEditText etName, ImageView ivBack,
      RoundedImageView ivHeader, ImageView ivHeaderAdd, LinearLayout llAddress,
      TextView tvAddressTag, TextView tvArea, TextView tvBirthday, TextView tvBirthdayTag,
      TextView tvCity, TextView tvGender, TextView tvGenderTag, TextView tvNameTag, TextView tvNext,
      TextView tvProvince, TextView tvTag, TextView tvTitle, View vLine1, View vLine2, View vLine3,
      View vLine4, View vView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderAdd = ivHeaderAdd;
    this.llAddress = llAddress;
    this.tvAddressTag = tvAddressTag;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvCity = tvCity;
    this.tvGender = tvGender;
    this.tvGenderTag = tvGenderTag;
    this.tvNameTag = tvNameTag;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vView = vView;
  }

  public static ActivityUserPerfectInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the new root is added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPerfectInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityUserPerfectInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_perfect_info, root, attachToRoot, component);
  }

  public static ActivityUserPerfectInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPerfectInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attach is false, so the root is neither attached nor given layout
    // params from a parent.
    return (ActivityUserPerfectInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_perfect_info, null, false, component);
  }

  public static ActivityUserPerfectInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPerfectInfoBinding bind(View view, Object component) {
    // Attaches to a view that is already inflated instead of inflating a new one, checked against
    // the activity_user_perfect_info layout id.
    return (ActivityUserPerfectInfoBinding)bind(component, view, R.layout.activity_user_perfect_info);
  }

  /**
   * The implementing class stores the model and schedules the UI refresh.
   */
  public abstract void setViewModel(UserPerfectInfoViewModel viewModel);

  public UserPerfectInfoViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }
}
