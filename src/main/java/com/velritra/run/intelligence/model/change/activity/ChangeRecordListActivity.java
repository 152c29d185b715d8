/*
 * Shows four pages of battery-swap records, in progress, cancelled, abnormal and successful,
 * behind a tab strip that draws its selected tab as a bold label with an indicator image beneath.
 * onCreate sets the status bar, inflates and binds the layout, builds the pages and tabs, then
 * attaches the back handler. The tab strip and pager must be bound before setupView runs.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.fragment.SwapErrorFragment;
import com.velritra.run.intelligence.model.change.fragment.SwapStopFragment;
import com.velritra.run.intelligence.model.change.fragment.SwapperFinishFragment;
import com.velritra.run.intelligence.model.change.fragment.SwappingFragment;
import com.velritra.run.intelligence.model.util.DimensUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeRecordListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.vp_fragment)
    ViewPager vp_fragment;
    /**
     * Page fragments in tab order. The adapter reads this list and tabsList by the same position,
     * so entry i here pairs with title i.
     */
    private List<Fragment> fragmentList = new ArrayList<> ();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_change_record_list);
        ButterKnife.bind(this);
        setupView();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void setupView() {
        final List<String> tabsList = new ArrayList<> ();
        tabsList.add("换电中");
        tabsList.add("换电取消");
        tabsList.add("异常");
        tabsList.add("换电成功");
        // Four fragments for four titles. getCount uses this list's size while getPageTitle
        // indexes tabsList, so the two lists must grow and shrink together.
        fragmentList.add(new SwappingFragment());
        fragmentList.add(new SwapStopFragment());
        fragmentList.add(new SwapErrorFragment());
        fragmentList.add(new SwapperFinishFragment());

        for (int i = 0; i < tabsList.size(); i++) {
            tl_tab.addTab(tl_tab.newTab().setText(tabsList.get(i)));
        }

        // Only the visible page's fragment is moved to resumed; the others stay no further than
        // started.
        vp_fragment.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance. FragmentPagerAdapter asks for it only when the
                // fragment manager does not already hold that page.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabsList.get(position);
            }
        });


        // Registered before setupWithViewPager, so it also receives the selections made while the
        // tabs are being set up.
        tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //tab被选择时触发该方法
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView view = new TextView(ChangeRecordListActivity.this);
                // COMPLEX_UNIT_PX leaves 16 as 16, so the label ends up at 16sp whatever the
                // display density.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                int textColor = getResources().getColor(R.color.black);
                view.setTextColor(textColor);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                view.setGravity(Gravity.CENTER);
                view.setText(tab.getText());
                Drawable bottem = getApplicationContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                // Bounds must be set before setCompoundDrawables, which draws at those bounds.
                // They are DimensUtils.dp2px of 16 wide and 6 high.
                bottem.setBounds(0, 0, DimensUtils.dp2px(getApplicationContext(),16),DimensUtils.dp2px(getApplicationContext(),6));
                view.setCompoundDrawables(null,null,null,bottem);
                // Space between the text and the bottom indicator.
                view.setCompoundDrawablePadding(DimensUtils.dp2px(getApplicationContext(),4));
                tab.setCustomView(view);
            }

            //tab未被选择时触发该方法
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns the tab to its plain default look, so the bold
                // label and indicator appear only on the selected tab.
                tab.setCustomView(null);
            }

            //tab重新被选择时触发该方法
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same label as onTabSelected. When tab 0 is already the selected one, the
                // select() after setup arrives here, so the first tab still gets styled.
                tab.setCustomView(null);
                TextView view = new TextView(getApplicationContext());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                int textColor = getResources().getColor(R.color.black);
                view.setTextColor(textColor);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                view.setGravity(Gravity.CENTER);
                view.setText(tab.getText());
                Drawable bottem = getApplicationContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                bottem.setBounds(0, 0, DimensUtils.dp2px(getApplicationContext(),16),DimensUtils.dp2px(getApplicationContext(),6));
                view.setCompoundDrawables(null,null,null,bottem);
                view.setCompoundDrawablePadding(DimensUtils.dp2px(getApplicationContext(),4));
                tab.setCustomView(view);
            }
        });

        // false keeps the tabs from being rebuilt on later adapter changes. Tab text comes from
        // getPageTitle, that is from tabsList.
        tl_tab.setupWithViewPager(vp_fragment,false);
        //第一次加载时默认选中第一个 tab
        tl_tab.getTabAt(0).select();
    }


    @Override
    public void onClick(View v) {
        // Only iv_back has this listener, so other ids reach default and are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
