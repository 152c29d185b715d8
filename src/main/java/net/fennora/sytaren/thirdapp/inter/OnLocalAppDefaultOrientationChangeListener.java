package net.fennora.sytaren.thirdapp.inter;

/**
 * Told when the default screen orientation of the phone's apps on the car changes.
 */
public interface OnLocalAppDefaultOrientationChangeListener {
    void onOrientationChange(int orientation);
}
