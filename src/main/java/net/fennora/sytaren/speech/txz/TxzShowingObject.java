package net.fennora.sytaren.speech.txz;

/**
 * What the speech engine shows: the domain of the answer, its text, whether it is chat and whether
 * it opens a session.
 */
public class TxzShowingObject {
    private final String domain;
    private final String text;
    private final boolean chat;
    private final boolean start;

    public TxzShowingObject(String domain, String text, boolean chat, boolean start) {
        this.domain = domain;
        this.text = text != null ? text : "";
        this.chat = chat;
        this.start = start;
    }

    public String getDomain() {
        return domain;
    }

    public String getText() {
        return text;
    }

    public boolean isChat() {
        return chat;
    }

    public boolean isStart() {
        return start;
    }

    @Override
    public String toString() {
        return "TxzShowingObject{" + domain + ", " + text + '}';
    }
}
