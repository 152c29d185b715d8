package com.fennora.epsdk;

/**
 * Gives the native mirror its video: the native side asks for a stream of the dashboard's size
 * (EPMirrorConfig) when the mirror opens and stops it when the mirror closes. Registered through
 * EPSDK.registerVideoSource.
 */
public interface IEPVideoSource {
    void onStartVideo(EPTypes.EPMirrorConfig config);

    void onStopVideo();
}
