/*
 * Wraps one MqttAndroidClient in a process-wide singleton. init must store a Context before
 * connect, because connect builds a fresh client from that context and the static host, clientId
 * and credentials. connect releases any earlier client and sets the options, adding an SSL socket
 * factory for some control type codes. It installs a callback that forwards arrivals, deliveries
 * and reconnects to the caller's IMqttHandler, then starts an asynchronous connect that reports
 * conSuccess or conFail. publish, subscribe and unsubscribe send nothing unless that client exists
 * and reports itself connected.
 */
package com.velritra.run.intelligence.model.home.mqtt;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.model.util.LogUtil;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttUtil {
    /**
     * The instance is created lazily by getInstance and is shared by every caller in the process.
     */
    public static MqttUtil instance;
    private MqttAndroidClient mqttAndroidClient;
    private boolean isShowLog = true;
    private Context context;
    /**
     * connect reads host, userName and clientId each time it builds a client, so changes only take
     * effect on the next connect.
     */
    public static String host = "tcp://";
    public static String userName = "client_app";
    public static String passWord = "YOUR_MQTT_PASSWORD";
    public static String clientId = "app_";

    private MqttUtil() {

    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static MqttUtil getInstance() {
        if (instance == null) {
            instance = new MqttUtil();
        }
        return instance;
    }

    /**
     * controlType is unboxed in the comparisons below, so a null value throws NullPointerException
     * after the client is already built.
     */
    public void connect(IMqttHandler iMqttHandler, Integer controlType) {
        LogUtils.d("-----------------------------connect");
        //host为主机名，clientId即连接MQTT的客户端ID，一般以客户端唯一标识符表示
        if (mqttAndroidClient != null) {
            // The old client's service resources are released before the field is overwritten, so
            // an old client is not left registered once it is replaced.
            disconnect();
        }
        // The client uses the context stored by init. With AUTO_ACK the library acknowledges an
        // incoming message itself once messageArrived returns.
        mqttAndroidClient = new MqttAndroidClient(context, host, clientId, Ack.AUTO_ACK);
        //MQTT的连接设置
        MqttConnectOptions options = new MqttConnectOptions();
        //设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        options.setCleanSession(true);
        //设置连接的用户名
        options.setUserName(userName);
        //设置连接的密码
        options.setPassword(passWord.toCharArray());
        // 设置连接超时时间，单位为秒
        options.setConnectionTimeout(10);
        // 设置会话心跳时间，单位为秒
        options.setKeepAliveInterval(60);
        // 关闭自动重连
        options.setAutomaticReconnect(false);
        //使用系统默认的ssl信任管理器
        if(controlType == 3 || controlType == 10 || controlType == 14 || controlType == 283
            || controlType == 601 || controlType == 7 || controlType == 8
        ){
            // For the listed control type codes the connection is given an SSL socket factory, and
            // all other codes keep the default socket.
            SSLSocketFactory socketFactory = null;
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("SSL");
                // Passing null key managers, trust managers and random source makes init use the
                // platform defaults.
                sslContext.init(null,null,null);
                socketFactory = sslContext.getSocketFactory();
            } catch (NoSuchAlgorithmException e) {
                // Either failure is rethrown unchecked, so connect exits before any callback is
                // set or any connection is attempted.
                throw new RuntimeException(e);
            } catch (KeyManagementException e) {
                throw new RuntimeException(e);
            }
            options.setSocketFactory(socketFactory);
        }

        //设置回调函数
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            //此方法在客户端收到消息时回调
            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // The payload is decoded as UTF-8 only for this log line, and the handler receives
                // the original MqttMessage.
                LogUtil.i("devMQTT", "--------------------------------- 收到消息：ClientId=" + mqttAndroidClient.getClientId()+ " Message=" +  new String(message.getPayload(), "UTF-8" )
                        + "  QoS=" + message.getQos() + "  messageId=" + message.getId() );
                if(iMqttHandler != null) {
                    iMqttHandler.messageArrived(topic, message);
                }
                // The payload is cleared after the handler returns, so a handler that needs the
                // bytes later must copy them inside messageArrived.
                message.clearPayload();
            }
            //客户端断开连接时调用
            @Override
            public void connectionLost(Throwable cause) {
                LogUtil.i("devMQTT", "--------------------------------- ------------------------------>   连接丢失:" + cause );
                // The handler is not told about a lost connection. A null cause ends the method
                // after the first log line.
                if (cause == null ) {
                    return;
                }
                LogUtil.i("devMQTT", "--------------------------------- ------------------------------>   连接丢失:" + cause.getMessage());
                LogUtil.i("devMQTT", "---------------------------------  连接丢失:" + cause.getMessage());

            }
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // Only reconnects reach the handler here, because success of the first connect is
                // reported through conSuccess in the connect listener.
                if(reconnect) {
                    iMqttHandler.reConn();
                }
            }
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                if(iMqttHandler != null) {
                    iMqttHandler.deliveryComplete(token);
                }
            }

        });
        //启动连接
        try {
            // connect returns at once. The outcome arrives later through this listener on success
            // or failure.
            mqttAndroidClient.connect(options, null,new IMqttActionListener() {
                //连接成功
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.i("devMQTT", "--------------------------------- ClientId=" + mqttAndroidClient.getClientId() + "连接成功 !");

                    // The offline buffer is installed only after a successful connect. It holds up
                    // to 100 messages in memory without persisting them, and once it is full,
                    // further messages are refused instead of the oldest being dropped.
                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                    disconnectedBufferOptions.setBufferEnabled(true);
                    disconnectedBufferOptions.setBufferSize(100);
                    disconnectedBufferOptions.setPersistBuffer(false);
                    disconnectedBufferOptions.setDeleteOldestMessages(false);
                    mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                    if(iMqttHandler != null) {
                        iMqttHandler.conSuccess();
                    }
                }
                //连接失败
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.i("devMQTT", "--------------------------------- ClientId=" + mqttAndroidClient.getClientId() + "连接失败 !");

                    if(iMqttHandler != null) {
                        iMqttHandler.conFail();
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the connection is printed and the new client's
            // resources are released. The handler gets no conFail on this path.
            e.printStackTrace();
            disconnect();
        }
    }

    /**
     * This is true only when a client exists and the library reports it as connected.
     */
    public boolean isConnected() {
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks forwarded by connect. messageArrived and deliveryComplete come from the client
     * callback, conSuccess and conFail from the first connect attempt, and reConn from
     * connectComplete when reconnect is true.
     */
    public interface IMqttHandler {
        void deliveryComplete(IMqttDeliveryToken token);
        void messageArrived(String topic, MqttMessage message);
        void conSuccess();
        void conFail();
        void reConn();
    }

    /**
     * 发布消息到mqtt
     */
    public void publish(String topicName, String msg, int qos) {
        try {
            // The method returns without sending when there is no live connection, and the caller
            // gets no signal that the message was not sent.
            if (mqttAndroidClient == null || mqttAndroidClient.isConnected() == false) {
                return;
            }
            LogUtil.i("devMQTT", "--------------------------------- ClientId:" + mqttAndroidClient.getClientId());
            LogUtil.i("devMQTT", "--------------------------------- topicName:" + topicName);
            LogUtil.i("devMQTT", "--------------------------------- publish:" + msg);

            // The payload is the UTF-8 encoding of msg, and the caller's qos is set on this
            // message only.
            MqttMessage message = new MqttMessage(msg.getBytes("utf-8"));
            message.setQos(qos);
            mqttAndroidClient.publish(topicName, message);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            disconnect();
        }
    }

    /**
     * 订阅某个主题
     */
    public void subscribe(String topic, int qos) {
        // The method does nothing before the connection is up, so subscriptions must be requested
        // after conSuccess or they are not registered.
        if (mqttAndroidClient == null || mqttAndroidClient.isConnected() == false) {
            return;
        }

        LogUtil.i("devMQTT", "--------------------------------- subscribe： " + "ClientId=" + mqttAndroidClient.getClientId() +
                " Subscribing=\"" + topic + "\"" + " qos=" + qos);
        mqttAndroidClient.subscribe(topic, qos);
    }

    /**
     * 取消某个主题的订阅
     */
    public void unsubscribe(String topic) {
        // As with subscribe, an unsubscribe requested while not connected is silently skipped.
        if (mqttAndroidClient == null || mqttAndroidClient.isConnected() == false) {
            return;
        }

        mqttAndroidClient.unsubscribe(topic);
    }


    /**
     * 释放客户端资源
     */
    public void disconnect(){
        // Only the client's service resources are released. The field still refers to the client,
        // so isConnected and the null checks in publish, subscribe and unsubscribe keep consulting
        // it.
        try {
            if (mqttAndroidClient != null){
                mqttAndroidClient.unregisterResources();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When isShowLog is true this prints the message to standard output with a date and time
     * prefix.
     */
    private void log(String message) {
        if (isShowLog) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss ");
            System.out.println(sdf.format(date) + " mqtt " + message);
        }
    }
    public static void main(String[] args) throws Exception {

    }

    private static class MqttUtilInner {
        private static MqttUtil mqttUtil = new MqttUtil();
    }

    /**
     * This stores the context that connect passes to each new MqttAndroidClient, so it must be
     * called before connect.
     */
    public void init(Context context) {
        this.context = context;
    }
}
