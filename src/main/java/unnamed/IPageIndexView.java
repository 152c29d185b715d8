/*
 * View contract that adds, on top of IPageBaseView, one callback receiving a page index.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface IPageIndexView extends IPageBaseView {

    void setPageIndex(int pageIndex);
}
