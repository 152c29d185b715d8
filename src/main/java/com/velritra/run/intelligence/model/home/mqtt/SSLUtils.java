/*
 * Declares the SSLUtils class in the mqtt package, with no members.
 */
package com.velritra.run.intelligence.model.home.mqtt;

public class SSLUtils {
}
