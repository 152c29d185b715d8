/*
 * Turns an external source code into a message type and forwards bytes through the client's remote
 * interface. sendCommand maps ten known source values to types 1 to 10 and drops every other
 * source. sendMessage sends the bytes as a block, or calls setRange with no payload when the bytes
 * are null; both remote calls use the same two fixed leading arguments.
 */
package unnamed;

import android.os.RemoteException;

/**
 * 通过远程接口发送消息的类
 */
public class RemoteMessageSender {
    public WifiController sender;
    public SqMobileInterface client;

    public RemoteMessageSender(WifiController sender, SqMobileInterface client) {
        this.sender = sender;
        this.client = client;
    }

    /**
     * 按来源类型换算消息类别后发送消息
     *
     * @param source 外部类型
     * @param msg    消息内容
     */
    public void sendCommand(int source, byte[] msg) {
        // 未知来源不转发
        int type = 0;
        // Example: source 4 becomes type 3 and source 15 becomes type 9, while source 3 leaves
        // type at 0 and nothing is sent.
        switch (source) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            case 8:
                type = 4;
                break;
            case 9:
                type = 5;
                break;
            case 11:
                type = 6;
                break;
            case 13:
                type = 7;
                break;
            case 18:
                type = 8;
                break;
            case 15:
                type = 9;
                break;
            case 21:
                type = 10;
                break;
        }

        if (type != 0) {
            sendMessage(type, msg);
        }
    }

    /**
     * 发送消息
     *
     * @param type    消息类别
     * @param msgData 消息内容
     */
    public void sendMessage(int type, byte[] msgData) {
        try {
            if (msgData != null) {
                client.sendBlock(17818, 3, type, msgData);
            } else {
                client.setRange(17818, 3, type);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both references; this object must not send anything afterwards.
     */
    public void release() {
        this.sender = null;
        this.client = null;
    }
}
