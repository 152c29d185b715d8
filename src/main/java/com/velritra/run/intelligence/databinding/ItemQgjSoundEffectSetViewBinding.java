/*
 * Defines the typed binding for the item_qgj_sound_effect_set_view layout. It keeps the layout's
 * root ConstraintLayout and three TextViews as final fields, and it holds one bindable
 * QgjSoundEffectViewBean. A caller gets an instance from an inflate or bind factory and then calls
 * setBean. ItemQgjSoundEffectSetViewBindingImpl stores that bean and writes its music info into
 * the views on the next rebind. getBean returns whatever setBean last stored, which can be null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;

public abstract class ItemQgjSoundEffectSetViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView tvSoundSetStart;

    @NonNull
    public final TextView tvSoundSetTimeStart;

    @NonNull
    public final TextView tvSoundSetTipStart;

    @Bindable
    protected QgjSoundEffectViewBean mBean;

    /**
     * The subclass calls this with views it has already taken out of the inflated layout. The
     * fields are final, so the view references never change after construction.
     */
    protected ItemQgjSoundEffectSetViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContent, TextView tvSoundSetStart,
        TextView tvSoundSetTimeStart, TextView tvSoundSetTipStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.tvSoundSetStart = tvSoundSetStart;
        this.tvSoundSetTimeStart = tvSoundSetTimeStart;
        this.tvSoundSetTipStart = tvSoundSetTipStart;
    }

    public abstract void setBean(@Nullable QgjSoundEffectViewBean bean);

    @Nullable
    public QgjSoundEffectViewBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemQgjSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which is null unless one was
        // set for the process.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQgjSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return ViewDataBinding.<ItemQgjSoundEffectSetViewBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_set_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQgjSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQgjSoundEffectSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters until
        // someone adds it to a parent.
        return ViewDataBinding.<ItemQgjSoundEffectSetViewBinding>inflateInternal(inflater, R.layout.item_qgj_sound_effect_set_view, null, false, component);
    }

    public static ItemQgjSoundEffectSetViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQgjSoundEffectSetViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id chooses which concrete binding is built for view, and the cast assumes
        // view came from item_qgj_sound_effect_set_view.
        return (ItemQgjSoundEffectSetViewBinding)bind(component, view, R.layout.item_qgj_sound_effect_set_view);
    }
}
