/*
 * Main tabbed screen: a ViewPager2 that cannot be swiped by hand, holding fragments and tied to a
 * TabLayout. It shows three tabs (connection, front, picture) when the stored camera count is 1
 * and four, adding rear, otherwise. The count is read from the "num" preference at startup and
 * updated from EventBus MessageEvents of type 21, which rebuild the pager only when the
 * one-versus-many layout changes. Each rebuild detaches the previous TabLayoutMediator before
 * attaching a new one.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.adapter.FragmentAdapter;
import com.renmelor.tailingdvrsdk.bean.MessageEvent;
import com.renmelor.tailingdvrsdk.databinding.ActivityEntranceBinding;
import com.renmelor.tailingdvrsdk.fragment.ConnectionFragment;
import com.renmelor.tailingdvrsdk.fragment.FrontFragment;
import com.renmelor.tailingdvrsdk.fragment.PictureFragment;
import com.renmelor.tailingdvrsdk.fragment.RearFragment;
import com.renmelor.tailingdvrsdk.util.PathUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntranceActivity extends BaseActivity {

    /**
     * Registering after the tabs are built delivers any sticky MessageEvent at once on the main
     * thread; it rebuilds the tabs only when the camera count changes the layout.
     */
    private static final String TAG = "MainActivity";
    private ActivityEntranceBinding binding;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thumbnail path is set after super.onCreate, while the path from setPath was already
        // set inside getViewBinding.
        PathUtil.setThumbnailPath(this);
        // 0 is the default when nothing is stored, so a first launch shows the four-tab layout.
        if (spUtils.getInt("num", 0) == 1) {
            deviceone();
        } else {
            devicetwo();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected ViewBinding getViewBinding() {
        // Runs from BaseActivity.onCreate before createDir, so createDir reads PathUtil only after
        // this call.
        PathUtil.setPath("TLDVR");
        return binding = ActivityEntranceBinding.inflate(getLayoutInflater());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getReceiverInfo(MessageEvent messageEvent) {
        if (messageEvent.getType() == 21) {
            // True when the old and new counts fall on the same side of 1: stored 2 and event 3
            // keep the four-tab layout, while stored 0 and event 1 switch to three tabs.
            boolean sameLayout = (spUtils.getInt("num", 0) == 1) == (messageEvent.getSpacewarn() == 1);
            // The new count is saved even when no rebuild follows, so the next launch picks the
            // matching layout.
            spUtils.putInt("num", messageEvent.getSpacewarn());
            Log.i("摄像头数量:", messageEvent.getSpacewarn()+"");
            if (sameLayout) {
                return;
            }
            if (messageEvent.getSpacewarn() == 1) {
                deviceone();
            } else {
                devicetwo();
            }
        }
    }


    /**
     * Three pages; each position indexes both tabTexts and tabIcons, so the string array and the
     * icon list need at least as many entries as there are fragments.
     */
    private void deviceone() {
        //1.首先生成fragment
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ConnectionFragment());
        fragmentList.add(new FrontFragment());
        fragmentList.add(new PictureFragment());
        //2.设置adapter
        FragmentAdapter adapter = new FragmentAdapter(this, fragmentList);
        binding.viewPager2.setAdapter(adapter);
        //3.设置是否可以手动滑动(不能滑动)
        binding.viewPager2.setUserInputEnabled(false);
        //4.TabLayout和Viewpager2绑定（在这个前面ViewPager必须给TabLayout设置Adapter）
        String[] tabTexts = getResources().getStringArray(R.array.tab_text_array);
        List<Drawable> tabIcons = new ArrayList<>();
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_connection));
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_front_view));
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_photograph));
        // The old mediator is detached so it no longer syncs the tabs with the pager once the new
        // one is attached.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> {
            tab.setText(tabTexts[position]);
            tab.setIcon(tabIcons.get(position));
        });
        //5.记得调用attach函数
        tabLayoutMediator.attach();

    }

    /**
     * Same steps as deviceone, with a rear page inserted at position 2, giving four tabs.
     */
    private void devicetwo() {
        //1.首先生成fragment
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ConnectionFragment());//视频连接
        fragmentList.add(new FrontFragment());//前向
        fragmentList.add(new RearFragment());
        fragmentList.add(new PictureFragment());
        //2.设置adapter
        FragmentAdapter adapter = new FragmentAdapter(this, fragmentList);
        binding.viewPager2.setAdapter(adapter);
        //3.设置是否可以手动滑动(不能滑动)
        binding.viewPager2.setUserInputEnabled(false);
        //4.TabLayout和Viewpager2绑定（在这个前面ViewPager必须给TabLayout设置Adapter）
        String[] tabTexts = getResources().getStringArray(R.array.tab_text_array);
        List<Drawable> tabIcons = new ArrayList<>();
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_connection));
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_front_view));
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_rear_view));
        tabIcons.add(AppCompatResources.getDrawable(this, R.drawable.selector_photograph));
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> {
            tab.setText(tabTexts[position]);
            tab.setIcon(tabIcons.get(position));
        });
        //5.记得调用attach函数
        tabLayoutMediator.attach();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets a counter held by the shared DvrManager instance, which outlives this activity.
        dvrManager.resetCheckerCount();
    }


}
