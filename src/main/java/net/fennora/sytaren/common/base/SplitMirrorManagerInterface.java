package net.fennora.sytaren.common.base;

/**
 * The split mirror: the car shows its own pages beside the phone's projected screen.
 */
public interface SplitMirrorManagerInterface {

    /** The split mirror is shown now. */
    boolean onMirroring();

    /** The car and the build allow the split mirror. */
    boolean supportSplitMirror();
}
