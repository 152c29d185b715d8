package net.fennora.sytaren.thirdapp.inter;

public class MirrorManageAppListView {
}
