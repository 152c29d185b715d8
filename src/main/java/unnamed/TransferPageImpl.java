package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

/**
 * Shows the progress while downloading and transmitting, a retry button on failure, and an exit
 * button with the countdown once done. Reaching the done state asks the host to start the
 * countdown.
 */
public class TransferPageImpl implements TransferPageView {

    public Context context;
    public TransferPageListener listener;
    public TextView statusText;
    public ProgressBar progressBar;
    public TextView progressText;
    public Button retryButton;
    public Button confirmButton;
    public int state;

    public TransferPageImpl(Context context, TransferPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_layout_wallpaper_transfer;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        statusText = view.findViewById(R.id.tv_status);
        progressBar = view.findViewById(R.id.pb_progress);
        progressText = view.findViewById(R.id.tv_progress);
        retryButton = view.findViewById(R.id.bt_retry);
        confirmButton = view.findViewById(R.id.bt_confirm);
        retryButton.setOnClickListener(v -> listener.onRetry());
        confirmButton.setOnClickListener(v -> listener.onConfirm());
        setState(0, 0);
    }

    @Override
    public void setState(int state, int reason) {
        this.state = state;
        boolean running = state == 0 || state == 1;
        progressBar.setVisibility(running ? View.VISIBLE : View.GONE);
        progressText.setVisibility(running ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        switch (state) {
            case 0:
                setStatusText(ResourcesUtil.getString(R.string.sq_new_wallpaper_downloading));
                setProgress(0);
                break;
            case 1:
                setStatusText(ResourcesUtil.getString(R.string.sq_new_wallpaper_transmitting));
                setProgress(0);
                break;
            case 2:
                setStatusText(ResourcesUtil.getString(reason == 0 ? R.string.sq_wallpaper_download_fail
                        : R.string.sq_wallpaper_transfer_fail));
                break;
            case 3:
                setStatusText("");
                listener.onStartCountdown();
                break;
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    @Override
    public void setStatusText(String text) {
        statusText.setText(text);
    }

    @Override
    public void setExitText(String text) {
        confirmButton.setText(text);
    }

    public interface TransferPageListener {
        void onConfirm();

        void onRetry();

        void onStartCountdown();
    }
}
