package net.sytaren.baidumap.utils;

public class GroupAvatarUtil {
}
