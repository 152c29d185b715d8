/*
 * Declares five typed views of the dialog_comm layout and the static factories that create
 * bindings for it. The protected constructor records the views once, and all fields are final.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with R.layout.dialog_comm. The
 * bind overloads wrap an existing view. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogCommBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    protected DialogCommBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, LinearLayout ll, TextView tvMsg, TextView tvOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ll = ll;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates with the default component; if attachToRoot is true the inflated tree is added to
     * root.
     */
    @NonNull
    public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCommBinding>inflateInternal(inflater, R.layout.dialog_comm, root, attachToRoot, component);
    }

    /**
     * Creates a detached tree with a null parent; the caller must attach the returned root.
     */
    @NonNull
    public static DialogCommBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCommBinding>inflateInternal(inflater, R.layout.dialog_comm, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_comm rather than inflating again.
     */
    @NonNull
    public static DialogCommBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommBinding)bind(component, view, R.layout.dialog_comm);
    }
}
