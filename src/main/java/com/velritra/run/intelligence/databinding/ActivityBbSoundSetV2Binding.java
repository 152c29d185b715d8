/*
 * Abstract data-binding class for the activity_bb_sound_set_v2 layout. It exposes the layout's
 * views as public final fields and keeps two bindable variables, an AbilityInfoBean and a
 * BbSoundSetV2ViewModel, whose setters a subclass implements. It also offers static inflate and
 * bind factories. Every factory ends in inflateInternal or bind with the same layout id, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2ViewModel;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.view.MyProgressBar;

public abstract class ActivityBbSoundSetV2Binding extends ViewDataBinding {

    public final ConstraintLayout clAll;

    public final ConstraintLayout clSoundVolume;

    public final ImageView ivBack;

    public final ImageView ivBgTop;

    public final RecyclerView rvVolume;

    public final MyProgressBar seekVolume;

    public final TextView tvEffect;

    public final TextView tvEffectFail;

    public final TextView tvHidFar;

    public final TextView tvHidNear;

    public final TextView tvSoundAll1;

    public final TextView tvSoundAll2;

    public final TextView tvSoundVolumeTitle;

    public final TextView tvTip;

    public final TextView tvTipNumber;

    public final TextView tvTipTag;

    /**
     * Only a subclass setter can assign this; getBean returns it as is, so it stays null until
     * set.
     */
    @Bindable
    protected AbilityInfoBean mBean;

    @Bindable
    protected BbSoundSetV2ViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register. The
     * view arguments are stored exactly as given, with no null check.
     */
    protected ActivityBbSoundSetV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clAll, ConstraintLayout clSoundVolume, ImageView ivBack,
            ImageView ivBgTop, RecyclerView rvVolume, MyProgressBar seekVolume,
            TextView tvEffect, TextView tvEffectFail, TextView tvHidFar, TextView tvHidNear,
            TextView tvSoundAll1, TextView tvSoundAll2, TextView tvSoundVolumeTitle, TextView tvTip,
            TextView tvTipNumber, TextView tvTipTag) {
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

    public abstract void setBean(@Nullable AbilityInfoBean bean);

    @Nullable
    public AbilityInfoBean getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable BbSoundSetV2ViewModel viewModel);

    @Nullable
    public BbSoundSetV2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBbSoundSetV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBbSoundSetV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bb_sound_set_v2 and returns the binding that data binding creates for
        // it, typed as this class.
        return ViewDataBinding.<ActivityBbSoundSetV2Binding>inflateInternal(inflater, R.layout.activity_bb_sound_set_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBbSoundSetV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBbSoundSetV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // not attached anywhere.
        return ViewDataBinding.<ActivityBbSoundSetV2Binding>inflateInternal(inflater, R.layout.activity_bb_sound_set_v2, null, false, component);
    }

    public static ActivityBbSoundSetV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBbSoundSetV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view; the cast succeeds only for
        // a view from activity_bb_sound_set_v2.
        return (ActivityBbSoundSetV2Binding)bind(component, view, R.layout.activity_bb_sound_set_v2);
    }
}
