/*
 * OpenCV loader callback that logs a successful load and otherwise leaves all handling to
 * BaseLoaderCallback.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;

public class OpenCvLoaderCallback extends BaseLoaderCallback {
    public OpenCvLoaderCallback(Context AppContext) {
        super(AppContext);
    }

    @Override
    public void onManagerConnected(final int status) {
        switch(status) {
            case LoaderCallbackInterface.SUCCESS:
                // The success message is logged through the error-level call.
                LogWrapper.e("OpenCvLoaderCallback","OpenCV loaded successfully.");
                break;
            default:
                break;
        }
        // Every status, including success, is still passed to the base class so its default
        // handling runs.
        super.onManagerConnected(status);
    }
}
