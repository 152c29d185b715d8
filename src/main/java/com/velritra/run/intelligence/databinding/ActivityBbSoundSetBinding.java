/*
 * Declares the typed view fields and view-model slot for R.layout.activity_bb_sound_set. It also
 * offers static factories that inflate that layout or bind to a view already inflated from it.
 * Each factory hands off to ViewDataBinding, which creates the concrete binding for the layout and
 * passes the views it finds into the protected constructor. A subclass supplies setViewModel.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetViewModel;

public abstract class ActivityBbSoundSetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final ConstraintLayout clBle;
    @NonNull
    public final ConstraintLayout clLock;
    @NonNull
    public final ConstraintLayout clSound;
    @NonNull
    public final ConstraintLayout clSpeed;
    @NonNull
    public final ConstraintLayout clStart;
    @NonNull
    public final ConstraintLayout clStop;
    @NonNull
    public final ConstraintLayout clUnlock;
    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final ImageView ivAllSwitch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivLockSwitch;
    @NonNull
    public final ImageView ivSound;
    @NonNull
    public final ImageView ivSoundBle;
    @NonNull
    public final ImageView ivSoundFg;
    @NonNull
    public final ImageView ivSoundSwitch;
    @NonNull
    public final ImageView ivSpeed;
    @NonNull
    public final ImageView ivSpeedSwitch;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final ImageView ivStartSwitch;
    @NonNull
    public final ImageView ivStop;
    @NonNull
    public final ImageView ivStopSwitch;
    @NonNull
    public final ImageView ivUnlock;
    @NonNull
    public final ImageView ivUnlockSwitch;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvAllTip;
    @NonNull
    public final TextView tvLock;
    @NonNull
    public final TextView tvSound;
    @NonNull
    public final TextView tvSoundTip;
    @NonNull
    public final TextView tvSoundTitle;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStop;
    @NonNull
    public final TextView tvUnlock;
    @Bindable
    protected BbSoundSetViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views are
     * matched by position only, so callers must pass them in exactly this order.
     */
    protected ActivityBbSoundSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAll, ConstraintLayout clBle, ConstraintLayout clLock,
        ConstraintLayout clSound, ConstraintLayout clSpeed, ConstraintLayout clStart,
        ConstraintLayout clStop, ConstraintLayout clUnlock, ImageView ivAll, ImageView ivAllSwitch,
        ImageView ivBack, ImageView ivBgTop, ImageView ivLock, ImageView ivLockSwitch,
        ImageView ivSound, ImageView ivSoundBle, ImageView ivSoundFg, ImageView ivSoundSwitch,
        ImageView ivSpeed, ImageView ivSpeedSwitch, ImageView ivStart, ImageView ivStartSwitch,
        ImageView ivStop, ImageView ivStopSwitch, ImageView ivUnlock, ImageView ivUnlockSwitch,
        TextView tvAll, TextView tvAllTip, TextView tvLock, TextView tvSound, TextView tvSoundTip,
        TextView tvSoundTitle, TextView tvSpeed, TextView tvStart, TextView tvStop,
        TextView tvUnlock) {
        // The base constructor must run first; every view field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAll = clAll;
        this.clBle = clBle;
        this.clLock = clLock;
        this.clSound = clSound;
        this.clSpeed = clSpeed;
        this.clStart = clStart;
        this.clStop = clStop;
        this.clUnlock = clUnlock;
        this.ivAll = ivAll;
        this.ivAllSwitch = ivAllSwitch;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivLock = ivLock;
        this.ivLockSwitch = ivLockSwitch;
        this.ivSound = ivSound;
        this.ivSoundBle = ivSoundBle;
        this.ivSoundFg = ivSoundFg;
        this.ivSoundSwitch = ivSoundSwitch;
        this.ivSpeed = ivSpeed;
        this.ivSpeedSwitch = ivSpeedSwitch;
        this.ivStart = ivStart;
        this.ivStartSwitch = ivStartSwitch;
        this.ivStop = ivStop;
        this.ivStopSwitch = ivStopSwitch;
        this.ivUnlock = ivUnlock;
        this.ivUnlockSwitch = ivUnlockSwitch;
        this.tvAll = tvAll;
        this.tvAllTip = tvAllTip;
        this.tvLock = tvLock;
        this.tvSound = tvSound;
        this.tvSoundTip = tvSoundTip;
        this.tvSoundTitle = tvSoundTitle;
        this.tvSpeed = tvSpeed;
        this.tvStart = tvStart;
        this.tvStop = tvStop;
        this.tvUnlock = tvUnlock;
    }

    /**
     * Uses the process-wide default DataBindingComponent; with attachToRoot true the new views are
     * added to root.
     */
    @NonNull
    public static ActivityBbSoundSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout through ViewDataBinding.inflateInternal with the given component, which
     * is used when binding adapters need one.
     */
    @NonNull
    @Deprecated
    public static ActivityBbSoundSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBbSoundSetBinding>inflateInternal(inflater, R.layout.activity_bb_sound_set, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static ActivityBbSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBbSoundSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so layout params from a parent are not applied.
        return ViewDataBinding.<ActivityBbSoundSetBinding>inflateInternal(inflater, R.layout.activity_bb_sound_set, null, false, component);
    }

    /**
     * For a view already inflated from this layout, with the default component.
     */
    public static ActivityBbSoundSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBbSoundSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout id and casts the result to this
        // type.
        return (ActivityBbSoundSetBinding)bind(component, view, R.layout.activity_bb_sound_set);
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public BbSoundSetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes null to clear the current model.
     */
    public abstract void setViewModel(@Nullable BbSoundSetViewModel viewModel);
}
