package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带边框的验证码输入框，绘制与输入完成回调同 CodeEditWithStrokeHideText，收五位（车辆密码）
 */
public class CodeEditWithStrokeText extends CodeEditWithStrokeHideText {

    public CodeEditWithStrokeText(Context context) {
        this(context, null);
    }

    public CodeEditWithStrokeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLength(5);
    }
}
