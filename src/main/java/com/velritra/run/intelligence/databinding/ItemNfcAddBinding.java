/*
 * Declares the view fields and the single bindable variable, a UserKeysData, for the item_nfc_add
 * layout. It also provides inflate and bind factories that end in ViewDataBinding.inflateInternal
 * or bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass implements setData and fills
 * the four fields through the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;

public abstract class ItemNfcAddBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final Guideline gl5;
    @NonNull
    public final ImageView ivDevicePhoto;
    @NonNull
    public final TextView tvName;

    /**
     * Read by getData and set by the subclass's setData, which also requests a rebind.
     */
    @Bindable
    protected NFCByQgjBean.ContentData.UserKeysData mData;

    /**
     * Fields are assigned in parameter order, so the subclass must pass the views in that same
     * order.
     */
    protected ItemNfcAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto,
                                TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.gl5 = gl5;
        this.ivDevicePhoto = ivDevicePhoto;
        this.tvName = tvName;
    }

    /**
     * Left abstract so the subclass can mark the value dirty and schedule binding when it is set.
     */
    public abstract void setData(@Nullable NFCByQgjBean.ContentData.UserKeysData Data);

    public NFCByQgjBean.ContentData.UserKeysData getData() {
        return mData;
    }

    @NonNull
    public static ItemNfcAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNfcAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNfcAddBinding>inflateInternal(inflater, R.layout.item_nfc_add, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNfcAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNfcAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root view gets no layout params from a container.
        return ViewDataBinding.<ItemNfcAddBinding>inflateInternal(inflater, R.layout.item_nfc_add, null, false, component);
    }

    public static ItemNfcAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNfcAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of item_nfc_add.
        return (ItemNfcAddBinding)bind(component, view, R.layout.item_nfc_add);
    }
}
