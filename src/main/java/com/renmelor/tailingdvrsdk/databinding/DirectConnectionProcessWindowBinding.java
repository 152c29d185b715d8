/*
 * Binds only the LinearLayout root of the direct_connection_process_window layout. With no child
 * fields, bind performs no id lookups and cannot fail on a missing view; it can only reject a null
 * or wrongly typed root.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;

public final class DirectConnectionProcessWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DirectConnectionProcessWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectConnectionProcessWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectConnectionProcessWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.direct_connection_process_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectConnectionProcessWindowBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently. A
    // root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DirectConnectionProcessWindowBinding((LinearLayout) rootView);
  }
}
