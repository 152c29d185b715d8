package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.DictBean;

/**
 * Data-binding base for item_user_info_more_follow. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ItemUserInfoMoreFollowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFollow;

  @Bindable
  protected DictBean mBean;

  protected ItemUserInfoMoreFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollow = cbFollow;
  }

  public abstract void setBean(@Nullable DictBean bean);

  @Nullable
  public DictBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemUserInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoMoreFollowBinding>inflateInternal(inflater, R.layout.item_user_info_more_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserInfoMoreFollowBinding>inflateInternal(inflater, R.layout.item_user_info_more_follow, null, false, component);
  }

  public static ItemUserInfoMoreFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserInfoMoreFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserInfoMoreFollowBinding)bind(component, view, R.layout.item_user_info_more_follow);
  }
}
