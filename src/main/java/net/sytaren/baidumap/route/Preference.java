package net.sytaren.baidumap.route;

public class Preference {
}
