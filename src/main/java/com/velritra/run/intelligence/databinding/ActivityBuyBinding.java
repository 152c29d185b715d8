/*
 * Gives typed access to four views of the activity_buy layout under a RelativeLayout root: a
 * TextView, a ConstraintLayout, a RecyclerView and an ImageView. inflate builds the layout and
 * passes it to bind. bind resolves each id in turn and returns a binding only when all four exist;
 * otherwise it throws with the missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  /**
   * Reachable only through bind, so every stored view has already been checked for null.
   */
  private ActivityBuyBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyBtn,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView dataRc, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.clTitle = clTitle;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but is not attached here. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id then holds the lookup that failed. For
    // example, if buy_btn and cl_title were found but data_rc was not, id is data_rc.
    missingId: {
      id = R.id.buy_btn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = ViewBindings.findChildViewById(rootView, id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new ActivityBuyBinding((RelativeLayout) rootView, buyBtn, clTitle, dataRc, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, with the resource name appended to the
    // fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
