/*
 * Holds one final reference for each id-bearing view in the fragment_evbike_jlfbxw_setting layout,
 * plus the bindable EVBikeJlfbxwSettingViewModel, so fragment code reaches views as fields instead
 * of looking them up by id. A concrete subclass hands the views to the protected constructor in a
 * fixed order and implements setViewModel, which is the only path here that writes mViewModel. The
 * static inflate and bind methods are the entry points. Their short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads, which ask
 * ViewDataBinding to inflate the layout resource, or attach to an already inflated view, and
 * return the typed binding.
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

import com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingViewModel;
import com.velritra.run.intelligence.view.MyProgressBar;

/**
 * Abstract because the view model wiring lives in a subclass. The constructor is protected, so
 * code outside this package and its subclasses cannot call it and must get an instance through
 * inflate or bind.
 */
public abstract class FragmentEvbikeJlfbxwSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAddKey;
    @NonNull
    public final ConstraintLayout clBle;
    @NonNull
    public final ConstraintLayout clCarmanager;
    @NonNull
    public final ConstraintLayout clChangeAlarm;
    @NonNull
    public final ConstraintLayout clControl;
    @NonNull
    public final ConstraintLayout clControlCheckUpdate;
    @NonNull
    public final ConstraintLayout clControlLimit;
    @NonNull
    public final ConstraintLayout clCushion;
    @NonNull
    public final ConstraintLayout clLightingSet;
    @NonNull
    public final ConstraintLayout clLock;
    @NonNull
    public final ConstraintLayout clMoreSetting;
    /**
     * clMoresetting and clMoreSetting differ only in the case of one letter, yet they are two
     * separate fields with their own adjacent constructor parameters. Passing them in swapped
     * order would still compile and would bind each name to the other's view.
     */
    @NonNull
    public final ConstraintLayout clMoresetting;
    @NonNull
    public final ConstraintLayout clNetSetting;
    @NonNull
    public final ConstraintLayout clPowerOff;
    @NonNull
    public final ConstraintLayout clSensitiveSet;
    @NonNull
    public final ConstraintLayout clSoundSet;
    @NonNull
    public final ConstraintLayout clTemple;
    @NonNull
    public final ConstraintLayout clTitle;
    /**
     * ivLocationTip here is an ImageView, while tvLocationTip further down is a TextView. The
     * prefix, not the rest of the name, tells which widget type a field holds.
     */
    @NonNull
    public final ImageView ivAddKey;
    @NonNull
    public final ImageView ivAddKeyType;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCarmanager;
    @NonNull
    public final ImageView ivCcu;
    @NonNull
    public final ImageView ivChangeAlarm;
    @NonNull
    public final ImageView ivControlLimit;
    @NonNull
    public final ImageView ivCushion;
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final ImageView ivHistoryL;
    @NonNull
    public final ImageView ivLightingSet;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivLocationTip;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivPowerOff;
    @NonNull
    public final ImageView ivRemoteControl;
    @NonNull
    public final ImageView ivRemoteControlSwitch;
    @NonNull
    public final ImageView ivResponse;
    @NonNull
    public final ImageView ivResponseSwitch;
    @NonNull
    public final ImageView ivRideSetting;
    @NonNull
    public final ImageView ivSensitiveSet;
    @NonNull
    public final ImageView ivSoundSet;
    @NonNull
    public final ImageView ivTemple;
    @NonNull
    public final ImageView ivWidget;
    /**
     * seekHid is typed as the app's own MyProgressBar rather than a platform widget, so its API
     * comes from that class. It sits between the ImageView and TextView groups in both the field
     * list and the constructor.
     */
    @NonNull
    public final MyProgressBar seekHid;
    /**
     * Many TextViews come in families sharing a stem, such as tvCushion, tvCushionTime and
     * tvCushionTip, or tvLock, tvLockTime and tvLockTip. Each suffix is a distinct view, so
     * setting text on one leaves its siblings unchanged.
     */
    @NonNull
    public final TextView tvAddKeyS;
    @NonNull
    public final TextView tvAddKeyTip;
    @NonNull
    public final TextView tvCarmanager;
    @NonNull
    public final TextView tvCarmanagerS;
    @NonNull
    public final TextView tvCarmanagerTip;
    @NonNull
    public final TextView tvCcu;
    @NonNull
    public final TextView tvChangeAlarmS;
    @NonNull
    public final TextView tvChangeAlarmTip;
    @NonNull
    public final TextView tvControlLimitS;
    @NonNull
    public final TextView tvControlTitle;
    @NonNull
    public final TextView tvCushion;
    @NonNull
    public final TextView tvCushionTime;
    @NonNull
    public final TextView tvCushionTip;
    @NonNull
    public final TextView tvFourGtip;
    @NonNull
    public final TextView tvHidFar;
    @NonNull
    public final TextView tvHidNear;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvHistoryTip;
    @NonNull
    public final TextView tvLightingSet;
    @NonNull
    public final TextView tvLightingSetTime;
    @NonNull
    public final TextView tvLightingSetTip;
    /**
     * tvLocationTip, tvLocationTipT and tvLocationTipTip are three separate TextViews whose names
     * nest inside one another; match the exact name when changing one of them.
     */
    @NonNull
    public final TextView tvLocationTip;
    @NonNull
    public final TextView tvLocationTipT;
    @NonNull
    public final TextView tvLocationTipTip;
    @NonNull
    public final TextView tvLock;
    @NonNull
    public final TextView tvLockTime;
    @NonNull
    public final TextView tvLockTip;
    @NonNull
    public final TextView tvMoresetting;
    @NonNull
    public final TextView tvPowerOff;
    @NonNull
    public final TextView tvPowerOffTime;
    @NonNull
    public final TextView tvPowerOffTip;
    @NonNull
    public final TextView tvQgjHidOpen;
    @NonNull
    public final TextView tvRemoteControl;
    @NonNull
    public final TextView tvRemoteControlTip;
    @NonNull
    public final TextView tvResponse;
    @NonNull
    public final TextView tvResponseTip;
    @NonNull
    public final TextView tvRideSetting;
    @NonNull
    public final TextView tvRideSettingTime;
    @NonNull
    public final TextView tvSensitiveSet;
    @NonNull
    public final TextView tvSensitiveSetTime;
    @NonNull
    public final TextView tvSensitiveSetTip;
    @NonNull
    public final TextView tvSoundSet;
    @NonNull
    public final TextView tvSoundSetTime;
    @NonNull
    public final TextView tvSoundSetTip;
    @NonNull
    public final TextView tvTemple;
    @NonNull
    public final TextView tvTempleTime;
    @NonNull
    public final TextView tvTempleTip;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvUnbind;
    @NonNull
    public final TextView tvWidgetS;
    @Bindable
    protected EVBikeJlfbxwSettingViewModel mViewModel;

    /**
     * Every view arrives as a positional argument, in the same order as the fields. Many
     * neighbours share a type, such as the 18 ConstraintLayouts, so a misordered call still
     * compiles and quietly wires fields to the wrong views.
     */
    protected FragmentEvbikeJlfbxwSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clAddKey
            , ConstraintLayout clBle
            , ConstraintLayout clCarmanager
            , ConstraintLayout clChangeAlarm
            , ConstraintLayout clControl
            , ConstraintLayout clControlCheckUpdate
            , ConstraintLayout clControlLimit
            , ConstraintLayout clCushion
            , ConstraintLayout clLightingSet
            , ConstraintLayout clLock
            , ConstraintLayout clMoreSetting
            , ConstraintLayout clMoresetting
            , ConstraintLayout clNetSetting
            , ConstraintLayout clPowerOff
            , ConstraintLayout clSensitiveSet
            , ConstraintLayout clSoundSet
            , ConstraintLayout clTemple
            , ConstraintLayout clTitle
            , ImageView ivAddKey
            , ImageView ivAddKeyType
            , ImageView ivBack
            , ImageView ivCarmanager
            , ImageView ivCcu
            , ImageView ivChangeAlarm
            , ImageView ivControlLimit
            , ImageView ivCushion
            , ImageView ivHistory
            , ImageView ivHistoryL
            , ImageView ivLightingSet
            , ImageView ivLocation
            , ImageView ivLocationTip
            , ImageView ivLock
            , ImageView ivPowerOff
            , ImageView ivRemoteControl
            , ImageView ivRemoteControlSwitch
            , ImageView ivResponse
            , ImageView ivResponseSwitch
            , ImageView ivRideSetting
            , ImageView ivSensitiveSet
            , ImageView ivSoundSet
            , ImageView ivTemple
            , ImageView ivWidget
            , MyProgressBar seekHid
            , TextView tvAddKeyS
            , TextView tvAddKeyTip
            , TextView tvCarmanager
            , TextView tvCarmanagerS
            , TextView tvCarmanagerTip
            , TextView tvCcu
            , TextView tvChangeAlarmS
            , TextView tvChangeAlarmTip
            , TextView tvControlLimitS
            , TextView tvControlTitle
            , TextView tvCushion
            , TextView tvCushionTime
            , TextView tvCushionTip
            , TextView tvFourGtip
            , TextView tvHidFar
            , TextView tvHidNear
            , TextView tvHistory
            , TextView tvHistoryTip
            , TextView tvLightingSet
            , TextView tvLightingSetTime
            , TextView tvLightingSetTip
            , TextView tvLocationTip
            , TextView tvLocationTipT
            , TextView tvLocationTipTip
            , TextView tvLock
            , TextView tvLockTime
            , TextView tvLockTip
            , TextView tvMoresetting
            , TextView tvPowerOff
            , TextView tvPowerOffTime
            , TextView tvPowerOffTip
            , TextView tvQgjHidOpen
            , TextView tvRemoteControl
            , TextView tvRemoteControlTip
            , TextView tvResponse
            , TextView tvResponseTip
            , TextView tvRideSetting
            , TextView tvRideSettingTime
            , TextView tvSensitiveSet
            , TextView tvSensitiveSetTime
            , TextView tvSensitiveSetTip
            , TextView tvSoundSet
            , TextView tvSoundSetTime
            , TextView tvSoundSetTip
            , TextView tvTemple
            , TextView tvTempleTime
            , TextView tvTempleTip
            , TextView tvTip
            , TextView tvUnbind
            , TextView tvWidgetS
    ) {
        // Java requires the superclass call first. It hands the binding component, root view and
        // local field count to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, here, so this block is the only place where a
        // field-to-view mapping is fixed; nothing reassigns these fields later.
        this.clAddKey = clAddKey;
        this.clBle = clBle;
        this.clCarmanager = clCarmanager;
        this.clChangeAlarm = clChangeAlarm;
        this.clControl = clControl;
        this.clControlCheckUpdate = clControlCheckUpdate;
        this.clControlLimit = clControlLimit;
        this.clCushion = clCushion;
        this.clLightingSet = clLightingSet;
        this.clLock = clLock;
        this.clMoreSetting = clMoreSetting;
        this.clMoresetting = clMoresetting;
        this.clNetSetting = clNetSetting;
        this.clPowerOff = clPowerOff;
        this.clSensitiveSet = clSensitiveSet;
        this.clSoundSet = clSoundSet;
        this.clTemple = clTemple;
        this.clTitle = clTitle;
        this.ivAddKey = ivAddKey;
        this.ivAddKeyType = ivAddKeyType;
        this.ivBack = ivBack;
        this.ivCarmanager = ivCarmanager;
        this.ivCcu = ivCcu;
        this.ivChangeAlarm = ivChangeAlarm;
        this.ivControlLimit = ivControlLimit;
        this.ivCushion = ivCushion;
        this.ivHistory = ivHistory;
        this.ivHistoryL = ivHistoryL;
        this.ivLightingSet = ivLightingSet;
        this.ivLocation = ivLocation;
        this.ivLocationTip = ivLocationTip;
        this.ivLock = ivLock;
        this.ivPowerOff = ivPowerOff;
        this.ivRemoteControl = ivRemoteControl;
        this.ivRemoteControlSwitch = ivRemoteControlSwitch;
        this.ivResponse = ivResponse;
        this.ivResponseSwitch = ivResponseSwitch;
        this.ivRideSetting = ivRideSetting;
        this.ivSensitiveSet = ivSensitiveSet;
        this.ivSoundSet = ivSoundSet;
        this.ivTemple = ivTemple;
        this.ivWidget = ivWidget;
        this.seekHid = seekHid;
        this.tvAddKeyS = tvAddKeyS;
        this.tvAddKeyTip = tvAddKeyTip;
        this.tvCarmanager = tvCarmanager;
        this.tvCarmanagerS = tvCarmanagerS;
        this.tvCarmanagerTip = tvCarmanagerTip;
        this.tvCcu = tvCcu;
        this.tvChangeAlarmS = tvChangeAlarmS;
        this.tvChangeAlarmTip = tvChangeAlarmTip;
        this.tvControlLimitS = tvControlLimitS;
        this.tvControlTitle = tvControlTitle;
        this.tvCushion = tvCushion;
        this.tvCushionTime = tvCushionTime;
        this.tvCushionTip = tvCushionTip;
        this.tvFourGtip = tvFourGtip;
        this.tvHidFar = tvHidFar;
        this.tvHidNear = tvHidNear;
        this.tvHistory = tvHistory;
        this.tvHistoryTip = tvHistoryTip;
        this.tvLightingSet = tvLightingSet;
        this.tvLightingSetTime = tvLightingSetTime;
        this.tvLightingSetTip = tvLightingSetTip;
        this.tvLocationTip = tvLocationTip;
        this.tvLocationTipT = tvLocationTipT;
        this.tvLocationTipTip = tvLocationTipTip;
        this.tvLock = tvLock;
        this.tvLockTime = tvLockTime;
        this.tvLockTip = tvLockTip;
        this.tvMoresetting = tvMoresetting;
        this.tvPowerOff = tvPowerOff;
        this.tvPowerOffTime = tvPowerOffTime;
        this.tvPowerOffTip = tvPowerOffTip;
        this.tvQgjHidOpen = tvQgjHidOpen;
        this.tvRemoteControl = tvRemoteControl;
        this.tvRemoteControlTip = tvRemoteControlTip;
        this.tvResponse = tvResponse;
        this.tvResponseTip = tvResponseTip;
        this.tvRideSetting = tvRideSetting;
        this.tvRideSettingTime = tvRideSettingTime;
        this.tvSensitiveSet = tvSensitiveSet;
        this.tvSensitiveSetTime = tvSensitiveSetTime;
        this.tvSensitiveSetTip = tvSensitiveSetTip;
        this.tvSoundSet = tvSoundSet;
        this.tvSoundSetTime = tvSoundSetTime;
        this.tvSoundSetTip = tvSoundSetTip;
        this.tvTemple = tvTemple;
        this.tvTempleTime = tvTempleTime;
        this.tvTempleTip = tvTempleTip;
        this.tvTip = tvTip;
        this.tvUnbind = tvUnbind;
        this.tvWidgetS = tvWidgetS;
    }

    public abstract void setViewModel(@Nullable EVBikeJlfbxwSettingViewModel viewModel);

    @Nullable
    public EVBikeJlfbxwSettingViewModel getViewModel() {
        // Returns the field as the subclass last wrote it, or null before any setViewModel call;
        // it neither triggers nor waits for a rebind.
        return mViewModel;
    }

    @NonNull
    public static FragmentEvbikeJlfbxwSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with whatever component is registered as the default with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeJlfbxwSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and no layout params taken from a container; the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentEvbikeJlfbxwSettingBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_evbike_jlfbxw_setting, null, false, component);
    }

    @NonNull
    public static FragmentEvbikeJlfbxwSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // In this overload, root supplies layout params and attachToRoot decides whether the new
        // view is also added to root; it forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeJlfbxwSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows the same inflation path as the two-argument version but honours root and
        // attachToRoot. The layout id is fixed, so this method can only inflate
        // fragment_evbike_jlfbxw_setting.
        return ViewDataBinding.<FragmentEvbikeJlfbxwSettingBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_evbike_jlfbxw_setting, root, attachToRoot, component);
    }

    public static FragmentEvbikeJlfbxwSettingBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEvbikeJlfbxwSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and the given view; the cast requires that the
        // view really came from fragment_evbike_jlfbxw_setting.
        return (FragmentEvbikeJlfbxwSettingBinding)bind(component, view, com.velritra.run.intelligence.R.layout.fragment_evbike_jlfbxw_setting);
    }
}
