/*
 * Gives typed access to the views of the activity_login_on layout and to the LoginOnViewModel
 * bound to it. Every static inflate and bind method hands the layout id R.layout.activity_login_on
 * to the data binding library, using the default component when the caller gives none. The object
 * returned is a subclass that supplies setViewModel. Callers inflate or bind first, then set the
 * view model so that taps can reach it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.viewmodel.LoginOnViewModel;

public abstract class ActivityLoginOnBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView svStart;

  @NonNull
  public final TextView tvLogin;

  /**
   * Holds the last view model passed to setViewModel. It is null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected LoginOnViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; this class just
   * keeps them.
   */
  protected ActivityLoginOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView svStart, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svStart = svStart;
    this.tvLogin = tvLogin;
  }

  public abstract void setViewModel(@Nullable LoginOnViewModel viewModel);

  @Nullable
  public LoginOnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOnBinding>inflateInternal(inflater, R.layout.activity_login_on, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached, so the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityLoginOnBinding>inflateInternal(inflater, R.layout.activity_login_on, null, false, component);
  }

  public static ActivityLoginOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOnBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that is already inflated instead of inflating a new one, and narrows the
    // library's general result with a cast.
    return (ActivityLoginOnBinding)bind(component, view, R.layout.activity_login_on);
  }
}
