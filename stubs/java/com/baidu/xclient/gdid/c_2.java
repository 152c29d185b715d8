/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * The app id (c) and secret (d) the SDK signs its requests with; none is set up here.
 */
package com.baidu.xclient.gdid;

public class c_2 {

    public static String c;
    public static String d;
}
