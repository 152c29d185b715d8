package net.fennora.sytaren.common.dialog;

/**
 * Told when a mirror dialog is dismissed; result is what dismissed it (MirrorDialog.RESULT_*).
 */
public interface OnDismissListener {
    void onDismiss(int result);
}
