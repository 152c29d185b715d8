/*
 * Declares a page view's second init, release, error handling and refresh.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface PageView extends IPageBaseView {

    void initView2();

    void release();

    void handleError(int err);

    void refreshData();
}
