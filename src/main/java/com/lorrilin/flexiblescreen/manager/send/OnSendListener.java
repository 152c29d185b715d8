package com.lorrilin.flexiblescreen.manager.send;

/**
 * 文件发送回调
 * <p>
 * Codes: 446 start verified, 428 start check failed, 437 progress (Pair of total and sent
 * packets), 422 done, 423 failed, 429 transfer error.
 */
public interface OnSendListener {

    void onSendCallback(int code, Object data);
}
