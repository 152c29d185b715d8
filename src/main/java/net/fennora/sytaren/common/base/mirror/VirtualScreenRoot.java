package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A page of the car's screen with the life cycle of the presentation that shows it: the host calls
 * attach, then onCreate, onResume and onPause as it is shown and hidden, and onDestroy; the car's
 * back and home keys come through onCarBackPressed and onCarHomePressed.
 */
public abstract class VirtualScreenRoot {

    private Context mContext;
    private View mContentView;
    private ContentHost mHost;

    /**
     * Where a root's content view goes.
     */
    public interface ContentHost {
        void setContentView(View view);
    }

    public void attach(Context context, ContentHost host) {
        mContext = context;
        mHost = host;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContentView(View view) {
        mContentView = view;
        if (mHost != null) {
            mHost.setContentView(view);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onCarBackPressed() {
    }

    public void onCarHomePressed() {
    }
}
