/*
 * Presenter contract for loading data by key, either whole or page by page.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBasePresenter;

public interface DataPresenter extends IBasePresenter {

    void loadData(String key);

    void loadDataPage(String key, int page, int size);
}
