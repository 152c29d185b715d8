/*
 * Holds typed references to the views of the dialog_sound_volume_set layout: a MyProgressBar and
 * four text views. Its static factories inflate that layout or wrap a view already inflated from
 * it, and all of them resolve to the same layout id. Overloads without a component delegate with
 * DataBindingUtil's default component, and a concrete subclass finds the views and passes them in.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.MyProgressBar;

public abstract class DialogSoundVolumeSetBinding extends ViewDataBinding {

    /**
     * Typed as the app's MyProgressBar, so the view in this slot must be that class or the
     * subclass's cast fails.
     */
    @NonNull
    public final MyProgressBar seekVolume;

    @NonNull
    public final TextView tvHidFar;

    @NonNull
    public final TextView tvHidNear;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTip;

    /**
     * A subclass must pass views in this exact order, or each field would point at the wrong view.
     */
    protected DialogSoundVolumeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyProgressBar seekVolume, TextView tvHidFar, TextView tvHidNear, TextView tvSubmit,
        TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekVolume = seekVolume;
        this.tvHidFar = tvHidFar;
        this.tvHidNear = tvHidNear;
        this.tvSubmit = tvSubmit;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogSoundVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree joins root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSoundVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below, both with the same
        // layout id.
        return ViewDataBinding.<DialogSoundVolumeSetBinding>inflateInternal(inflater, R.layout.dialog_sound_volume_set, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSoundVolumeSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSoundVolumeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view comes back detached and the caller must add it to
        // a hierarchy.
        return ViewDataBinding.<DialogSoundVolumeSetBinding>inflateInternal(inflater, R.layout.dialog_sound_volume_set, null, false, component);
    }

    public static DialogSoundVolumeSetBinding bind(@NonNull View view) {
        // For a view that is already inflated; no new inflation happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoundVolumeSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from dialog_sound_volume_set.
        return (DialogSoundVolumeSetBinding)bind(component, view, R.layout.dialog_sound_volume_set);
    }
}
