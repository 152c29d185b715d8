/*
 * Declares the typed binding for the image-viewer layout: one PhotoView field and a bindable
 * ImgViewViewModel slot. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_img_view, and the non-deprecated ones supply DataBindingUtil's default
 * component. setViewModel is abstract, so a subclass decides what storing a model does.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view.ImgViewViewModel;

public abstract class ActivityImgViewBinding extends ViewDataBinding {

    /**
     * PhotoView from the chrisbanes PhotoView library, an ImageView that supports zoom gestures.
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * Set by a subclass setter; getViewModel returns null until a model is stored.
     */
    @Bindable
    protected ImgViewViewModel mViewModel;

    protected ActivityImgViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PhotoView photoView) {
        // A subclass passes its number of observable slots; 0 means it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setViewModel(@Nullable ImgViewViewModel viewModel);

    @Nullable
    public ImgViewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityImgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and casts the
        // resulting binding.
        return ((ActivityImgViewBinding) (ViewDataBinding.<ActivityImgViewBinding>inflateInternal(inflater, R.layout.activity_img_view, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityImgViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached.
        return ((ActivityImgViewBinding) (ViewDataBinding.<ActivityImgViewBinding>inflateInternal(inflater, R.layout.activity_img_view, null, false, component)));
    }

    public static ActivityImgViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImgViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that is already inflated.
        return (ActivityImgViewBinding)bind(component, view, R.layout.activity_img_view);
    }
}
