/*
 * Contract for banner entries: a title, an image source, a target and a link.
 */
package com.lorrilin.data.entity.mall;

public interface IBannerItem {

    String getBannerTitle();

    Object getBannerUrl();

    String getTarget();

    String getUrl();
}
