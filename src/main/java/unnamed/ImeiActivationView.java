/*
 * View contract for IMEI activation, with default no-op hooks so implementers override only the
 * callbacks they use.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface ImeiActivationView extends IBaseView {
    default void onHttpResult(ApiResponse3 response) {}
    default void handleError(int statusCode) {}
}
