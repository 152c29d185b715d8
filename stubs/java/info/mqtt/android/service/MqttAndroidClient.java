/*
 * Stand-in for the Paho Android service's MqttAndroidClient (com.github.hannesa2:paho.mqtt.android,
 * not served). Without the Android service it hands each call to Paho's MqttAsyncClient
 * (org.eclipse.paho.client.mqttv3, served), with messages kept in memory. As in the fork, the
 * calls declare no checked exception: a refused call is thrown as IllegalStateException, and the
 * callbacks and action listeners run on the main thread, where the service's broadcasts arrive.
 */
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private final Ack ackType;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType) {
        this.ackType = ackType;
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getClientId() {
        return client.getClientId();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    main.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                main.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                main.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                main.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        try {
            return client.connect(options, userContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    main.post(() -> callback.onSuccess(asyncActionToken));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    main.post(() -> callback.onFailure(asyncActionToken, exception));
                }
            });
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setBufferOpts(DisconnectedBufferOptions bufferOpts) {
        client.setBufferOpts(bufferOpts);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) {
        try {
            return client.publish(topic, message);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttToken subscribe(String topic, int qos) {
        try {
            return client.subscribe(topic, qos);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMqttToken unsubscribe(String topic) {
        try {
            return client.unsubscribe(topic);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The fork unbinds its Android service here; with no service, the connection is closed.
     */
    public void unregisterResources() {
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }
}
