/*
 * Empty marker event whose type alone is the message; it carries no data.
 */
package com.lorrilin.map.common.event;

public class EventShortcutRoutSearch {

}
