/*
 * Stand-in for Honor push's HonorPushDataMsg (not served): a pushed data message.
 */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
