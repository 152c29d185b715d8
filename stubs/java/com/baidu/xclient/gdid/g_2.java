/*
 * Stand-in for internals of the Baidu security SDK (com.baidu.mshield, com.baidu.xclient), an
 * obfuscated vendor library that no registry serves.
 * The stored, encrypted prefix of the SDK's request addresses; none is stored here.
 */
package com.baidu.xclient.gdid;

public class g_2 {

    public static String a = "";
}
