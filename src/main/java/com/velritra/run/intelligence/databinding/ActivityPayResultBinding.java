/*
 * View-binding wrapper for activity_pay_result. It looks up eight required child views under a
 * RelativeLayout root and exposes them as final fields. inflate builds the view tree and delegates
 * to bind, which checks each id in turn and constructs the object only when all are present. A
 * missing view ends the lookup at the first gap and becomes a NullPointerException naming that
 * resource. The layout and this class must therefore keep the same ids.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backRed;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView resultGif;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTextInside;

  /**
   * Private, so bind is the only creator, and it runs only after every view was found non-null.
   */
  private ActivityPayResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView backRed,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView payText,
      @NonNull ImageView resultGif, @NonNull ImageView resultImg, @NonNull TextView resultText,
      @NonNull TextView resultTextInside) {
    this.rootView = rootView;
    this.backRed = backRed;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.payText = payText;
    this.resultGif = resultGif;
    this.resultImg = resultImg;
    this.resultText = resultText;
    this.resultTextInside = resultTextInside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives this layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, going straight to the error path
    // below.
    missingId: {
      id = R.id.back_red;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      TextView backRed = ViewBindings.findChildViewById(rootView, id);
      if (backRed == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.result_gif;
      ImageView resultGif = ViewBindings.findChildViewById(rootView, id);
      if (resultGif == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_text_inside;
      TextView resultTextInside = ViewBindings.findChildViewById(rootView, id);
      if (resultTextInside == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityPayResultBinding((RelativeLayout) rootView, backRed, clTitle, ivBack,
          payText, resultGif, resultImg, resultText, resultTextInside);
    }
    // For example, if result_gif is absent, id is R.id.result_gif, and getResourceName yields its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
