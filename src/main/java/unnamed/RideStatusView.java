/*
 * Extends the base view with one optional state callback that does nothing unless overridden.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface RideStatusView extends IBaseView {

    default void onStateChanged2(int state){}
}
