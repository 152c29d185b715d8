/*
 * Contract for asking whether the voice assistant dialog may be shown.
 */
package com.lorrilin.flexiblescreen.component.imp;

public interface CheckShowVoiceDialogImp {

    /**
     * 是否显示语音助手弹框可被调用
     */
    public boolean isShowVoiceDialog();
}
