package net.sytaren.baidumap.inter;

public interface GroupInfoUserChangeListener {
}
