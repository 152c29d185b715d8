/*
 * View callbacks for state changes and failures; both default to doing nothing.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface CaptchaRequestView extends IBaseView {
    default void onStateChanged(int state){
    }
    default void onFailed(int errCode, int scene_command, String scene_info){
    }
}
