package net.sytaren.baidumap.view.group;

public class GroupTalkView {
}
