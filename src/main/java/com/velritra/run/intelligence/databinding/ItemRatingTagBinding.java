/*
 * Defines the typed binding for item_rating_tag. It keeps a root ConstraintLayout, five ImageViews
 * ivS1 to ivS5 and two TextViews as final fields, plus one bindable EvaluateTagBean. A caller
 * inflates or binds the layout through the static factories and then calls setBean.
 * ItemRatingTagBindingImpl uses the bean's tag score to fill the five images and the result text,
 * and uses its tag name for the title.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean;

public abstract class ItemRatingTagBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivS1;

    @NonNull
    public final ImageView ivS2;

    @NonNull
    public final ImageView ivS3;

    @NonNull
    public final ImageView ivS4;

    @NonNull
    public final ImageView ivS5;

    @NonNull
    public final TextView tvRes2;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Only the subclass's setBean assigns this field, and getBean returns it as is, possibly null.
     */
    @Bindable
    protected EvaluateTagBean mBean;

    /**
     * The five ImageViews arrive here already sorted into ivS1 to ivS5 by the subclass, and the
     * subclass's slot order for them is reversed.
     */
    protected ItemRatingTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clItem, ImageView ivS1, ImageView ivS2, ImageView ivS3, ImageView ivS4,
        ImageView ivS5, TextView tvRes2, TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivS1 = ivS1;
        this.ivS2 = ivS2;
        this.ivS3 = ivS3;
        this.ivS4 = ivS4;
        this.ivS5 = ivS5;
        this.tvRes2 = tvRes2;
        this.tvTitle2 = tvTitle2;
    }

    public abstract void setBean(@Nullable EvaluateTagBean bean);

    @Nullable
    public EvaluateTagBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemRatingTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRatingTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters for the inflated item.
        return ViewDataBinding.<ItemRatingTagBinding>inflateInternal(inflater, R.layout.item_rating_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatingTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRatingTagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the item has no container layout parameters yet.
        return ViewDataBinding.<ItemRatingTagBinding>inflateInternal(inflater, R.layout.item_rating_tag, null, false, component);
    }

    public static ItemRatingTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRatingTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the concrete binding, and the cast assumes view was inflated from
        // item_rating_tag.
        return (ItemRatingTagBinding)bind(component, view, R.layout.item_rating_tag);
    }
}
