package net.fennora.sytaren.common.base.mirror;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional message, over the screen.
 */
public class MirrorLoadingDialog extends EcMirrorDialog {

    private TextView mContentView;
    private String mContent;

    public MirrorLoadingDialog(DialogContainer container) {
        super(container);
    }

    @Override
    public void onCreate() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC202020);
        layout.addView(new ProgressBar(getContext()));
        mContentView = new TextView(getContext());
        mContentView.setTextColor(Color.WHITE);
        mContentView.setText(mContent);
        layout.addView(mContentView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setContentView(layout, params);
    }

    public void setContent(String content) {
        mContent = content;
        if (mContentView != null) {
            mContentView.setText(content);
        }
    }
}
