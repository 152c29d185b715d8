package net.sytaren.baidumap.event;

/**
 * Something that listeners of one kind can register with and leave.
 */
public interface IListener<T> {

    void addListener(T listener);

    void removeListener(T listener);
}
