package net.fennora.sytaren.bridge;

/**
 * WeChat messages sent by voice; the module has no WeChat account linked, so no type is set (0).
 */
public class WechatBridge {
    private static final WechatBridge sInstance = new WechatBridge();

    public static WechatBridge getImpl() {
        return sInstance;
    }

    public int getSendMsgType() {
        return 0;
    }
}
