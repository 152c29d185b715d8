package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

/**
 * The wallpaper transfer page. State 0 downloading, 1 transmitting, 2 failed (reason 0 the
 * download, 1 the transfer), 3 done.
 */
public interface TransferPageView extends IPageBaseView {

    void setState(int state, int reason);

    int getState();

    void setProgress(int progress);

    void setStatusText(String text);

    void setExitText(String text);
}
