package net.fennora.sytaren.navi.state;

/** Why a navigation stopped; its ordinal is what the statistics record. */
public enum NavigationStopType {
    CLICK,
    ASR,
    AUTO,
    REFUSE_NAVI_PROTOCOL,
    PXC
}
