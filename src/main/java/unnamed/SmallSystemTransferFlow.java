package unnamed;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The transfer flow of a small system. It has no theme space to ask the device about, so the page
 * creates the upgrade task at once; the wallpaper then goes out as in the default flow. Link
 * changes of the page's device reach the page while the flow runs.
 */
public class SmallSystemTransferFlow extends DefaultTransferFlow {

    @Override
    public void start(TransferPageCallback callback) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.start(callback);
    }

    @Override
    public void requestInfo() {
        callback.onStartTransfer();
    }

    /**
     * Code 2 is connected, anything else counts as not connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatus(ConnectStatusEvent event) {
        if (isAvailable() && TextUtils.equals(event.getTuc(), callback.getTuc())) {
            callback.onBleStateChanged(event.getCode() == 2);
        }
    }

    @Override
    public void release() {
        super.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
