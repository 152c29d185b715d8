/*
 * Callbacks given to EPSDK.initialize: connection status with client info, microphone audio bytes,
 * button events and log lines.
 */
package com.fennora.epsdk;

public interface IEPCallBack {
    void onPXCConnectStatus(int status, EPTypes.EPClientInfo epClientInfo);
    //用于MIC数据回调
    void onAudioRecordData(byte[] audioData);
    void onBtnCode(EPTypes.EPBtnCode buttonCode, EPTypes.EPBtnEventType btnType);
    void onLogPrint(int level, String msg);
}
