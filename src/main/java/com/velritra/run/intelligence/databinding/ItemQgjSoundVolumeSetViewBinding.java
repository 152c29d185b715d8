/*
 * Defines the typed binding for the item_qgj_sound_volume_set_view layout. It keeps a root
 * ConstraintLayout, an ImageView and two TextViews as final fields, plus one bindable
 * ReadVolumeBean. A caller inflates or binds through the static factories and then calls setBean.
 * ItemQgjSoundVolumeSetViewBindingImpl stores the bean and, on the next rebind, turns its volume
 * and type into the icon, the volume text and the name.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;

public abstract class ItemQgjSoundVolumeSetViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final TextView tvSoundSetTimeStart;

    @NonNull
    public final TextView tvStart;

    /**
     * The subclass's setBean writes this field, and it is read back unchanged by getBean.
     */
    @Bindable
    protected ReadVolumeBean mBean;

    protected ItemQgjSoundVolumeSetViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clContent, ImageView ivStart,
        TextView tvSoundSetTimeStart, TextView tvStart) {
        // The subclass passes a local field count of 0 because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivStart = ivStart;
        this.tvSoundSetTimeStart = tvSoundSetTimeStart;
        this.tvStart = tvStart;
    }

    public abstract void setBean(@Nullable ReadVolumeBean bean);

    @Nullable
    public ReadVolumeBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemQgjSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQgjSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout parameters, and the returned root
        // view stays detached.
        return ViewDataBinding.<ItemQgjSoundVolumeSetViewBinding>inflateInternal(inflater, R.layout.item_qgj_sound_volume_set_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQgjSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQgjSoundVolumeSetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view has no container layout parameters yet.
        return ViewDataBinding.<ItemQgjSoundVolumeSetViewBinding>inflateInternal(inflater, R.layout.item_qgj_sound_volume_set_view, null, false, component);
    }

    public static ItemQgjSoundVolumeSetViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQgjSoundVolumeSetViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides which concrete binding is created, and the cast assumes view came
        // from item_qgj_sound_volume_set_view.
        return (ItemQgjSoundVolumeSetViewBinding)bind(component, view, R.layout.item_qgj_sound_volume_set_view);
    }
}
