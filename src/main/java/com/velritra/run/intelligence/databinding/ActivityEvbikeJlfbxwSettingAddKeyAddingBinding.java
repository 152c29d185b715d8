package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingViewModel;

/**
 * Abstract binding for the add_key_adding layout. The view fields are fixed once in the
 * constructor, and the Impl subclass supplies setViewModel and the rebind logic.
 */
public abstract class ActivityEvbikeJlfbxwSettingAddKeyAddingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LottieAnimationView lavAdd;

  @NonNull
  public final TextView tvTitleC;

  @NonNull
  public final TextView tvTitleTip;

  @Bindable
  protected EVBikeJlfbxwSettingAddKeyAddingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The Impl passes 1, for
   * viewModel.cunDownNum.
   */
  protected ActivityEvbikeJlfbxwSettingAddKeyAddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, LottieAnimationView lavAdd,
      TextView tvTitleC, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.lavAdd = lavAdd;
    this.tvTitleC = tvTitleC;
    this.tvTitleTip = tvTitleTip;
  }

  @NonNull
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, so it matches the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @param root     the root view of the layout
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, Object _bindingComponent) {
    // There is no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_jlfbxw_setting_add_key_adding, null, false, _bindingComponent);
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @param root     the root view of the layout
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_jlfbxw_setting_add_key_adding, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding bind(@NonNull View view) {
    // view must be the root of activity_evbike_jlfbxw_setting_add_key_adding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the root view of the layout and Returns the Binding class for a particular layout after binding them to the viewModel if the binding is found in the mapper
   * It returns null otherwise.
   * It is convenient when setting adapter of list view or recyclerView
   *
   * @param view The root View of the layout
   * @return The Binding Object or null if the binding not found
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeJlfbxwSettingAddKeyAddingBinding bind(@NonNull View view,
      Object _bindingComponent) {
    // The cast holds only for views inflated from this layout id.
    return (ActivityEvbikeJlfbxwSettingAddKeyAddingBinding)bind(_bindingComponent, view, R.layout.activity_evbike_jlfbxw_setting_add_key_adding);
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(
      @Nullable EVBikeJlfbxwSettingAddKeyAddingViewModel viewModel);

  @Nullable
  public EVBikeJlfbxwSettingAddKeyAddingViewModel getViewModel() {
    return mViewModel;
  }
}
