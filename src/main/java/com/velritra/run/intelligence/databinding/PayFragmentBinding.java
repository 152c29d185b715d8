/*
 * Gives typed access to a RecyclerView and a SmartRefreshLayout inside the pay_fragment layout,
 * whose root is a RelativeLayout. inflate creates the tree and passes it to bind. bind finds both
 * views by id in order and throws, naming the first one missing, if either is absent.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;

public final class PayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  /**
   * The SmartRefreshLayout found under the id qs; it is looked up after dataRc, so a tree missing
   * both reports data_rc.
   */
  @NonNull
  public final SmartRefreshLayout qs;

  private PayFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView dataRc,
      @NonNull SmartRefreshLayout qs) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.qs = qs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. When attachToParent is true, the
    // root is added to the parent below, which then must not be null.
    View root = inflater.inflate(R.layout.pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Breaking out leaves id at the missing view's id, and only a complete pass reaches the return
    // inside the block.
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = ViewBindings.findChildViewById(rootView, id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.qs;
      SmartRefreshLayout qs = ViewBindings.findChildViewById(rootView, id);
      if (qs == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout root is
      // another type.
      return new PayFragmentBinding((RelativeLayout) rootView, dataRc, qs);
    }
    // Resolves the missing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
