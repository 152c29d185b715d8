/*
 * Declares two static share entry points, each taking an activity, title, description, link, an
 * image given as a resource id or an image link, and a share type.
 */
package com.velritra.run.intelligence.model.util;

import android.app.Activity;

public class ShareWebUtils {

    public static void share(Activity activity, String title, String description, String url, int imageId, Integer shareType) {
    }

    public static void shareCommodities(Activity activity, String title, String description, String url, String imageUrl, Integer share_type) {
    }
}
