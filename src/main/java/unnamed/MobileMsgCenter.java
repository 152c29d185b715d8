/*
 * Routes traffic on numbered ports between this process and the sender interface. Outgoing bytes
 * and strings go through sender. Incoming data and strings are switched by port to the video
 * router, the OTA handler, or the singleton managers for car log, DVR and OTA. Port state lives in
 * connectedPorts: onPortConnected adds a port, onPortDisconnected removes it, and every
 * is*Connected check reads that list. Connecting or disconnecting ports 17818 and 15456 also
 * notifies the device listener or the projection manager. Outgoing instructions are serialised
 * with Gson, trimmed, and sent as strings on their own port.
 */
package unnamed;

import android.os.RemoteException;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.mobile.common.CommonProcessMsg;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrInstruction;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.process.mobile.ota.OtaInstruction;
import com.cytefen.thinkride.ft.process.wifi.log.CarLogInstruction;

import java.util.ArrayList;
import java.util.List;

public class MobileMsgCenter{

    /**
     * All outgoing traffic goes through this; sendBytes and sendString print and swallow any
     * RemoteException from it.
     */
    public SqWifiInterface sender;

    public MobileControlCallback connection;

    public MessageRouter videoHandler;

    public OtaJsonHandler otaHandler;

    /**
     * Ports are stored as decimal strings, so every lookup converts with String.valueOf; e.g. port
     * 17818 is kept as "17818". The contains check in onPortConnected keeps duplicates out.
     */
    public List<String> connectedPorts = new ArrayList<>();


    public MobileMsgCenter(MobileControlCallback connection, SqWifiInterface sender) {
        this.connection = connection;
        this.sender = sender;
        // Both handlers share the same connection and sender as this center.
        this.videoHandler = new MessageRouter(connection,sender);

        otaHandler = new OtaJsonHandler(connection,sender);

    }


    /**
     * Send failures are printed and dropped, so callers get no signal that the bytes were not
     * delivered.
     */
    public final void sendBytes(int portNumber, byte[] data) {
        try {
            sender.transferData(portNumber, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public final void sendString(int portNumber, String instruction) {
        try {
            sender.sendCommand(portNumber, instruction);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /*----------OTA----------*/

    public boolean isOtaConnected() {
        // True only after onPortConnected(19000) and before the matching onPortDisconnected.
        return isPortConnected(19000);
    }

    /*----------DVR----------*/

    public boolean isDvrConnected() {
        return isPortConnected(18888);
    }

    /*----------视频投影----------*/

    public boolean isCastConnected() {
        return isPortConnected(15456);
    }

    public void sendCastData(byte[] data) {
        sendBytes(15456, data);
    }

    /*----------视频----------*/

    public boolean isVideoConnected() {
        return isPortConnected(17818);
    }

    public void sendVideoData(byte[] data) {
        sendBytes(17818, data);
    }

    /*----------通用----------*/

    public void onPortConnected(int portNumber) {
        LogWrapper.e("移动端收到端口连接：" + portNumber);
        LogManager.getInstance().log("mobile", "移动端收到端口连接：" + portNumber);
        // Only a port's first connect adds it and notifies anyone; a repeat connect for a listed
        // port does nothing beyond the two log lines above.
        if (!connectedPorts.contains(String.valueOf(portNumber))) {
            connectedPorts.add(String.valueOf(portNumber));
            if (portNumber == 17818) {


                AppLog.log("17818: 连接成功 " + TimeUtil.getLogTime());


                // The device listener is optional; without one the connect is only logged.
                if (DeviceWrapper.INSTANCE.getDeviceEventListener() != null){
                    DeviceWrapper.INSTANCE.getDeviceEventListener().onConnected();
                }
            } else if (portNumber == 15456) {

                LogWrapper.e("MobileMsgCenter","投屏端口已经连接::"+ android.os.Process.myPid()+" - "+ portNumber+" - "+ ProjectionConnectionManager.getInstance());
                AppLog.log("15456: 连接成功 " + TimeUtil.getLogTime());

                ProjectionConnectionManager.getInstance().setConnected(true);

            } else if (portNumber == 15457) {
                AppLog.log("15457: 连接成功 " + TimeUtil.getLogTime());
            }

        }
    }

    public void onPortDisconnected(int portNumber) {
        LogManager.getInstance().log("wifi", "移动端收到端口断开：" + portNumber);
        // A disconnect for a port never recorded as connected is logged and otherwise ignored.
        if (connectedPorts.contains(String.valueOf(portNumber))) {
            connectedPorts.remove(String.valueOf(portNumber));

            if (portNumber == 17818) {
                AppLog.log("17818: 连接断开 " + TimeUtil.getLogTime());
                if (DeviceWrapper.INSTANCE.getDeviceEventListener() != null){
                    DeviceWrapper.INSTANCE.getDeviceEventListener().onDisconnected();
                }
            } else if (portNumber == 15456) {

                LogWrapper.e("MobileMsgCenter","投屏端口已经断开::"+ android.os.Process.myPid()+" - "+ portNumber+" - "+ ProjectionConnectionManager.getInstance());
                // The log call and the projection update have separate try blocks, so a failure
                // while logging cannot skip clearing the projection state.
                try {
                    AppLog.log("15456: 连接断开 " + TimeUtil.getLogTime());
                } catch (Exception e) {
                }
                try {
                    ProjectionConnectionManager.getInstance().setConnected(false);
                } catch (Exception e) {
                    AppLog.log("15456: 连接断开后设置投屏状态报错 " + e.toString());
                }
            } else if (portNumber == 15457) {
                AppLog.log("15457: 连接断开 " + TimeUtil.getLogTime());
            }
        }
    }

    public final boolean isPortConnected(int portNumber) {
        return connectedPorts.contains(String.valueOf(portNumber));
    }

    public void dispatchData(int portNumber, int msgId, int modeId, byte[] data) {
        // Only ports 17818 and 19000 have handlers for binary data; 15456, 18888 and any other
        // port drop it.
        switch (portNumber) {
            case 15456: // 视频投影端口

                break;
            case 17818:// 视频数据端口
                this.videoHandler.dispatch(msgId,modeId,data);
                break;
            case 19000:// 升级端口
                otaHandler.onReceive(data);
                break;
            case 18888://DVR下载端口
                break;
            default:
                break;
        }
    }

    public void dispatchString(int portNumber, String instruction) {
        // Port 2 goes to the car-log handler, 18888 to DVR responses and 19000 to OTA; port 1 and
        // unknown ports are ignored.
        switch (portNumber) {
            case 1:
                break;
            case 2://CarLog通信端口
                CarLogWrapper.getInstance().handleInstruction(instruction);
                break;
            case 18888://DVR下载端口
                DvrWrapper.getInstance().handleDvrResponse(instruction);
                break;
            case 19000:// 升级端口,json指令
                OtaManager.getInstance().handleEventJson(instruction);
                break;
            default:
                break;
        }
    }

    /*----------json发送----------*/

    public void sendOtaInstruction(OtaInstruction instruction) {
        // Each send builds a new Gson, serialises the instruction, logs it and sends the trimmed
        // text on port 19000.
        Gson gson = new Gson();
        String data = gson.toJson(instruction);
        if (data != null) {
            LogWrapper.e("即将发送数据：" + data.trim());
            sendString(19000, data.trim());
        }
    }

    /**
     * Same serialise, log and trim steps, sent on port 18888.
     */
    public void sendDvrInstruction(DvrInstruction instruction) {
        Gson gson = new Gson();
        String data = gson.toJson(instruction);
        if (data != null) {
            LogWrapper.e("即将发送数据：" + data.trim());
            sendString(18888, data.trim());
        }
    }

    /**
     * Same steps again, sent on port 2, the port dispatchString routes to the car-log handler.
     */
    public void sendCarLogInstruction(CarLogInstruction instruction) {
        Gson gson = new Gson();
        String data = gson.toJson(instruction);
        if (data != null) {
            LogWrapper.e("即将发送数据：" + data.trim());
            sendString(2, data.trim());
        }
    }

    /**
     * 移动端通用通路
     */
    public void sendCommonMsg(CommonProcessMsg msg){
        // Unlike the other senders, this one does not log the payload before sending it on port 1.
        Gson gson = new Gson();
        String data = gson.toJson(msg);
        if (data != null) {
            sendString(1, data.trim());
        }
    }

}
