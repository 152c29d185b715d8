package net.fennora.sytaren.navi.fragment.navi;

public class NaviTalkieNotificationView {
}
