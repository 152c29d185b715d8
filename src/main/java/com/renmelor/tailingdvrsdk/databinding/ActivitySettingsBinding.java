/*
 * Holds typed references to the views of the activity_settings layout, so screens reach them
 * without repeated lookups. A caller gets an instance from one of the inflate overloads, which
 * build the view tree, or from bind on a tree that is already inflated. Both paths end in bind,
 * which resolves every listed id in turn and hands the results to the private constructor. Either
 * all twenty child views are found and a binding is returned, or the first id that is not found
 * aborts with a NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so an instance cannot change after it is built.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts it to LinearLayout after all lookups pass, so
   * a different root element in the layout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id matches the field name, as resolved in bind, so
   * callers read them directly with no further null checks.
   */
  @NonNull
  public final LinearLayout disWifiConnect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivLocalPicture;

  @NonNull
  public final ImageView ivLocalVideo;

  @NonNull
  public final ImageView ivSdCard;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final LinearLayout llDefaultTitle;

  @NonNull
  public final LinearLayout llFormatSdCard;

  @NonNull
  public final LinearLayout llLocalPicture;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final LinearLayout llRectangle;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvConnectionInfo;

  @NonNull
  public final TextView tvFormatSdCard;

  @NonNull
  public final TextView tvJourneyTime;

  @NonNull
  public final TextView tvLabelVersion;

  @NonNull
  public final TextView tvLocalPicture;

  @NonNull
  public final TextView tvLocalVideo;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so an instance can only come from bind, which has already
   * null-checked every argument. The constructor itself stores the values without checking them.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disWifiConnect, @NonNull ImageView ivBack,
      @NonNull ImageView ivBluetooth, @NonNull ImageView ivLocalPicture,
      @NonNull ImageView ivLocalVideo, @NonNull ImageView ivSdCard, @NonNull ImageView ivVersion,
      @NonNull LinearLayout llDefaultTitle, @NonNull LinearLayout llFormatSdCard,
      @NonNull LinearLayout llLocalPicture, @NonNull LinearLayout llLocalVideo,
      @NonNull LinearLayout llRectangle, @NonNull LinearLayout llVersion,
      @NonNull TextView tvConnectionInfo, @NonNull TextView tvFormatSdCard,
      @NonNull TextView tvJourneyTime, @NonNull TextView tvLabelVersion,
      @NonNull TextView tvLocalPicture, @NonNull TextView tvLocalVideo, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.disWifiConnect = disWifiConnect;
    this.ivBack = ivBack;
    this.ivBluetooth = ivBluetooth;
    this.ivLocalPicture = ivLocalPicture;
    this.ivLocalVideo = ivLocalVideo;
    this.ivSdCard = ivSdCard;
    this.ivVersion = ivVersion;
    this.llDefaultTitle = llDefaultTitle;
    this.llFormatSdCard = llFormatSdCard;
    this.llLocalPicture = llLocalPicture;
    this.llLocalVideo = llLocalVideo;
    this.llRectangle = llRectangle;
    this.llVersion = llVersion;
    this.tvConnectionInfo = tvConnectionInfo;
    this.tvFormatSdCard = tvFormatSdCard;
    this.tvJourneyTime = tvJourneyTime;
    this.tvLabelVersion = tvLabelVersion;
    this.tvLocalPicture = tvLocalPicture;
    this.tvLocalVideo = tvLocalVideo;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same view that bind received. The LinearLayout return type narrows
   * ViewBinding.getRoot through a covariant override, so callers get the concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes no parent and no attaching. With a null parent, the inflater has nothing
   * to build LayoutParams for the XML root from.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams for the root can be built from it. attachToRoot
    // stays false and attaching, when asked for, is done by addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout lacking any required id already fails at
    // inflate time rather than on first use.
    return bind(root);
  }

  /**
   * The local id is declared outside the labelled block so that after a break it still holds the
   * id whose lookup returned null.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the error path can never report a view that was
      // already found.
      id = R.id.disWifiConnect;
      LinearLayout disWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (disWifiConnect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.ivLocalPicture;
      ImageView ivLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalPicture == null) {
        break missingId;
      }

      id = R.id.ivLocalVideo;
      ImageView ivLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalVideo == null) {
        break missingId;
      }

      id = R.id.ivSdCard;
      ImageView ivSdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSdCard == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      LinearLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      id = R.id.llFormatSdCard;
      LinearLayout llFormatSdCard = ViewBindings.findChildViewById(rootView, id);
      if (llFormatSdCard == null) {
        break missingId;
      }

      id = R.id.llLocalPicture;
      LinearLayout llLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPicture == null) {
        break missingId;
      }

      id = R.id.llLocalVideo;
      LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      id = R.id.llRectangle;
      LinearLayout llRectangle = ViewBindings.findChildViewById(rootView, id);
      if (llRectangle == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tvConnectionInfo;
      TextView tvConnectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionInfo == null) {
        break missingId;
      }

      id = R.id.tvFormatSdCard;
      TextView tvFormatSdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatSdCard == null) {
        break missingId;
      }

      id = R.id.tvJourneyTime;
      TextView tvJourneyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyTime == null) {
        break missingId;
      }

      id = R.id.tvLabelVersion;
      TextView tvLabelVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVersion == null) {
        break missingId;
      }

      id = R.id.tvLocalPicture;
      TextView tvLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPicture == null) {
        break missingId;
      }

      id = R.id.tvLocalVideo;
      TextView tvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideo == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The arguments follow constructor order, which matches field order. Several neighbours
      // share a type, so swapping two of them would still compile but would wire the wrong widgets
      // to the fields.
      return new ActivitySettingsBinding((LinearLayout) rootView, disWifiConnect, ivBack,
          ivBluetooth, ivLocalPicture, ivLocalVideo, ivSdCard, ivVersion, llDefaultTitle,
          llFormatSdCard, llLocalPicture, llLocalVideo, llRectangle, llVersion, tvConnectionInfo,
          tvFormatSdCard, tvJourneyTime, tvLabelVersion, tvLocalPicture, tvLocalVideo, tvVersion);
    }
    // This line is reached only through a break, because the success path returns inside the
    // block. For example, if the layout lacks tvVersion, all nineteen earlier lookups succeed, id
    // is R.id.tvVersion, and getResourceName yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract declared on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
