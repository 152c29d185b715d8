/*
 * Binds the dialog7 layout, a LinearLayout root with a title and a RecyclerView list, and exposes
 * both plus the root as tabhost. bind checks rv first and title second; the first absent one ends
 * the block and is reported by name in a NullPointerException.
 */
package com.renlatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlatec.android.R;

public final class Dialog7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tabhost;

  @NonNull
  public final TextView title;

  private Dialog7Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull LinearLayout tabhost, @NonNull TextView title) {
    this.rootView = rootView;
    this.rv = rv;
    this.tabhost = tabhost;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachment left off. addView then attaches the
    // root when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // No lookup is done for tabhost, since it is the root view cast; only rv and title can
      // trigger the missing-id path.
      LinearLayout tabhost = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new Dialog7Binding((LinearLayout) rootView, rv, tabhost, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
