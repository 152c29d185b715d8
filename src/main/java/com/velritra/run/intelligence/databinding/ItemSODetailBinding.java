/*
 * Declares fourteen view fields and a bindable Row slot for the item_s_o_detail layout: two
 * constraint layouts, a rounded header image, seven other image views including a numbered series
 * of five, and four text views. It also offers static factories that inflate the layout or attach
 * to an existing view. Each factory reaches ViewDataBinding.inflateInternal or bind with the
 * layout id to build the concrete subclass, which locates the views, passes them to the
 * constructor and defines setData.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row;

public abstract class ItemSODetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivIv;

  /**
   * ivS1 to ivS5 form a numbered series of five image views, which the subclass binds together
   * with their positions.
   */
  @NonNull
  public final ImageView ivS1;

  @NonNull
  public final ImageView ivS2;

  @NonNull
  public final ImageView ivS3;

  @NonNull
  public final ImageView ivS4;

  @NonNull
  public final ImageView ivS5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRat1;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last Row stored by setData; getData returns it unchanged, and it may be null.
   */
  @Bindable
  protected Row mData;

  /**
   * The parameter order is the order in which the subclass passes the located views, so the two
   * must match.
   */
  protected ItemSODetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRating, ImageView iv1,
      RoundedImageView ivHeader, ImageView ivIv, ImageView ivS1, ImageView ivS2, ImageView ivS3,
      ImageView ivS4, ImageView ivS5, TextView tvContent, TextView tvNick, TextView tvRat1,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRating = clRating;
    this.iv1 = iv1;
    this.ivHeader = ivHeader;
    this.ivIv = ivIv;
    this.ivS1 = ivS1;
    this.ivS2 = ivS2;
    this.ivS3 = ivS3;
    this.ivS4 = ivS4;
    this.ivS5 = ivS5;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvRat1 = tvRat1;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable Row data);

  @Nullable
  public Row getData() {
    return mData;
  }

  @NonNull
  public static ItemSODetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSODetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ItemSODetailBinding>inflateInternal(inflater, R.layout.item_s_o_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSODetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSODetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ItemSODetailBinding>inflateInternal(inflater, R.layout.item_s_o_detail, null, false, component);
  }

  public static ItemSODetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSODetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of an item_s_o_detail layout.
    return (ItemSODetailBinding)bind(component, view, R.layout.item_s_o_detail);
  }
}
