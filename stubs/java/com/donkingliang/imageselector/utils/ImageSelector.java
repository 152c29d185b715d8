/*
 * Stand-in for ImageSelector's entry (com.donkingliang:ImageSelector, not served): the builder hands the choice
 * to the system's picker through ImageSelectorActivity, which returns the chosen images' file paths.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {

    /** Paths of the chosen images, an ArrayList<String> in the result Intent. */
    public static final String SELECT_RESULT = "select_result";
    /** Whether the result was taken with the camera. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_MAX_COUNT = "max_select_count";
    static final String EXTRA_SELECTED = "selected";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            return this;
        }

        public ImageSelectorBuilder setCropRatio(float ratio) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(EXTRA_SINGLE, single);
            intent.putExtra(EXTRA_MAX_COUNT, maxSelectCount);
            intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
