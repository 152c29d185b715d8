package net.fennora.sytaren.navi.state;

/** Where a navigation action came from: the user's touch or a spoken command. */
public enum ActionFrom {
    FROM_CLICK,
    FROM_SPEECH
}
