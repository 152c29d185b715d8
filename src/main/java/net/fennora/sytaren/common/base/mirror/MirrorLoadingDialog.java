package net.fennora.sytaren.common.base.mirror;

public class MirrorLoadingDialog {
}
