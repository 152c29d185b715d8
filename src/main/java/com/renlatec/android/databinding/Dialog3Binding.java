/*
 * Binds the dialog3 layout, a LinearLayout root with title, msg, ok and cancel text views and an
 * outLogin row. bind looks the children up one at a time inside a labeled block and leaves the
 * block at the first missing one, so the exception reports that view's id. The final public fields
 * are set only when every lookup succeeds.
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

public final class Dialog3Binding implements ViewBinding {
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

  private Dialog3Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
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
  public static Dialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in a fixed order: cancel, msg, ok, outLogin, title. If both msg and title are
      // absent, the exception names msg, because the block exits at the first null.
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

      // tabhost is the root view under a second name, so it and getRoot() return the same object.
      LinearLayout tabhost = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Dialog3Binding((LinearLayout) rootView, cancel, msg, ok, outLogin, tabhost, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
