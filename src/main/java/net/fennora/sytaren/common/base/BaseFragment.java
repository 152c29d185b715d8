package net.fennora.sytaren.common.base;

import androidx.fragment.app.Fragment;

import net.fennora.sytaren.common.base.inter.OnImPlayingListener;

/**
 * A page of the module on the phone; the activity hands it the back key and the link's changes.
 */
public abstract class BaseFragment extends Fragment implements OnImPlayingListener {

    public abstract String getSelfTag();

    /**
     * True when the page used the back key.
     */
    public boolean onBackPressed() {
        return false;
    }

    /** The projection (EC) connected or disconnected. */
    public void onEasyConnect(boolean isConnect) {
    }

    public void onPXCConnectStateChange(boolean state) {
    }

    @Override
    public void onPlayImStart(String userId) {
    }

    @Override
    public void onPlayImPause() {
    }

    @Override
    public void onPlayImEnd() {
    }
}
