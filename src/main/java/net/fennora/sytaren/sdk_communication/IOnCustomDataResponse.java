package net.fennora.sytaren.sdk_communication;

/**
 * What became of a custom protocol command sent to the car.
 */
public interface IOnCustomDataResponse {

    void onError(Throwable e);

    void unsupported();

    void onRemove();
}
