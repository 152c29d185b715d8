/*
 * Declares the data-binding contract for activity_video_play, which ActivityVideoPlayBindingImpl
 * fills in. Every static inflate and bind overload ends in ViewDataBinding with this layout id.
 * The overloads without a component argument supply DataBindingUtil's default component. The
 * binding holds the back ImageView, the JZVideoPlayerStandard player and a VideoPlayViewModel in
 * mViewModel. Subclasses store the model through setViewModel, and getViewModel reads it back.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.video_play.VideoPlayViewModel;

/**
 * ActivityVideoPlayBinding
 * 视频播放数据绑定活动夹在类
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    //[Variables]
    @Bindable
    protected VideoPlayViewModel mViewModel;

    /**
     * Both view fields are set once in the constructor from the views the subclass maps, and are
     * never reassigned.
     */
    public final ImageView ivBack;
    public final JZVideoPlayerStandard videoplayer;

    //[Constructors]
    protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView iv_back, JZVideoPlayerStandard videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = iv_back;
        this.videoplayer = videoplayer;
    }

    //[Methods]
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a custom binding component use this overload, which forwards with the
        // default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; root and
        // attachToRoot are passed through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }

    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind checks the view against activity_video_play and returns its
        // binding, which is cast to this type.
        return (ActivityVideoPlayBinding) bind(component, view, R.layout.activity_video_play);
    }

    //[Getters and Setters]
    public abstract void setViewModel(@Nullable VideoPlayViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public VideoPlayViewModel getViewModel() {
        return mViewModel;
    }

}
