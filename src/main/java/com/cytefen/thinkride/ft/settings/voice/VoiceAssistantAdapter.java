/*
 * Supplies the voice assistant's two pages from an array filled once in the constructor.
 * createFragment therefore returns the same instances every time, and getVoiceSettingFragment can
 * reach the first page's instance directly.
 */
package com.cytefen.thinkride.ft.settings.voice;

import androidx.fragment.app.FragmentManager;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.cytefen.thinkride.ft.settings.voice.setting.VoiceSettingFragment;
import com.cytefen.thinkride.ft.settings.voice.skills.SkillsCenterFragment;

public class VoiceAssistantAdapter extends QMUIFragmentPagerAdapter {

    public QMUIFragment[] fragments;

    public VoiceAssistantAdapter(FragmentManager fm) {
        super(fm);
        fragments = new QMUIFragment[2];
        fragments[0] = new VoiceSettingFragment();
        fragments[1] = new SkillsCenterFragment();
    }

    public VoiceSettingFragment getVoiceSettingFragment() {
        // The cast holds because the constructor always puts a VoiceSettingFragment at index 0.
        return (VoiceSettingFragment) fragments[0];
    }

    @Override
    public QMUIFragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The array is created in the constructor, so the count is 2.
        return fragments == null ? 0 : fragments.length;
    }
}
