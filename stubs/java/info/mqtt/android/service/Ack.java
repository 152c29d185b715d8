/*
 * Stand-in for the Paho Android service's Ack (com.github.hannesa2:paho.mqtt.android, not served):
 * how received messages are acknowledged.
 */
package info.mqtt.android.service;

public enum Ack {
    AUTO_ACK,
    MANUAL_ACK
}
