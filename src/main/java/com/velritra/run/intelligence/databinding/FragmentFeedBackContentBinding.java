/*
 * Declares the typed binding for the feedback-content layout: final references to the add-photo
 * button, the content edit field, three photo slots and the length label, plus a bindable view
 * model slot. The inflate methods build the views from R.layout.fragment_feed_back_content, and
 * bind wraps views already built from it. Both return the concrete subclass, which implements
 * setViewModel and pushes view model values into these views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel;

public abstract class FragmentFeedBackContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddPhoto;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView itemPhotoView1;

  @NonNull
  public final ImageView itemPhotoView2;

  @NonNull
  public final ImageView itemPhotoView3;

  @NonNull
  public final TextView tvContentLength;

  /**
   * Read by getViewModel and, in the subclass, by every binding pass and click callback; it is
   * assigned only through setViewModel.
   */
  @Bindable
  protected FeedBackChildContentViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount tells the base class
   * how many observables the subclass may register.
   */
  protected FragmentFeedBackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAddPhoto, EditText editContent, ImageView itemPhotoView1,
      ImageView itemPhotoView2, ImageView itemPhotoView3, TextView tvContentLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.editContent = editContent;
    this.itemPhotoView1 = itemPhotoView1;
    this.itemPhotoView2 = itemPhotoView2;
    this.itemPhotoView3 = itemPhotoView3;
    this.tvContentLength = tvContentLength;
  }

  public abstract void setViewModel(@Nullable FeedBackChildContentViewModel viewModel);

  @Nullable
  public FeedBackChildContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false the caller adds the view
   * itself and root only supplies layout params.
   */
  @NonNull
  public static FragmentFeedBackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackContentBinding>inflateInternal(inflater, R.layout.fragment_feed_back_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFeedBackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackContentBinding>inflateInternal(inflater, R.layout.fragment_feed_back_content, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout, such as a fragment's root view, instead of
   * inflating new ones.
   */
  public static FragmentFeedBackContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBackContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBackContentBinding)bind(component, view, R.layout.fragment_feed_back_content);
  }
}
