/*
 * Declares the typed view handles for the dialog_check_gps layout and the static entry points that
 * produce them. Each field is set once by the protected constructor, and DialogCheckGpsBindingImpl
 * supplies the views from its mapBindings slots. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_check_gps. The bind overloads wrap an
 * existing view instead. Both fall back to DataBindingUtil's default component when none is
 * passed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogCheckGpsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbRead;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl1;

    @NonNull
    public final Guideline gl50;

    @NonNull
    public final Guideline gl79;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final TextView tvRead;

    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View vAddGps;

    protected DialogCheckGpsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbRead,
            androidx.constraintlayout.widget.ConstraintLayout cl1, Guideline gl50, Guideline gl79, ImageView ivClose,
            ImageView ivContent, TextView tvRead, View vAddGps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbRead = cbRead;
        this.cl1 = cl1;
        this.gl50 = gl50;
        this.gl79 = gl79;
        this.ivClose = ivClose;
        this.ivContent = ivContent;
        this.tvRead = tvRead;
        this.vAddGps = vAddGps;
    }

    /**
     * Delegates to the four-argument overload with the default component; when attachToRoot is
     * true the inflated layout is added to root.
     */
    @NonNull
    public static DialogCheckGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckGpsBinding>inflateInternal(inflater, R.layout.dialog_check_gps, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static DialogCheckGpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckGpsBinding>inflateInternal(inflater, R.layout.dialog_check_gps, null, false, component);
    }

    /**
     * Wraps a view that is already the inflated root of dialog_check_gps rather than inflating a
     * new tree.
     */
    @NonNull
    public static DialogCheckGpsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCheckGpsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCheckGpsBinding)bind(component, view, R.layout.dialog_check_gps);
    }
}
