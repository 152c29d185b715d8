/*
 * Holds typed references to the views of the activity_evbike_msg_deatil layout and to two bindable
 * variables, a CarProblemDetailBean and an EVBikeMsgDeatilViewModel, on top of ViewDataBinding.
 * Callers get an instance through the static inflate or bind methods, which all pass this layout's
 * resource id to ViewDataBinding's inflateInternal or bind. The concrete subclass supplies the
 * setters and decides which views each variable updates. View fields are filled once in the
 * constructor and never reassigned.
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
import com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.EVBikeMsgDeatilViewModel;

public abstract class ActivityEvbikeMsgDeatilBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSysMsg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAnsTitle;

  @NonNull
  public final TextView tvAnsValue;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvDescribeValue;

  @NonNull
  public final TextView tvProblemTitle;

  @NonNull
  public final TextView tvProblemValue;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Read by getBean and written through setBean, so it stays null until a bean is set.
   */
  @Bindable
  protected CarProblemDetailBean mBean;

  @Bindable
  protected EVBikeMsgDeatilViewModel mViewModel;

  /**
   * Receives the views already found in the inflated tree, in the order the subclass unpacks them,
   * plus the count of observable slots that ViewDataBinding must track.
   */
  protected ActivityEvbikeMsgDeatilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSysMsg, ConstraintLayout clTitle, ImageView ivBack, TextView tvAnsTitle,
      TextView tvAnsValue, TextView tvDescribeTitle, TextView tvDescribeValue,
      TextView tvProblemTitle, TextView tvProblemValue, View v1, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSysMsg = clSysMsg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAnsTitle = tvAnsTitle;
    this.tvAnsValue = tvAnsValue;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvDescribeValue = tvDescribeValue;
    this.tvProblemTitle = tvProblemTitle;
    this.tvProblemValue = tvProblemValue;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  public abstract void setBean(@Nullable CarProblemDetailBean bean);

  public CarProblemDetailBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable EVBikeMsgDeatilViewModel viewModel);

  public EVBikeMsgDeatilViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root, following LayoutInflater's usual meaning.
   */
  @NonNull
  public static ActivityEvbikeMsgDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeMsgDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeMsgDeatilBinding>inflateInternal(inflater, R.layout.activity_evbike_msg_deatil, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityEvbikeMsgDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeMsgDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeMsgDeatilBinding>inflateInternal(inflater, R.layout.activity_evbike_msg_deatil, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_evbike_msg_deatil instead of inflating a new one;
   * the cast depends on the view coming from that layout.
   */
  public static ActivityEvbikeMsgDeatilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeMsgDeatilBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvbikeMsgDeatilBinding)bind(component, view, R.layout.activity_evbike_msg_deatil);
  }
}
