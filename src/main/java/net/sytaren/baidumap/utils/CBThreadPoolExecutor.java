package net.sytaren.baidumap.utils;

/**
 * The module's executor under the map's package: the main-thread and worker runs of
 * net.fennora.sytaren.CBThreadPoolExecutor.
 */
public class CBThreadPoolExecutor extends net.fennora.sytaren.CBThreadPoolExecutor {
}
