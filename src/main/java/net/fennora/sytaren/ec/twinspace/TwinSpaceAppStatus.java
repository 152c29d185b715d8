package net.fennora.sytaren.ec.twinspace;

/**
 * Install state of an app in the twin space.
 */
public enum TwinSpaceAppStatus {
    INSTALL_ED,
    UN_INSTALL,
    INSTALL_ED_HAS_UPDATE,
    UN_INSTALL_ON_PHONE,
    INSTALL_ING,
    UN_INSTALL_ING
}
