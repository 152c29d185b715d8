/*
 * Value holder pairing a command byte with string content and a type label; type is fixed at
 * construction, since only command and content have setters.
 */
package net.fennora.sytaren.ble.bean;

public class BleInfo {
    private byte command;
    private String content;
    private String type;

    public BleInfo(String type,byte command, String content) {
        this.type = type;
        this.command = command;
        this.content = content;
    }

    /**
     * Leaves type out, showing only command and content.
     */
    public String toString() {
        return "  {command=" + this.command + ", content='" + this.content + '\'' + '}';
    }

    public byte getCommand() {
        return this.command;
    }

    public String getContent() {
        return this.content;
    }

    public String getType() {
        return this.type;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
