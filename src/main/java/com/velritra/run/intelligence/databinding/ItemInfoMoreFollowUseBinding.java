/*
 * Declares the binding for the item_info_more_follow_use layout. It exposes a TextView named
 * cbFollow, the ConstraintLayout clFollow and the Guideline gl050, and holds a DictUseBean
 * variable. The static factories inflate the layout or bind an existing view. Factories without a
 * component argument forward DataBindingUtil's default component, and the concrete subclass fills
 * in setBean.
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

import com.velritra.run.intelligence.model.user_info.bean.DictUseBean;

public abstract class ItemInfoMoreFollowUseBinding extends ViewDataBinding {

    /**
     * A plain TextView; the subclass styles it by selection and fills it with the inner bean's
     * label.
     */
    @NonNull
    public final android.widget.TextView cbFollow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFollow;
    /**
     * Held as a view reference only; no binding expression reads or writes it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl050;

    @Bindable
    protected DictUseBean mBean;

    protected ItemInfoMoreFollowUseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cbFollow
        , androidx.constraintlayout.widget.ConstraintLayout clFollow
        , androidx.constraintlayout.widget.Guideline gl050
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFollow = cbFollow;
        this.clFollow = clFollow;
        this.gl050 = gl050;
    }

    /**
     * Implementations store the bean and request a rebind of the text and container.
     */
    public abstract void setBean(@Nullable DictUseBean Bean);

    @Nullable
    public DictUseBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemInfoMoreFollowUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot controls whether the inflated row is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInfoMoreFollowUseBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_info_more_follow_use, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInfoMoreFollowUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the view.
        return ViewDataBinding.<ItemInfoMoreFollowUseBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_info_more_follow_use, null, false, component);
    }
    @NonNull
    public static ItemInfoMoreFollowUseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowUseBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ItemInfoMoreFollowUseBinding)bind(component, view, com.velritra.run.intelligence.R.layout.item_info_more_follow_use);
    }
}
