/*
 * Binds the dialog8 layout, which has the same view ids and types as dialog3: a LinearLayout root
 * carrying title, msg, ok, cancel and an outLogin row. The inflate overloads build the tree from
 * the layout resource and route it through bind. bind resolves each child id in order and gives up
 * at the first absent one with a NullPointerException naming it, so callers get either a fully
 * filled binding or an exception.
 */
package com.renlatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlatec.android.R;

public final class Dialog8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout outLogin;

  @NonNull
  public final LinearLayout tabhost;

  @NonNull
  public final TextView title;

  private Dialog8Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView msg, @NonNull TextView ok, @NonNull LinearLayout outLogin,
      @NonNull LinearLayout tabhost, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.msg = msg;
    this.ok = ok;
    this.outLogin = outLogin;
    this.tabhost = tabhost;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case and the manual addView is used instead, so the
    // root is attached only when the caller asks.
    View root = inflater.inflate(R.layout.dialog8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.outLogin;
      LinearLayout outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      // tabhost is not searched by id; it is the root cast to LinearLayout, the same object
      // getRoot() returns.
      LinearLayout tabhost = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Dialog8Binding((LinearLayout) rootView, cancel, msg, ok, outLogin, tabhost, title);
    }
    // id here holds whichever of the five lookups failed, for example R.id.ok when cancel and msg
    // were found but ok was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
