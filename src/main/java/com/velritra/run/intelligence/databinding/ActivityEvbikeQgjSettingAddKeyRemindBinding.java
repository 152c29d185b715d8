/*
 * Declares typed references to seven views of one layout, plus a slot for its view model. Static
 * factories either inflate that layout or bind a view already inflated from it, and return the
 * binding through ViewDataBinding. A subclass passes the seven views into the constructor and
 * implements setViewModel; getViewModel only returns the last value stored in mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyRemindViewModel;

public abstract class ActivityEvbikeQgjSettingAddKeyRemindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuestionMsgCuntomer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvOpenAnswer;

  @NonNull
  public final TextView tvOpenTitle;

  @NonNull
  public final TextView tvTipAnswer;

  /**
   * Marked Bindable so a change to it can be announced to observers; the subclass writes it in
   * setViewModel.
   */
  @Bindable
  protected EVBikeQgjSettingAddKeyRemindViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The views arrive
   * already cast from its bindings array.
   */
  protected ActivityEvbikeQgjSettingAddKeyRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clTitle,
      ImageView ivBack, TextView tvCloseTitle, TextView tvOpenAnswer, TextView tvOpenTitle,
      TextView tvTipAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvCloseTitle = tvCloseTitle;
    this.tvOpenAnswer = tvOpenAnswer;
    this.tvOpenTitle = tvOpenTitle;
    this.tvTipAnswer = tvTipAnswer;
  }

  public abstract void setViewModel(@Nullable EVBikeQgjSettingAddKeyRemindViewModel viewModel);

  @Nullable
  public EVBikeQgjSettingAddKeyRemindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyRemindBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyRemindBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_remind, null, false, component);
  }

  public static ActivityEvbikeQgjSettingAddKeyRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (ActivityEvbikeQgjSettingAddKeyRemindBinding)bind(component, view, R.layout.activity_evbike_qgj_setting_add_key_remind);
  }
}
