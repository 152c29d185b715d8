package net.fennora.sytaren.im.bean;

/** A message sent to the talk group; its progress is 1 while it is being sent, 0 when done or failed. */
public interface ITalkieMessage {
    int getProgress();

    void setProgress(int progress);
}
