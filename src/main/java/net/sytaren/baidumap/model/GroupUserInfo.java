package net.sytaren.baidumap.model;

public class GroupUserInfo {
}
