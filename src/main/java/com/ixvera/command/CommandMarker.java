/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.ixvera.command;

public interface CommandMarker {
}
