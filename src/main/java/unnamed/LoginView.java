/*
 * Binds the login layout's protocol text, thumb text and login icon to fields, then notifies the
 * presenter through mListener. setPageIndex later shows or hides the icon and the thumb text
 * together.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;

public class LoginView extends PageBaseView<PageActionCallback> implements IPageIndexView {

    public TextView protocolText;
    public TextView wechatThumbText;
    public ImageView wechatLoginIcon;

    public LoginView(BaseProActivity activity, PageActionCallback presenter) {
        super(activity, presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        bindViews(rootView);
        // Runs after bindViews, so the listener can already use the bound fields.
        mListener.onActionTriggered();
    }

    public final void bindViews(View root) {
        protocolText = root.findViewById(R.id.protocol_tv);
        wechatThumbText = root.findViewById(R.id.wechat_thumb_tv);
        wechatLoginIcon = root.findViewById(R.id.wechat_login_iv);
    }

    @Override
    public void setPageIndex(int flag) {
        if (wechatLoginIcon != null) {
            wechatLoginIcon.setVisibility(flag);
            wechatLoginIcon.setVisibility(flag);
        }
        if (wechatThumbText != null) {
            wechatThumbText.setVisibility(flag);
        }
    }
}
