/*
 * Holds typed references to the views of the dialog_pup_customer_bottom_call_with_qy layout and
 * the static entry points that inflate or wrap it. Its field names overlap with
 * DialogPupCustomerBottomCallBinding, such as clApp, clSale, ivApp and ivCancel. It is still a
 * separate type tied to a different layout resource, so code written against one binding does not
 * accept the other. inflate builds the view tree through AndroidX ViewDataBinding, and bind wraps
 * an existing tree. In both cases the library supplies the fifteen views to the protected
 * constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPupCustomerBottomCallWithQyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ConstraintLayout clSale;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSale;

  /**
   * tv1 and the numbered tvApp and tvSale text views are typed only as TextView. Any meaning
   * attached to their numbers lives in the layout, not here.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvApp1;

  @NonNull
  public final TextView tvApp11;

  @NonNull
  public final TextView tvApp2;

  @NonNull
  public final TextView tvApp3;

  @NonNull
  public final TextView tvSale1;

  @NonNull
  public final TextView tvSale11;

  @NonNull
  public final TextView tvSale2;

  @NonNull
  public final TextView tvSale3;

  /**
   * Parameters follow the fields, sorted by name character by character, so tvApp11 comes before
   * tvApp2 and tvSale11 before tvSale2. Any subclass must pass its views in exactly that order.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected DialogPupCustomerBottomCallWithQyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clApp, ConstraintLayout clSale, Guideline gl05,
      ImageView ivApp, ImageView ivCancel, ImageView ivSale, TextView tv1, TextView tvApp1,
      TextView tvApp11, TextView tvApp2, TextView tvApp3, TextView tvSale1, TextView tvSale11,
      TextView tvSale2, TextView tvSale3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApp = clApp;
    this.clSale = clSale;
    this.gl05 = gl05;
    this.ivApp = ivApp;
    this.ivCancel = ivCancel;
    this.ivSale = ivSale;
    this.tv1 = tv1;
    this.tvApp1 = tvApp1;
    this.tvApp11 = tvApp11;
    this.tvApp2 = tvApp2;
    this.tvApp3 = tvApp3;
    this.tvSale1 = tvSale1;
    this.tvSale11 = tvSale11;
    this.tvSale2 = tvSale2;
    this.tvSale3 = tvSale3;
  }

  @NonNull
  public static DialogPupCustomerBottomCallWithQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters
    // and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupCustomerBottomCallWithQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to the with_qy resource, which is what separates this binding from
    // the plain customer call binding.
    return ViewDataBinding.<DialogPupCustomerBottomCallWithQyBinding>inflateInternal(inflater, R.layout.dialog_pup_customer_bottom_call_with_qy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupCustomerBottomCallWithQyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the returned root view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupCustomerBottomCallWithQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupCustomerBottomCallWithQyBinding>inflateInternal(inflater, R.layout.dialog_pup_customer_bottom_call_with_qy, null, false, component);
  }

  public static DialogPupCustomerBottomCallWithQyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the with_qy layout. The id selects the binding to create,
    // and the cast narrows the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupCustomerBottomCallWithQyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPupCustomerBottomCallWithQyBinding)bind(component, view, R.layout.dialog_pup_customer_bottom_call_with_qy);
  }
}
