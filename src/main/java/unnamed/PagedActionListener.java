/*
 * Page action listener that also stores and reports the current page number.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageActionListener;

public interface PagedActionListener extends IPageActionListener {

    void setCurrentPage(int page);

    int getCurrentPage();
}
