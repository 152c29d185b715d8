/*
 * Stand-in for com.amap.api.reflect.AMapReflectUtil of the customised AMap navigation SDK, which
 * no registry serves and the served AMap SDK lacks: it reaches into the SDK's obfuscated classes
 * (named by the package prefix and class name it is given) for their resources. Those classes
 * aren't in the served SDK, so there is no map shadow to colour (transparent) and nothing to
 * release; the model-cross overlay is made with the served CrossOverlayOptions from the picture
 * resource it is given, over the asked area (none before a resource is set).
 */
package com.amap.api.reflect;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.autonavi.base.ae.gmap.gloverlay.AVectorCrossAttr;

public final class AMapReflectUtil {

    private static int modelCrossRes;

    private AMapReflectUtil() {
    }

    public static void setPackagePrefix(String prefix) {
    }

    public static void setResourcesUtilClassName(String className) {
    }

    public static void setModelCrossRes(int resId) {
        modelCrossRes = resId;
    }

    public static int getMapShadowColor() {
        return Color.TRANSPARENT;
    }

    public static void releaseResources(String reason) {
    }

    public static CrossOverlayOptions getModelCrossOverlayOptions(Context context, AMap map, Rect area) {
        if (modelCrossRes == 0) {
            return null;
        }
        AVectorCrossAttr attr = new AVectorCrossAttr();
        attr.stAreaRect = area;
        return new CrossOverlayOptions().setAttribute(attr)
                .setRes(BitmapFactory.decodeResource(context.getResources(), modelCrossRes));
    }
}
