/*
 * Shows two pages of order lists, pending payment and completed, tied to a tab strip that draws
 * its selected tab as a bold label with an indicator image beneath. onCreate sets the status bar,
 * inflates and binds the layout, builds the pages and tabs, then wires the back button. setupView
 * must run after ButterKnife.bind because it uses the bound tab strip and pager.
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
import com.velritra.run.intelligence.model.change.fragment.AlreadyPayFragment;
import com.velritra.run.intelligence.model.change.fragment.WaitPayFragment;
import com.velritra.run.intelligence.model.util.DimensUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeOrderListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.vp_fragment)
    ViewPager vp_fragment;
    /**
     * Page fragments in tab order. The adapter serves these same instances, so index i here must
     * match title i in tabsList.
     */
    private List<Fragment>   fragmentList =new ArrayList<> ();

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_change_order_list);
        ButterKnife.bind(this);
        setupView();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void setupView() {
        final List<String> tabsList = new ArrayList<> ();
        tabsList.add("待支付");
        tabsList.add("已完成");
        fragmentList.add(new WaitPayFragment());
        fragmentList.add(new AlreadyPayFragment());

        for (int i = 0; i < tabsList.size(); i++) {
            tl_tab.addTab(tl_tab.newTab().setText(tabsList.get(i)));
        }

        // With this behavior only the page on screen is resumed; the other page's fragment goes no
        // further than started.
        vp_fragment.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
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


        // Added before setupWithViewPager so this styling listener already hears the selections
        // made during setup.
        tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //tab被选择时触发该方法
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView view = new TextView(ChangeOrderListActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so 16 in gives
                // 16 out and the label is 16sp on any screen density.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                int textColor = getResources().getColor(R.color.black);
                view.setTextColor(textColor);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                view.setGravity(Gravity.CENTER);
                view.setText(tab.getText());
                Drawable bottem = getApplicationContext().getResources().getDrawable(R.mipmap.ic_tab_select);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set first. Width and height come from DimensUtils.dp2px of 16 and 6.
                bottem.setBounds(0, 0, DimensUtils.dp2px(getApplicationContext(),16),DimensUtils.dp2px(getApplicationContext(),6));
                view.setCompoundDrawables(null,null,null,bottem);
                // Gap between the label text and the indicator drawn below it.
                view.setCompoundDrawablePadding(DimensUtils.dp2px(getApplicationContext(),4));
                tab.setCustomView(view);
            }

            //tab未被选择时触发该方法
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view puts the tab back to its default look, so only the
                // selected tab shows the bold label and indicator.
                tab.setCustomView(null);
            }

            //tab重新被选择时触发该方法
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Builds the same label as onTabSelected. If tab 0 is already selected, the
                // select() call after setup is reported here instead, so this path styles the
                // first tab on a fresh screen.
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

        // With false, the tabs are not rebuilt when the adapter's data changes later. The tabs
        // shown take their titles from getPageTitle, so tabsList supplies their text.
        tl_tab.setupWithViewPager(vp_fragment,false);
        //第一次加载时默认选中第一个 tab
        tl_tab.getTabAt(0).select();
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered, so any other id falls to default and nothing happens.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
