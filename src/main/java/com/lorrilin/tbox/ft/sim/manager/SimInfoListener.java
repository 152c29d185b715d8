package com.lorrilin.tbox.ft.sim.manager;

/**
 * sim 卡信息查询回调
 */
public interface SimInfoListener {

    /**
     * 信息已写入 SimCardManager
     */
    void onSimInfoReady();

    /**
     * @param code 1-网络错误 2-服务端返回失败 3-tuc 为空
     * @param msg  服务端信息，可能为空
     */
    void onSimInfoError(int code, String msg);
}
