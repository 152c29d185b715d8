package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;

/**
 * Failure page that shows a title and a message and reports close and retry taps.
 */
public class FailPageImpl extends PageBaseView<FailPageImpl.FailPageListener> implements FailPageView {

    public TextView titleView;
    public TextView messageView;

    public FailPageImpl(FragmentActivity activity, FailPageListener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_activity_wallpaper_transfer_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        super.initView(savedInstanceState, contentView);
        titleView = findViewById(R.id.tv_fail_title);
        messageView = findViewById(R.id.tv_fail_message);
        findViewById(R.id.btn_fail_close).setOnClickListener(this);
        findViewById(R.id.btn_fail_retry).setOnClickListener(this);
    }

    /**
     * Called from the host's initView, after the page views are bound.
     */
    @Override
    public void setContent(String title, String message) {
        if (titleView != null) titleView.setText(title);
        if (messageView != null) messageView.setText(message);
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) return;
        if (view.getId() == R.id.btn_fail_close) {
            mListener.onClose();
        } else if (view.getId() == R.id.btn_fail_retry) {
            mListener.onRetry();
        }
    }

    public interface FailPageListener extends IPageActionListener {
        void onClose();

        void onRetry();
    }
}
