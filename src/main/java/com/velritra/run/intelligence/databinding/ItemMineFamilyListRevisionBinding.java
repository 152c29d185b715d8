/*
 * Holds the view references and the bean slot for the item_mine_family_list_revision layout.
 * Compared with ItemMineFamilyListBinding, it adds an ImageView, ivType, and drops the separate
 * phone and type text views. The static inflate and bind overloads fill in the default binding
 * component and end in ViewDataBinding.inflateInternal or bind for this layout. setBean is left to
 * a concrete subclass, which writes a FamilyListBean into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;

/**
 * All view fields are final and set once in the constructor, so callers can use them as soon as
 * inflate or bind returns.
 */
public abstract class ItemMineFamilyListRevisionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final RoundedImageView ivHeader;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final TextView tvCarType;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvShareRequestTime;
    @Bindable
    protected FamilyListBean mBean;

    protected ItemMineFamilyListRevisionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContent, RoundedImageView ivHeader,
        ImageView ivMore, ImageView ivType, TextView tvCarType, TextView tvNick,
        TextView tvShareRequestTime) {
        // _localFieldCount tells the base class how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivHeader = ivHeader;
        this.ivMore = ivMore;
        this.ivType = ivType;
        this.tvCarType = tvCarType;
        this.tvNick = tvNick;
        this.tvShareRequestTime = tvShareRequestTime;
    }

    /**
     * In ItemMineFamilyListRevisionBindingImpl this stores the bean, sets a dirty bit and requests
     * a rebind.
     */
    public abstract void setBean(@Nullable FamilyListBean bean);

    @Nullable
    public FamilyListBean getBean() {
        // Returns the bean from the latest setBean, or null if none has been set.
        return mBean;
    }

    @NonNull
    public static ItemMineFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's app-wide default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_mine_family_list_revision under the given parent and
        // returns its binding.
        return ViewDataBinding.<ItemMineFamilyListRevisionBinding>inflateInternal(inflater, R.layout.item_mine_family_list_revision, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMineFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListRevisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the row comes back detached and the
        // root's layout_ attributes are not turned into layout parameters.
        return ViewDataBinding.<ItemMineFamilyListRevisionBinding>inflateInternal(inflater, R.layout.item_mine_family_list_revision, null, false, component);
    }

    @NonNull
    public static ItemMineFamilyListRevisionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListRevisionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of a view inflated from
        // item_mine_family_list_revision, because the result is cast to this binding type.
        return (ItemMineFamilyListRevisionBinding)bind(component, view, R.layout.item_mine_family_list_revision);
    }
}
