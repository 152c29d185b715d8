package net.fennora.sytaren.dialog;

public interface OnSelectFennoraListener {
}
