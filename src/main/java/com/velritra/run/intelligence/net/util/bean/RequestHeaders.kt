/*
 * Holds one mutable Host string; the data class supplies equality and copy.
 */
package com.velritra.run.intelligence.net.util.bean

data class RequestHeaders(var Host: String = "")
