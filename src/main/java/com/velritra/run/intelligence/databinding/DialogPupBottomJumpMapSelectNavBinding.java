/*
 * Declares the typed view holder for the dialog_pup_bottom_jump_map_select_nav layout, giving
 * direct access to four TextViews named tv1, tv2, tv3 and tvCanel. The layout has no bindable
 * variables, so the class only stores views. Its static factories inflate the layout or bind an
 * existing view, and all of them route through ViewDataBinding with this layout's id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPupBottomJumpMapSelectNavBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCanel;

  /**
   * Each field is set once here, and all four are final, so the view references cannot change for
   * the life of the binding.
   */
  protected DialogPupBottomJumpMapSelectNavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv1, TextView tv2, TextView tv3, TextView tvCanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCanel = tvCanel;
  }

  @NonNull
  public static DialogPupBottomJumpMapSelectNavBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomJumpMapSelectNavBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned view stays
    // unattached.
    return ViewDataBinding.<DialogPupBottomJumpMapSelectNavBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_jump_map_select_nav, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomJumpMapSelectNavBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomJumpMapSelectNavBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogPupBottomJumpMapSelectNavBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_jump_map_select_nav, null, false, component);
  }

  public static DialogPupBottomJumpMapSelectNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomJumpMapSelectNavBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects which binding the base
    // class builds.
    return (DialogPupBottomJumpMapSelectNavBinding)bind(component, view, R.layout.dialog_pup_bottom_jump_map_select_nav);
  }
}
