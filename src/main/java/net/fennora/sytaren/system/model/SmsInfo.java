package net.fennora.sytaren.system.model;

/**
 * One text message read from the phone's inbox.
 */
public class SmsInfo {
    private String name;
    private String date;
    private String phoneNumber;
    private String smsbody;
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsbody(String smsbody) {
        this.smsbody = smsbody;
    }

    public void setType(String type) {
        this.type = type;
    }
}
