/*
 * Declares the three text views of an item_bind_help row and the nullable BindHelpBean that fills
 * them, with setBean left to a subclass. The inflate and bind factories all end in the data
 * binding runtime using the item_bind_help layout id. The overloads without a component argument
 * pass DataBindingUtil's default component on.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.bean.BindHelpBean;

/**
 * The root layout has no field here because the subclass holds it privately.
 */
public abstract class ItemBindHelpBinding extends ViewDataBinding {

    public final TextView tvRank;

    public final TextView tvRankContent;

    public final TextView tvRankTitle;

    /**
     * Holds whatever setBean last stored, which may be null; getBean returns it without copying.
     */
    @Bindable
    protected BindHelpBean mBean;

    /**
     * The subclass passes the views in the order tvRank, tvRankContent, tvRankTitle, which is not
     * their order in its bindings array.
     */
    protected ItemBindHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView tvRank, TextView tvRankContent, TextView tvRankTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRank = tvRank;
        this.tvRankContent = tvRankContent;
        this.tvRankTitle = tvRankTitle;
    }

    /**
     * Implementations store the bean, notify observers and schedule the text update.
     */
    public abstract void setBean(@Nullable BindHelpBean bean);

    @Nullable
    public BindHelpBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemBindHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated only in favour of the component-free overload; the work is the same.
        return ViewDataBinding.<ItemBindHelpBinding>inflateInternal(inflater, R.layout.item_bind_help, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBindHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always returns a detached row, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ItemBindHelpBinding>inflateInternal(inflater, R.layout.item_bind_help, null, false, component);
    }

    public static ItemBindHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the runtime mapping item_bind_help to this class.
        return (ItemBindHelpBinding)bind(component, view, R.layout.item_bind_help);
    }
}
