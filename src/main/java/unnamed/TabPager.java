package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.IPageBaseView;

/**
 * A page made of a tab row over a view pager.
 */
public interface TabPager extends IPageBaseView {

    void setAdapter(PagerAdapter adapter);

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setCurrentItem(int position);

    void selectTab(int position);
}
