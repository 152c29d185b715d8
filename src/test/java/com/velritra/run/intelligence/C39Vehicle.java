package com.velritra.run.intelligence;

import com.google.gson.Gson;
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
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

/**
 * Stand-in for the telematics unit of a 4G car (C39, QGJ, BB) on the MQTT side. It serves the
 * moquette broker over TLS on 127.0.0.1 (port()), with a certificate for 127.0.0.1 that keytool
 * makes and this JVM trusts, joins it as the vehicle and takes the commands the app publishes on
 * APP_S/CMD/IMEI: "check" is answered with its self-check on S_APP/CHECK/IMEI, "getChargerInfo"
 * with its charger on S_APP/CHARGER/IMEI, and "chargerTurnGreenLight" turns the charger's light
 * green and answers the same way. A 4G upgrade the backend ordered (upgrade()) reports its
 * progress on S_APP/OTA/IMEI.
 */
public final class C39Vehicle implements AutoCloseable {
    public final String imei;
    /** the commands taken, in order */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** what the self-check finds: a status per part, 3 when it works */
    public final Map<String, Integer> check = new ConcurrentHashMap<>();
    /** the charger's report: status, indicatorLightStatus (2 red, 1 green), currents, ... */
    public final Map<String, String> charger = new ConcurrentHashMap<>();
    /** whether the car is powered on, when no upgrade may run */
    public volatile boolean poweredOn;

    private final Server broker = new Server();
    private final MqttAsyncClient client;
    private final int port;

    public C39Vehicle(String imei) throws Exception {
        this.imei = imei;
        File dir = Files.createTempDirectory("c39vehicle").toFile();
        File keyStore = new File(dir, "broker.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", "vehicle", "-keypass", "vehicle").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "vehicle");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        port = freePort();
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(freePort()));
        config.setProperty("ssl_port", String.valueOf(port));
        config.setProperty("ssl_provider", "JDK");
        config.setProperty("jks_path", keyStore.getPath());
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", "vehicle");
        config.setProperty("key_manager_password", "vehicle");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("websocket_port", "disabled");
        broker.startServer(new MemoryConfig(config));

        client = new MqttAsyncClient("ssl://127.0.0.1:" + port, "vehicle_" + imei, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        SSLContext ssl = SSLContext.getInstance("TLS");
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(keyStore)) {
            store.load(in, "vehicle".toCharArray());
        }
        trust.init(store);
        ssl.init(null, trust.getTrustManagers(), null);
        options.setSocketFactory(ssl.getSocketFactory());
        client.connect(options).waitForCompletion();
        client.subscribe("APP_S/CMD/" + imei, 1, (topic, message) -> take(new String(message.getPayload(), StandardCharsets.UTF_8)))
                .waitForCompletion();
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public int port() {
        return port;
    }

    private void take(String payload) throws MqttException {
        JsonObject command = JsonParser.parseString(payload).getAsJsonObject();
        if (!imei.equals(command.get("imei").getAsString())) {
            return;
        }
        String name = command.get("command").getAsString();
        commands.add(name);
        switch (name) {
            case "check":
                JsonObject found = new JsonObject();
                check.forEach(found::addProperty);
                found.addProperty("imei", imei);
                publish("S_APP/CHECK/" + imei, found.toString());
                break;
            case "chargerTurnGreenLight":
                charger.put("indicatorLightStatus", "1");
                publish("S_APP/CHARGER/" + imei, new Gson().toJson(charger));
                break;
            case "getChargerInfo":
                publish("S_APP/CHARGER/" + imei, new Gson().toJson(charger));
                break;
            default:
                break;
        }
    }

    /**
     * Carries out a 4G upgrade the backend ordered: refused while powered on (status 7), else the
     * package is fetched and checked against its SHA-256, a package whose check fails ends with
     * status 4, and a sound one runs through its two halves to 100% (statuses 2 and 3).
     */
    public void upgrade(String url, String sha256) throws Exception {
        if (poweredOn) {
            progress(7, 0);
            return;
        }
        byte[] pkg;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            pkg = in.readAllBytes();
        }
        if (!sha256(pkg).equalsIgnoreCase(sha256)) {
            progress(2, 100);
            progress(4, 0);
            return;
        }
        progress(2, 50);
        progress(2, 100);
        progress(3, 60);
        progress(3, 100);
    }

    /** The SHA-256 of data in hex, as a firmware package's check states it */
    public static String sha256(byte[] data) throws java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    private void progress(int status, int percent) throws MqttException {
        publish("S_APP/OTA/" + imei, "{\"status\":" + status + ",\"upgradePercent\":" + percent + "}");
    }

    private void publish(String topic, String payload) throws MqttException {
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    @Override
    public void close() throws MqttException {
        client.disconnectForcibly();
        client.close();
        broker.stopServer();
    }
}
