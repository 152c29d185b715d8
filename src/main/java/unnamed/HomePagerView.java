/*
 * View contract for a paged home screen: a caller sets the adapter and page listener and switches
 * the shown page or selected tab.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface HomePagerView extends IPageBaseView {
    void setAdapter(PagerAdapter adapter);

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void showPage(int pos);

    void selectTab(int tabPos);
}
