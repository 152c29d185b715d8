/*
 * Declares the detail address edit layout's views that other code can reach, including the
 * ClearableEditText for the address. It also holds the bindable viewModel and static inflate and
 * bind factories fixed to activity_deatil_address_modify. The constructor only stores the view
 * references, and a subclass implements setViewModel to push view model data into those views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.DeatilAddressModifyViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityDeatilAddressModifyBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    public final com.velritra.run.intelligence.view.ClearableEditText etDetailAddress;
    public final ImageView ivBack;
    public final TextView tvSave;
    public final TextView tvTag;
    public final View vLine1;
  @Bindable
  protected DeatilAddressModifyViewModel mViewModel;

  protected ActivityDeatilAddressModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ClearableEditText etDetailAddress,
      ImageView ivBack, TextView tvSave, TextView tvTag, View vLine1) {
    // _localFieldCount tells the base class how many observables the subclass can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etDetailAddress = etDetailAddress;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTag = tvTag;
    this.vLine1 = vLine1;
  }

  public abstract void setViewModel(DeatilAddressModifyViewModel viewModel);

  public DeatilAddressModifyViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityDeatilAddressModifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Hands off to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeatilAddressModifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDeatilAddressModifyBinding>inflateInternal(inflater, R.layout.activity_deatil_address_modify, root, attachToRoot, component);
  }

  public static ActivityDeatilAddressModifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeatilAddressModifyBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<ActivityDeatilAddressModifyBinding>inflateInternal(inflater, R.layout.activity_deatil_address_modify, null, false, component);
  }

  public static ActivityDeatilAddressModifyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeatilAddressModifyBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from activity_deatil_address_modify.
    return (ActivityDeatilAddressModifyBinding)bind(component, view, R.layout.activity_deatil_address_modify);
  }
}
