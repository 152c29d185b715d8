package net.fennora.sytaren.system.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.common.base.mirror.MirrorLoadingUtils;
import net.fennora.sytaren.common.httpapi.BaseJsonHttpResponseListener;
import net.fennora.sytaren.common.httpapi.api.LoginOutHttp;
import net.fennora.sytaren.common.httpapi.request.LoginOutReqeust;
import net.fennora.sytaren.common.httpapi.response.CommonResponse;
import net.fennora.sytaren.system.R;

/**
 * Asks before the user's account is deleted; the account call goes out with the action "destroy"
 * and its outcome goes to the listener. Cancel only closes the layer.
 */
public class DestroyAccountLayer extends BaseLayer {

    private DestroyAccountListener listener;

    public void setOnClickListener(DestroyAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView content = new TextView(context);
        content.setText(R.string.destroy_account_content);
        Button confirm = new Button(context);
        confirm.setText(R.string.destroy_account_confirm);
        confirm.setOnClickListener(v -> destroyAccount());
        Button cancel = new Button(context);
        cancel.setText(R.string.destroy_account_cancel);
        cancel.setOnClickListener(v -> finish());
        root.addView(content);
        root.addView(confirm);
        root.addView(cancel);
        return root;
    }

    private void destroyAccount() {
        MirrorLoadingUtils.show(getContext());
        LoginOutReqeust request = new LoginOutReqeust();
        request.setAction("destroy");
        LoginOutHttp http = new LoginOutHttp();
        http.setBody(request);
        http.setOnJsonHttpResponseListener(new BaseJsonHttpResponseListener<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response, String json) {
                MirrorLoadingUtils.dismiss();
                finish();
                if (listener != null) {
                    listener.onDestroyAccountResult(true);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                MirrorLoadingUtils.dismiss();
                if (listener != null) {
                    listener.onDestroyAccountResult(false);
                }
            }
        });
        http.post();
    }

    @Override
    public String TAG() {
        return "DestroyAccountLayer";
    }

    public interface DestroyAccountListener {
        void onDestroyAccountResult(boolean success);
    }
}
