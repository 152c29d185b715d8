package net.fennora.sytaren.navi.layer.helper;

/**
 * The talk group's part of a map page, which the page's drivers reach through their host.
 */
public class MirrorImHelper {
}
