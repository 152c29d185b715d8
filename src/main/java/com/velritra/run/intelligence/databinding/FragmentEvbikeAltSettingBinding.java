/*
 * Holds typed references to every view of the fragment_evbike_alt_setting layout together with an
 * optional view model, and offers static entry points that inflate that layout or bind an existing
 * view of it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, filling in DataBindingUtil's default component when
 * none is given. A concrete subclass receives the views through the constructor and supplies
 * setViewModel, which decides how a stored model leads to rebinding.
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
import com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingViewModel;
import com.velritra.run.intelligence.view.MyProgressBar;

public abstract class FragmentEvbikeAltSettingBinding extends ViewDataBinding {

    /**
     * Each public final view field is assigned once in the constructor and keeps that reference
     * for the binding's whole life, so callers read it directly instead of looking the view up by
     * id.
     */
    public final ConstraintLayout clAddKey;

    public final ConstraintLayout clBle;

    public final ConstraintLayout clCarmanager;

    public final ConstraintLayout clChangeAlarm;

    public final ConstraintLayout clChangeControl;

    public final ConstraintLayout clControl;

    public final ConstraintLayout clControlCheckUpdate;

    public final ConstraintLayout clControlLimit;

    public final ConstraintLayout clLock;

    public final ConstraintLayout clNetSetting;

    public final ConstraintLayout clPowerOff;

    public final ConstraintLayout clSensitiveSet;

    public final ConstraintLayout clSoundSet;

    public final ConstraintLayout clTitle;

    /**
     * gl050 is the only Guideline among the fields.
     */
    public final Guideline gl050;

    /**
     * From ivAddKey to ivSoundSet the fields are the twenty ImageView references, in the same
     * alphabetical order as the rest of the list.
     */
    public final ImageView ivAddKey;

    public final ImageView ivAddKeyType;

    public final ImageView ivBack;

    public final ImageView ivCarmanager;

    public final ImageView ivCcu;

    public final ImageView ivChangeAlarm;

    public final ImageView ivChangeControl;

    public final ImageView ivControlLimit;

    public final ImageView ivHistory;

    public final ImageView ivHistoryL;

    public final ImageView ivLocation;

    public final ImageView ivLocationTip;

    public final ImageView ivLock;

    public final ImageView ivPowerOff;

    public final ImageView ivRemoteControl;

    public final ImageView ivRemoteControlSwitch;

    public final ImageView ivResponse;

    public final ImageView ivResponseSwitch;

    public final ImageView ivSensitiveSet;

    public final ImageView ivSoundSet;

    /**
     * seekHid is the only field typed with the app's own MyProgressBar class; every other view
     * field uses a platform or AndroidX type.
     */
    public final MyProgressBar seekHid;

    /**
     * From tvAddKeyS to tvUnbind the fields are the forty TextView references.
     */
    public final TextView tvAddKeyS;

    public final TextView tvAddKeyTip;

    public final TextView tvCarmanager;

    public final TextView tvCarmanagerS;

    public final TextView tvCarmanagerTip;

    public final TextView tvCcu;

    public final TextView tvChangeAlarmS;

    public final TextView tvChangeAlarmTip;

    public final TextView tvChangeControlAddTip;

    public final TextView tvChangeControlS;

    public final TextView tvChangeControlTip;

    public final TextView tvControlLimitS;

    public final TextView tvControlTitle;

    public final TextView tvFourGtip;

    public final TextView tvHidFar;

    public final TextView tvHidNear;

    public final TextView tvHistory;

    public final TextView tvHistoryTip;

    public final TextView tvLocationTip;

    public final TextView tvLocationTipT;

    public final TextView tvLocationTipTip;

    public final TextView tvLock;

    public final TextView tvLockTime;

    public final TextView tvLockTip;

    public final TextView tvPowerOff;

    public final TextView tvPowerOffTime;

    public final TextView tvPowerOffTip;

    public final TextView tvQgjHidOpen;

    public final TextView tvRemoteControl;

    public final TextView tvRemoteControlTip;

    public final TextView tvResponse;

    public final TextView tvResponseTip;

    public final TextView tvSensitiveSet;

    public final TextView tvSensitiveSetTime;

    public final TextView tvSensitiveSetTip;

    public final TextView tvSoundSet;

    public final TextView tvSoundSetTime;

    public final TextView tvSoundSetTip;

    public final TextView tvTip;

    public final TextView tvUnbind;

    @Bindable
    protected EVBikeAltSettingViewModel mViewModel;

    /**
     * Takes 76 views in alphabetical order of field names: 14 ConstraintLayouts, gl050, 20
     * ImageViews, seekHid and 40 TextViews, from clAddKey to tvUnbind. Many parameters share a
     * type, so a caller that swaps two of them still compiles but gives fields the wrong views;
     * the order must match exactly.
     */
    protected FragmentEvbikeAltSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAddKey, ConstraintLayout clBle, ConstraintLayout clCarmanager
        , ConstraintLayout clChangeAlarm, ConstraintLayout clChangeControl, ConstraintLayout clControl
        , ConstraintLayout clControlCheckUpdate, ConstraintLayout clControlLimit, ConstraintLayout clLock
        , ConstraintLayout clNetSetting, ConstraintLayout clPowerOff, ConstraintLayout clSensitiveSet
        , ConstraintLayout clSoundSet, ConstraintLayout clTitle, Guideline gl050, ImageView ivAddKey
        , ImageView ivAddKeyType, ImageView ivBack, ImageView ivCarmanager, ImageView ivCcu
        , ImageView ivChangeAlarm, ImageView ivChangeControl, ImageView ivControlLimit, ImageView ivHistory
        , ImageView ivHistoryL, ImageView ivLocation, ImageView ivLocationTip, ImageView ivLock
        , ImageView ivPowerOff, ImageView ivRemoteControl, ImageView ivRemoteControlSwitch, ImageView ivResponse
        , ImageView ivResponseSwitch, ImageView ivSensitiveSet, ImageView ivSoundSet, MyProgressBar seekHid
        , TextView tvAddKeyS, TextView tvAddKeyTip, TextView tvCarmanager
        , TextView tvCarmanagerS, TextView tvCarmanagerTip, TextView tvCcu
        , TextView tvChangeAlarmS, TextView tvChangeAlarmTip, TextView tvChangeControlAddTip
        , TextView tvChangeControlS, TextView tvChangeControlTip, TextView tvControlLimitS
        , TextView tvControlTitle, TextView tvFourGtip, TextView tvHidFar
        , TextView tvHidNear, TextView tvHistory, TextView tvHistoryTip
        , TextView tvLocationTip, TextView tvLocationTipT, TextView tvLocationTipTip
        , TextView tvLock, TextView tvLockTime, TextView tvLockTip
        , TextView tvPowerOff, TextView tvPowerOffTime, TextView tvPowerOffTip
        , TextView tvQgjHidOpen, TextView tvRemoteControl, TextView tvRemoteControlTip
        , TextView tvResponse, TextView tvResponseTip, TextView tvSensitiveSet
        , TextView tvSensitiveSetTime, TextView tvSensitiveSetTip, TextView tvSoundSet
        , TextView tvSoundSetTime, TextView tvSoundSetTip, TextView tvTip
        , TextView tvUnbind) {
        // Only the local field count goes to ViewDataBinding; the rest is one assignment per
        // parameter, so a view added to the layout needs a new field, parameter and assignment,
        // each in its alphabetical place.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddKey = clAddKey;
        this.clBle = clBle;
        this.clCarmanager = clCarmanager;
        this.clChangeAlarm = clChangeAlarm;
        this.clChangeControl = clChangeControl;
        this.clControl = clControl;
        this.clControlCheckUpdate = clControlCheckUpdate;
        this.clControlLimit = clControlLimit;
        this.clLock = clLock;
        this.clNetSetting = clNetSetting;
        this.clPowerOff = clPowerOff;
        this.clSensitiveSet = clSensitiveSet;
        this.clSoundSet = clSoundSet;
        this.clTitle = clTitle;
        this.gl050 = gl050;
        this.ivAddKey = ivAddKey;
        this.ivAddKeyType = ivAddKeyType;
        this.ivBack = ivBack;
        this.ivCarmanager = ivCarmanager;
        this.ivCcu = ivCcu;
        this.ivChangeAlarm = ivChangeAlarm;
        this.ivChangeControl = ivChangeControl;
        this.ivControlLimit = ivControlLimit;
        this.ivHistory = ivHistory;
        this.ivHistoryL = ivHistoryL;
        this.ivLocation = ivLocation;
        this.ivLocationTip = ivLocationTip;
        this.ivLock = ivLock;
        this.ivPowerOff = ivPowerOff;
        this.ivRemoteControl = ivRemoteControl;
        this.ivRemoteControlSwitch = ivRemoteControlSwitch;
        this.ivResponse = ivResponse;
        this.ivResponseSwitch = ivResponseSwitch;
        this.ivSensitiveSet = ivSensitiveSet;
        this.ivSoundSet = ivSoundSet;
        this.seekHid = seekHid;
        this.tvAddKeyS = tvAddKeyS;
        this.tvAddKeyTip = tvAddKeyTip;
        this.tvCarmanager = tvCarmanager;
        this.tvCarmanagerS = tvCarmanagerS;
        this.tvCarmanagerTip = tvCarmanagerTip;
        this.tvCcu = tvCcu;
        this.tvChangeAlarmS = tvChangeAlarmS;
        this.tvChangeAlarmTip = tvChangeAlarmTip;
        this.tvChangeControlAddTip = tvChangeControlAddTip;
        this.tvChangeControlS = tvChangeControlS;
        this.tvChangeControlTip = tvChangeControlTip;
        this.tvControlLimitS = tvControlLimitS;
        this.tvControlTitle = tvControlTitle;
        this.tvFourGtip = tvFourGtip;
        this.tvHidFar = tvHidFar;
        this.tvHidNear = tvHidNear;
        this.tvHistory = tvHistory;
        this.tvHistoryTip = tvHistoryTip;
        this.tvLocationTip = tvLocationTip;
        this.tvLocationTipT = tvLocationTipT;
        this.tvLocationTipTip = tvLocationTipTip;
        this.tvLock = tvLock;
        this.tvLockTime = tvLockTime;
        this.tvLockTip = tvLockTip;
        this.tvPowerOff = tvPowerOff;
        this.tvPowerOffTime = tvPowerOffTime;
        this.tvPowerOffTip = tvPowerOffTip;
        this.tvQgjHidOpen = tvQgjHidOpen;
        this.tvRemoteControl = tvRemoteControl;
        this.tvRemoteControlTip = tvRemoteControlTip;
        this.tvResponse = tvResponse;
        this.tvResponseTip = tvResponseTip;
        this.tvSensitiveSet = tvSensitiveSet;
        this.tvSensitiveSetTime = tvSensitiveSetTime;
        this.tvSensitiveSetTip = tvSensitiveSetTip;
        this.tvSoundSet = tvSoundSet;
        this.tvSoundSetTime = tvSoundSetTime;
        this.tvSoundSetTip = tvSoundSetTip;
        this.tvTip = tvTip;
        this.tvUnbind = tvUnbind;
    }

    /**
     * Abstract so each concrete binding decides how storing the model schedules a rebind; callers
     * should go through this method rather than write mViewModel.
     */
    public abstract void setViewModel(@Nullable EVBikeAltSettingViewModel viewModel);

    @Nullable
    public EVBikeAltSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEvbikeAltSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, which inflates with a null parent and
        // without attaching, so the returned root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEvbikeAltSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the parent only supplies layout parameters;
        // with true the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeAltSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in this call or the next one, always with the
        // fragment_evbike_alt_setting layout id.
        return ViewDataBinding.<FragmentEvbikeAltSettingBinding>inflateInternal(inflater, R.layout.fragment_evbike_alt_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEvbikeAltSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same call as above with the parent fixed to null and attachToRoot to false.
        return ViewDataBinding.<FragmentEvbikeAltSettingBinding>inflateInternal(inflater, R.layout.fragment_evbike_alt_setting, null, false, component);
    }

    @NonNull
    public static FragmentEvbikeAltSettingBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_evbike_alt_setting hierarchy; the default
        // component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEvbikeAltSettingBinding bind(View view, Object bindable) {
        // Passes the layout id so the general bind can select the binding for it, then casts that
        // result to this type.
        return (FragmentEvbikeAltSettingBinding)bind(bindable, view, R.layout.fragment_evbike_alt_setting);
    }
}
