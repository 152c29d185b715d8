/*
 * Wraps a KeySetting as a row in a sectioned list from the BaseRecyclerViewAdapterHelper library.
 * A row with no KeySetting acts as a section header, and getItemType maps that state to one of two
 * fixed view types.
 */
package com.lorrilin.flexiblescreen.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * key列表
 */
public class KeySettingSection implements SectionEntity {

    public String title;
    public String subtitle;
    public KeySetting keySetting;

    public KeySettingSection(String title, String subtitle, KeySetting keySetting) {
        this.title = title;
        this.subtitle = subtitle;
        this.keySetting = keySetting;
    }

    /**
     * Returns -99 for a header and -100 for an item. These values must match the view types the
     * adapter registers.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return -99;
        }
        return -100;
    }

    @Override
    public String toString() {
        return "KeySettingSection{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", keySetting=" + keySetting +
                '}';
    }

    public KeySetting getKeySetting() {
        return keySetting;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Header state is derived, not stored. Passing null to setKeySetting turns an item row into a
     * header.
     */
    @Override
    public boolean isHeader() {
        return keySetting == null;
    }

    public void setKeySetting(KeySetting keySetting) {
        this.keySetting = keySetting;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
