package com.velritra.run.intelligence.view.dialog;

import android.content.Context;

/**
 * 网络不佳时的提示，按钮由调用者设置
 */
public class DialogCommNetConnect extends DialogComm {

    public DialogCommNetConnect(Context context, String content, DialogCommTwoBtn.IView iView) {
        super(context, content, iView);
    }
}
