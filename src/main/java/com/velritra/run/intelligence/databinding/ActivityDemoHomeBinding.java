/*
 * Binds the activity_demo_home layout, a FrameLayout root holding seven custom views from the
 * app's view package, to typed fields. The one-argument inflate passes no parent. The
 * three-argument form inflates against the parent and attaches by hand. Both end in bind, which
 * finds each child by ID in declaration order and either builds the binding with all seven or
 * throws naming the first ID it could not find.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.es.view.BluetoothConnectView;
import com.velritra.run.intelligence.es.view.ConnStatusView;
import com.velritra.run.intelligence.es.view.MusicPlayingView;
import com.velritra.run.intelligence.es.view.NaviInfoView;
import com.velritra.run.intelligence.es.view.QrResultConnView;
import com.velritra.run.intelligence.es.view.ScreenImageView;
import com.velritra.run.intelligence.es.view.TwinSpaceView;

/**
 * 为 {@code activity_demo_home.xml} 生成的 View Binding 类。
 */
public final class ActivityDemoHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BluetoothConnectView buildNet;

    @NonNull
    public final ConnStatusView connStatus;

    @NonNull
    public final MusicPlayingView musicPlaying;

    @NonNull
    public final NaviInfoView naviInfo;

    @NonNull
    public final QrResultConnView qrResult;

    @NonNull
    public final ScreenImageView screenImage;

    @NonNull
    public final TwinSpaceView twinSpace;

    /**
     * Private; bind is the only caller, and it passes only views already checked for null.
     */
    private ActivityDemoHomeBinding(@NonNull FrameLayout rootView,
            @NonNull BluetoothConnectView buildNet, @NonNull ConnStatusView connStatus,
            @NonNull MusicPlayingView musicPlaying, @NonNull NaviInfoView naviInfo,
            @NonNull QrResultConnView qrResult, @NonNull ScreenImageView screenImage,
            @NonNull TwinSpaceView twinSpace) {
        this.rootView = rootView;
        this.buildNet = buildNet;
        this.connStatus = connStatus;
        this.musicPlaying = musicPlaying;
        this.naviInfo = naviInfo;
        this.qrResult = qrResult;
        this.screenImage = screenImage;
        this.twinSpace = twinSpace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDemoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no container to apply to
        // and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the return value as the layout root; attaching happens on the next
        // lines instead.
        View root = inflater.inflate(R.layout.activity_demo_home, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoHomeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return with id set to the failing ID. For example, a layout
        // without twin_space passes six lookups, fails on the seventh and reports the twin_space
        // resource name.
        missingId:
        {
            id = R.id.build_net;
            // The view class comes from the variable type, so a view with this ID but another
            // class fails with ClassCastException, not with the missing-view error.
            BluetoothConnectView buildNet = ViewBindings.findChildViewById(rootView, id);
            if (buildNet == null) { break missingId; }

            id = R.id.conn_status;
            ConnStatusView connStatus = ViewBindings.findChildViewById(rootView, id);
            if (connStatus == null) { break missingId; }

            id = R.id.music_playing;
            MusicPlayingView musicPlaying = ViewBindings.findChildViewById(rootView, id);
            if (musicPlaying == null) { break missingId; }

            id = R.id.navi_info;
            NaviInfoView naviInfo = ViewBindings.findChildViewById(rootView, id);
            if (naviInfo == null) { break missingId; }

            id = R.id.qr_result;
            QrResultConnView qrResult = ViewBindings.findChildViewById(rootView, id);
            if (qrResult == null) { break missingId; }

            id = R.id.screen_image;
            ScreenImageView screenImage = ViewBindings.findChildViewById(rootView, id);
            if (screenImage == null) { break missingId; }

            id = R.id.twin_space;
            TwinSpaceView twinSpace = ViewBindings.findChildViewById(rootView, id);
            if (twinSpace == null) { break missingId; }

            // The cast to FrameLayout relies on rootView being this layout's root.
            return new ActivityDemoHomeBinding((FrameLayout) rootView, buildNet, connStatus, musicPlaying,
                    naviInfo, qrResult, screenImage, twinSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
