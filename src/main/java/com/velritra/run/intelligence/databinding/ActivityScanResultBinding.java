/*
 * Binds the scan-result layout to typed references to its nine required child views, with a
 * RelativeLayout as the root. Both inflate overloads inflate activity_scan_result and then call
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each child by id in a fixed order and stops at the first child it cannot find, throwing an
 * exception that names that child's id. Every field is final and is set once by the private
 * constructor, so an instance only holds references.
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

public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete RelativeLayout
   * type.
   */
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

  @NonNull
  public final TextView tvFind;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every child
   * has been found.
   */
  private ActivityScanResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView backRed,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull TextView payText,
      @NonNull ImageView resultGif, @NonNull ImageView resultImg, @NonNull TextView resultText,
      @NonNull TextView resultTextInside, @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.backRed = backRed;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.payText = payText;
    this.resultGif = resultGif;
    this.resultImg = resultImg;
    this.resultText = resultText;
    this.resultTextInside = resultTextInside;
    this.tvFind = tvFind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, and the inflater builds no
    // layout params from a parent for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // layout's own root is what reaches bind; inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.back_red;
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

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityScanResultBinding((RelativeLayout) rootView, backRed, clTitle, ivBack,
          payText, resultGif, resultImg, resultText, resultTextInside, tvFind);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
