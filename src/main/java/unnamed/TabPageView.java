package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytefen.thinkride.R;

/**
 * One tab per title, each with a TextView as its custom view, so the host can recolour the
 * selected one.
 */
public class TabPageView implements TabPager {

    public Context context;
    public TabCallback callback;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TabPageView(Context context, TabCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_layout_tab_page;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        for (String title : callback.getTitles()) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(textView));
        }
        tabLayout.addOnTabSelectedListener(callback.getOnTabSelectedListener());
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    public interface TabCallback {
        String[] getTitles();

        TabLayout.OnTabSelectedListener getOnTabSelectedListener();
    }
}
