package net.fennora.sytaren.sdk_communication;

/**
 * A connect or disconnect callback of a PXCBasePair; one that answers removeWhenExecute true runs
 * once and is then dropped.
 */
public interface RemoveableRunnable extends Runnable {
    boolean removeWhenExecute();
}
