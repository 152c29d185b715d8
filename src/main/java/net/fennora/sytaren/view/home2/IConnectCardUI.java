package net.fennora.sytaren.view.home2;

/** The home page's connect card, as its presenter drives it. */
public interface IConnectCardUI {
    /** The word on the card's button. */
    void setActionText(String text);

    /** The hint under the card's title. */
    void setConnectHintText(String text);

    /** The connect status the card shows. */
    void onStatusChanged(int status);
}
