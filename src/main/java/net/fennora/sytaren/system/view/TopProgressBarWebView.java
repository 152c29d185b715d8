package net.fennora.sytaren.system.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A web view with a thin progress bar along its top while a page loads. The back key goes back in
 * the page's history when the listener allows it.
 */
public class TopProgressBarWebView extends WebView {
    private final ProgressBar mProgressBar;
    private OnBackActionListener mOnBackActionListener;

    public TopProgressBarWebView(Context context) {
        this(context, null);
    }

    public TopProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setBackgroundColor(Color.TRANSPARENT);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setOnBackActionListener(OnBackActionListener listener) {
        mOnBackActionListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()
                && mOnBackActionListener != null && mOnBackActionListener.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnBackActionListener {
        /** True when the back key may go back in the page's history. */
        boolean canGoBack();
    }
}
