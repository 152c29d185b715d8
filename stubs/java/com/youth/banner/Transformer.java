/*
 * Stand-in for banner 1.x's Transformer (com.youth.banner:banner 1.4.10, not served): the page
 * change animation; the stand-in banner switches pages without animation.
 */
package com.youth.banner;

public class Transformer {
    public static final Transformer Default = new Transformer();
}
