/*
 * Declares the binding for the item_info_more_follow layout: it exposes its one CheckBox, holds a
 * DictBean variable and offers static factories that inflate the layout or wrap an existing view.
 * Each factory without a component argument passes DataBindingUtil's default component on to a
 * deprecated overload, which hands the layout id to ViewDataBinding. The concrete subclass
 * supplies setBean.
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

import com.velritra.run.intelligence.model.bean.DictBean;

public abstract class ItemInfoMoreFollowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox cbFollow;

    @Bindable
    protected DictBean mBean;

    protected ItemInfoMoreFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFollow = cbFollow;
    }

    /**
     * Implementations store the bean and schedule a rebind, so the checkbox text follows it.
     */
    public abstract void setBean(@Nullable DictBean Bean);

    @Nullable
    public DictBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent; attachToRoot decides whether the new view is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInfoMoreFollowBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_info_more_follow, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving layout params and placement to
        // the caller.
        return ViewDataBinding.<ItemInfoMoreFollowBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_info_more_follow, null, false, component);
    }
    @NonNull
    public static ItemInfoMoreFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInfoMoreFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ItemInfoMoreFollowBinding)bind(component, view, com.velritra.run.intelligence.R.layout.item_info_more_follow);
    }
}
