package net.sytaren.baidumap.event;

public interface IListener {

    void addListener(MapSettingChangeListener listener);

    void removeListener(MapSettingChangeListener listener);

}
