/*
 * View contract that can show or hide a loading indicator.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface ProgressView extends IBaseView {

    void setLoadingVisible(boolean visible);

}
