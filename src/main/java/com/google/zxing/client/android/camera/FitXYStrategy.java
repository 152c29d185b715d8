package com.google.zxing.client.android.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

public class FitXYStrategy extends PreviewScalingStrategy {
    private static final String TAG = "FitXYStrategy";

    private static float absRatio(float ratio) {
        // since we're either scaling up or down, depending on which side you're looking from
        // we evaluate how much the preview sized needs to be scaled against the desired size
        // If the output is ~1, that means that the aspect ratios are (nearly) equal.

        if (ratio < 1.0F) {
            // Folds a ratio and its inverse together, so 0.5 and 2 both give 2; any positive input
            // yields at least 1.
            return 1.0F / ratio;
        } else {
            return ratio;
        }
    }

    /**
     * Obtain a score between a preview size and a desired size. The score value has no absolute
     * meaning, so it should not be interpreted in isolation. Scores are useful for e.g. ranking
     * multiple candidates.
     * <p>
     * The scoring is two-tiered; first, the aspect ratio is inspected. The aspect ratio is scored
     * by computing how far off the desired size the aspect ratio is.
     * <p>
     * After that, we compute the scaling of the preview to the desired size. The result is the
     * product of the inverse of the width and height scaling factors and the inverse cube of the
     * aspect ratio deviation.
     *
     * @param source  preview size to score
     * @param desired desired dimensions
     * @return score value
     */
    @Override
    protected float getScore(Size source, Size desired) {
        // A preview with a non-positive side gets the lowest possible score.
        if (source.width <= 0 || source.height <= 0) {
            return 0.0F;
        }

        // first, the absolute ratio is computed. It's the factor by which the preview size
        // is bigger than the desired size
        float x = source.width * 1.0F / desired.width;
        float y = source.height * 1.0F / desired.height;

        float abs1 = absRatio(x);
        float abs2 = absRatio(y);

        // Equals 1 only when both sides match. Example: source 1280x720, desired 640x480 gives
        // x=2, y=1.5, scaleScore about 0.333.
        float scaleScore = 1.0F / abs1 / abs2;

        // the aspect ratio of the preview size
        float ratioPreview = source.width * 1.0F / source.height;
        // the aspect ratio of the desired size
        float ratioDesired = desired.width * 1.0F / desired.height;

        // In the same example 1.778/1.333 gives 1.333; cubed and inverted that is about 0.422, for
        // a final score near 0.141.
        float ratioScore = absRatio(ratioPreview / ratioDesired);

        // first, we take the inverse, so that scores are maximized when the result
        // is closest to 1
        // it's then cubed to put a bigger penalty on bigger deviations.
        ratioScore = 1.0F / ratioScore / ratioScore / ratioScore;

        // the ratio is penalized more than the scale
        return scaleScore * ratioScore;
    }

    @Override
    public Rect scalePreview(Size previewSize, Size viewfinderSize) {
        // Fills the whole viewfinder regardless of aspect ratio, so the preview is stretched
        // rather than cropped.
        return new Rect(0, 0, viewfinderSize.width, viewfinderSize.height);
    }
}
