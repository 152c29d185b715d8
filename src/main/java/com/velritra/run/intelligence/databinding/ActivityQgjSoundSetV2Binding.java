/*
 * Declares the view fields and the two bindable variables for the activity_qgj_sound_set_v2
 * layout, and leaves setBean and setViewModel abstract for a subclass that performs the updates.
 * Every static inflate and bind method passes that layout id to ViewDataBinding, using the default
 * binding component unless one is supplied, and returns the result as this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.view.MyProgressBar;

public abstract class ActivityQgjSoundSetV2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final ConstraintLayout clSoundVolume;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final RecyclerView rvVolume;
    @NonNull
    public final MyProgressBar seekVolume;
    @NonNull
    public final TextView tvEffect;
    @NonNull
    public final TextView tvEffectFail;
    @NonNull
    public final TextView tvHidFar;
    @NonNull
    public final TextView tvHidNear;
    @NonNull
    public final TextView tvSoundAll1;
    @NonNull
    public final TextView tvSoundAll2;
    @NonNull
    public final TextView tvSoundVolumeTitle;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipNumber;
    @NonNull
    public final TextView tvTipTag;
    /**
     * Both variables are protected so the subclass setters can write them. The getters simply
     * return whatever was last stored, which is null until a setter runs.
     */
    @Bindable
    protected AbilityInfoBean mBean;
    @Bindable
    protected com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch. The views must
     * be passed in the declared parameter order, since each one is assigned to the field of the
     * same name.
     */
    protected ActivityQgjSoundSetV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAll, ConstraintLayout clSoundVolume, ImageView ivBack, ImageView ivBgTop
        , RecyclerView rvVolume, MyProgressBar seekVolume, TextView tvEffect, TextView tvEffectFail
        , TextView tvHidFar, TextView tvHidNear, TextView tvSoundAll1, TextView tvSoundAll2
        , TextView tvSoundVolumeTitle, TextView tvTip, TextView tvTipNumber, TextView tvTipTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAll = clAll;
        this.clSoundVolume = clSoundVolume;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.rvVolume = rvVolume;
        this.seekVolume = seekVolume;
        this.tvEffect = tvEffect;
        this.tvEffectFail = tvEffectFail;
        this.tvHidFar = tvHidFar;
        this.tvHidNear = tvHidNear;
        this.tvSoundAll1 = tvSoundAll1;
        this.tvSoundAll2 = tvSoundAll2;
        this.tvSoundVolumeTitle = tvSoundVolumeTitle;
        this.tvTip = tvTip;
        this.tvTipNumber = tvTipNumber;
        this.tvTipTag = tvTipTag;
    }

    public abstract void setBean(@Nullable AbilityInfoBean Bean);
    @Nullable
    public AbilityInfoBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel ViewModel);
    @Nullable
    public com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2.QgjSoundSetV2ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. When root is given it still
     * supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ActivityQgjSoundSetV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQgjSoundSetV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQgjSoundSetV2Binding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_qgj_sound_set_v2, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and false, so the new view is neither attached to nor sized by any
     * container.
     */
    @NonNull
    public static ActivityQgjSoundSetV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQgjSoundSetV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQgjSoundSetV2Binding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_qgj_sound_set_v2, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, instead of inflating a new one.
     */
    public static ActivityQgjSoundSetV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQgjSoundSetV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the cast relies on the view coming from
        // activity_qgj_sound_set_v2.
        return (ActivityQgjSoundSetV2Binding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_qgj_sound_set_v2);
    }
}
