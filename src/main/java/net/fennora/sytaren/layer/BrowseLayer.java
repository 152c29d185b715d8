package net.fennora.sytaren.layer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.BaseLayer;

/**
 * A web page on the car's screen: an address line and the page; back goes back in the page's
 * history before it leaves.
 */
public class BrowseLayer extends BaseLayer {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        EditText address = new EditText(context);
        address.setSingleLine(true);
        address.setHint(R.string.browse_hint);
        Button go = new Button(context);
        go.setText(R.string.browse_go);
        bar.addView(address, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(go);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        go.setOnClickListener(v -> {
            String url = address.getText().toString().trim();
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url.contains("://") ? url : "https://" + url);
            }
        });
        root.addView(bar);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public String TAG() {
        return "BrowseLayer";
    }
}
