package net.fennora.sytaren.mirror;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.fennora.sytaren.bridge.ActivityBridge;
import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.VirtualScreenRootView;

/**
 * The car's screen while the phone's screen may not yet be mirrored: it asks the user to allow it
 * on the phone, and the phone asks each time the screen shows.
 */
public class VirtualScreenRootMirrorPermission extends VirtualScreenRootView {

    public VirtualScreenRootMirrorPermission(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tip = new TextView(getContext());
        tip.setGravity(Gravity.CENTER);
        tip.setText(R.string.mirror_permission_tip);
        setHomeContent(tip);
    }

    @Override
    public void onShow() {
        super.onShow();
        ActivityBridge.getImpl().requestMirrorProjectionPermission();
    }
}
