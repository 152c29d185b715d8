package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel;

/**
 * Abstract binding for the add_key_list layout, holding thirteen view fields fixed at
 * construction. The Impl observes no fields and passes a count of 0.
 */
public abstract class ActivityEvbikeJlfbxwSettingAddKeyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentTip;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsScore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAddKey;

  @NonNull
  public final TextView tvAlreadyWithKey;

  @NonNull
  public final TextView tvAlreadyWithKeyMax;

  @NonNull
  public final TextView tvContentTipTitle;

  @NonNull
  public final TextView tvCt1;

  @Bindable
  protected EVBikeJlfbxwSettingAddKeyListViewModel mViewModel;

  /**
   * The argument order must match the order in which the Impl pulls views from its bindings array.
   * A mismatch would pass a wrongly typed view and fail its cast.
   */
  protected ActivityEvbikeJlfbxwSettingAddKeyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddBg, ConstraintLayout clContent,
      ConstraintLayout clContentTip, ConstraintLayout clTitle, ImageView ivBack,
      NestedScrollView nsScore, RecyclerView rvList, SmartRefreshLayout srlList, TextView tvAddKey,
      TextView tvAlreadyWithKey, TextView tvAlreadyWithKeyMax, TextView tvContentTipTitle,
      TextView tvCt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clContent = clContent;
    this.clContentTip = clContentTip;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.nsScore = nsScore;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvAddKey = tvAddKey;
    this.tvAlreadyWithKey = tvAlreadyWithKey;
    this.tvAlreadyWithKeyMax = tvAlreadyWithKeyMax;
    this.tvContentTipTitle = tvContentTipTitle;
    this.tvCt1 = tvCt1;
  }

  @NonNull
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding inflate(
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
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding inflate(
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
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding inflate(
      @NonNull LayoutInflater inflater, Object _bindingComponent) {
    // There is no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_jlfbxw_setting_add_key_list, null, false, _bindingComponent);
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
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_jlfbxw_setting_add_key_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding bind(@NonNull View view) {
    // view must be the root of activity_evbike_jlfbxw_setting_add_key_list.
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
  public static ActivityEvbikeJlfbxwSettingAddKeyListBinding bind(@NonNull View view,
      Object _bindingComponent) {
    // The cast holds only for views inflated from this layout id.
    return (ActivityEvbikeJlfbxwSettingAddKeyListBinding)bind(_bindingComponent, view, R.layout.activity_evbike_jlfbxw_setting_add_key_list);
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable EVBikeJlfbxwSettingAddKeyListViewModel viewModel);

  @Nullable
  public EVBikeJlfbxwSettingAddKeyListViewModel getViewModel() {
    return mViewModel;
  }
}
