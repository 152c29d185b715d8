/*
 * Holds the view references and the bean slot for the item_mine_family_list layout, and leaves
 * setBean to a concrete subclass that writes a FamilyListBean into those views. The static inflate
 * and bind overloads are the entry points. Each one fills in the default binding component and
 * ends in ViewDataBinding.inflateInternal or bind for this layout. The caller then reaches each
 * view through the public final fields.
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
 * Every view field is final and is set once by the constructor, so callers can read the fields
 * directly as soon as inflate or bind returns.
 */
public abstract class ItemMineFamilyListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final RoundedImageView ivHeader;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvCarType;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvShareRequestTime;
    @NonNull
    public final TextView tvType;
    @Bindable
    protected FamilyListBean mBean;

    protected ItemMineFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, RoundedImageView ivHeader, ImageView ivMore,
        TextView tvCarType, TextView tvNick, TextView tvPhone, TextView tvShareRequestTime,
        TextView tvType) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivHeader = ivHeader;
        this.ivMore = ivMore;
        this.tvCarType = tvCarType;
        this.tvNick = tvNick;
        this.tvPhone = tvPhone;
        this.tvShareRequestTime = tvShareRequestTime;
        this.tvType = tvType;
    }

    /**
     * In ItemMineFamilyListBindingImpl this stores the bean, sets a dirty bit and requests a
     * rebind of the views.
     */
    public abstract void setBean(@Nullable FamilyListBean bean);

    @Nullable
    public FamilyListBean getBean() {
        // Returns only what was stored by the latest setBean, or null.
        return mBean;
    }

    @NonNull
    public static ItemMineFamilyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's app-wide default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_mine_family_list under the given parent and returns the
        // binding for that layout.
        return ViewDataBinding.<ItemMineFamilyListBinding>inflateInternal(inflater, R.layout.item_mine_family_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMineFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the row comes back detached and
        // LayoutInflater does not turn the root's layout_ attributes into layout parameters.
        return ViewDataBinding.<ItemMineFamilyListBinding>inflateInternal(inflater, R.layout.item_mine_family_list, null, false, component);
    }

    @NonNull
    public static ItemMineFamilyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMineFamilyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to be the root of a view inflated from
        // item_mine_family_list, because the result is cast to this binding type.
        return (ItemMineFamilyListBinding)bind(component, view, R.layout.item_mine_family_list);
    }
}
