package com.velritra.run.intelligence;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/**
 * Stand-in for a vehicle's telematics unit on the MQTT side. It serves the moquette broker on
 * 127.0.0.1, plain (tcpUrl()) and over TLS (sslUrl(), with a certificate made for 127.0.0.1 that
 * trustStore() holds), joins it as the vehicle and takes the commands the app publishes
 * ({"imei","command"} on app-update-kks/IMEI, app-update-yunjia/IMEI or APP_S/CMD/IMEI). Each
 * command it carries out is answered with its state (defenceStatus, ACC) on the topic the app
 * subscribes for that family: kks-get-IMEI, yunjia-get-IMEI or S_APP/STATUS/IMEI. An offline
 * vehicle takes nothing.
 */
public final class MqttVehicle implements AutoCloseable {
    public final String imei;
    /** the commands taken, in order */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    public volatile String defenceStatus = "0";
    public volatile String acc = "0";
    public volatile boolean online = true;

    /** the password of trustStore() */
    public static final String PASSWORD = "vehicle";

    private final Server broker = new Server();
    private final File keyStore;
    private final MqttAsyncClient client;

    public MqttVehicle(String imei) throws IOException, MqttException, InterruptedException {
        this.imei = imei;
        keyStore = File.createTempFile("mqtt-vehicle", ".jks");
        keyStore.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "broker",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1")
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) {
            throw new IOException(new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(freePort()));
        config.setProperty("ssl_port", String.valueOf(freePort()));
        config.setProperty("jks_path", keyStore.getPath());
        config.setProperty("key_store_password", PASSWORD);
        config.setProperty("key_manager_password", PASSWORD);
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("websocket_port", "disabled");
        broker.startServer(new MemoryConfig(config));
        client = new MqttAsyncClient(tcpUrl(), "vehicle_" + imei, new MemoryPersistence());
        client.connect(new MqttConnectOptions()).waitForCompletion();
        for (String topic : new String[]{"app-update-kks/" + imei, "app-update-yunjia/" + imei, "APP_S/CMD/" + imei}) {
            client.subscribe(topic, 1, (t, message) -> take(t, new String(message.getPayload(), StandardCharsets.UTF_8)))
                    .waitForCompletion();
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public String tcpUrl() {
        return "tcp://127.0.0.1:" + broker.getPort();
    }

    public String sslUrl() {
        return "ssl://127.0.0.1:" + broker.getSslPort();
    }

    /** The key store that holds the broker's certificate, for a client to trust. */
    public String trustStore() {
        return keyStore.getPath();
    }

    private void take(String topic, String payload) throws MqttException {
        if (!online) {
            return;
        }
        JsonObject command = JsonParser.parseString(payload).getAsJsonObject();
        if (!imei.equals(command.get("imei").getAsString())) {
            return;
        }
        String name = command.get("command").getAsString();
        commands.add(name);
        switch (name) {
            case "lock":
                defenceStatus = "1";
                acc = "0";
                break;
            case "unlock":
                defenceStatus = "0";
                break;
            case "start":
                acc = "1";
                defenceStatus = "0";
                break;
            case "stop":
                acc = "0";
                break;
            default:
                break;
        }
        String stateTopic = topic.startsWith("APP_S/") ? "S_APP/STATUS/" + imei
                : topic.substring("app-update-".length(), topic.indexOf('/')) + "-get-" + imei;
        publishState(stateTopic);
    }

    /** Publishes the state, as the vehicle does after a command or on its own. */
    public void publishState(String topic) throws MqttException {
        JsonObject state = new JsonObject();
        state.addProperty("imei", imei);
        state.addProperty("defenceStatus", defenceStatus);
        state.addProperty("ACC", acc);
        state.addProperty("blePairingCodeSetResult", -1);
        state.addProperty("blePairingResult", -1);
        client.publish(topic, state.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    @Override
    public void close() throws MqttException {
        client.disconnect().waitForCompletion();
        client.close();
        broker.stopServer();
        keyStore.delete();
    }
}
