/*
 * Supplies the two message tabs of a ViewPager. Position 0 builds an EVBikeMsgFragment and
 * position 1 a SystemMsgFragment, each created new whenever the pager asks for it. The page count
 * and the tab titles both come from the titles list, which setViewTitle replaces wholesale.
 * Because getItemPosition reports every page as gone, each setViewTitle call makes the pager
 * destroy and recreate its pages.
 */
package com.velritra.run.intelligence.model.mine_message_notification.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velritra.run.intelligence.model.mine_message_notification.message_notification_fragment.EVBikeMsgFragment;
import com.velritra.run.intelligence.model.mine_message_notification.message_notification_fragment.SystemMsgFragment;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private MessageNotificationOldViewModel viewModel;

    public MessageNotificationViewPagerAdapter(FragmentManager fm, MessageNotificationOldViewModel viewModel) {
        super(fm);
        this.viewModel = viewModel;
    }

    public void setViewTitle(List<String> data) {
        titles.clear();
        titles.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only positions 0 and 1 map to a fragment, so the titles given to setViewTitle should hold at
     * most two entries. A third title would give a count of 3 and a null page at position 2.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new EVBikeMsgFragment();
            case 1:
                return new SystemMsgFragment();
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Zero pages until setViewTitle is called, since titles starts empty.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces pages to be recreated on notifyDataSetChanged
        return POSITION_NONE;

    }
}
