/*
 * Gives typed access to the seven views of the dialog_agree layout and to the AgreeViewModel bound
 * to it. It also provides static factories that inflate the layout or wrap a view already inflated
 * from it. Storing a model is left to a subclass through the abstract setViewModel. getViewModel
 * reads the mViewModel field that the subclass writes. All factories end in the ViewDataBinding
 * base class, and the non-deprecated overloads supply the default binding component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.AgreeViewModel;

public abstract class DialogAgreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView noAgree;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @Bindable
  protected AgreeViewModel mViewModel;

  /**
   * Assigns each view once. _localFieldCount tells the base class how many observable slots the
   * subclass will register.
   */
  protected DialogAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noAgree, NestedScrollView nsContent, TextView tvAgree, TextView tvContent,
      TextView tvTitle, View vLeft, View vRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noAgree = noAgree;
    this.nsContent = nsContent;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  /**
   * Implementations store the model and refresh the views that depend on it. Null is accepted.
   */
  public abstract void setViewModel(@Nullable AgreeViewModel viewModel);

  @Nullable
  public AgreeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false, parent only lends its layout parameters to the new root.
   */
  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreeBinding>inflateInternal(inflater, R.layout.dialog_agree, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreeBinding>inflateInternal(inflater, R.layout.dialog_agree, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_agree instead of inflating a new one.
   */
  public static DialogAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to the base bind, and the result is cast to this type.
   */
  @Deprecated
  public static DialogAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreeBinding)bind(component, view, R.layout.dialog_agree);
  }
}
