/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * The provider of the sizes its style views use: a(tag, resource id) and a(tag, size) in pixels
 * as floats, b and c for whole sizes.
 */
package com.baidu.navisdk.ui.adapter.i;

public interface a_2 {

    float a(String tag, int dimenId);

    float a(String tag, float size);

    int b(String tag, int size);

    int c(String tag, int size);
}
