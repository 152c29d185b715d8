/*
 * Wraps a category header or one signal type item as a row of a sectioned list. A row without a
 * SignalTypeItem is a header, and its item type and text follow from that test.
 */
package com.lorrilin.flexiblescreen.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class SignalSection implements SectionEntity, Serializable {

    public SignalCategory category;
    public SignalTypeItem signalTypeItem;

    public SignalSection(SignalCategory category, SignalTypeItem signalTypeItem) {
        this.category = category;
        this.signalTypeItem = signalTypeItem;
    }

    @Override
    public int getItemType() {
        // Headers report -99 and item rows -100, so the two kinds of row get distinct view types.
        return this.isHeader() ? -99 : -100;
    }


    public String getText() {
        // Header rows need a non-null category, since they read its name.
        if (isHeader()) {
            return category.getName();
        } else {
            return signalTypeItem.getName();
        }
    }

    /**
     * 没有信号项时作为分组头
     */
    @Override
    public boolean isHeader() {
        return signalTypeItem == null;
    }

    public SignalCategory getCategory() {
        return category;
    }

    public SignalTypeItem getSignalTypeItem() {
        return signalTypeItem;
    }

    public void setCategory(SignalCategory category) {
        this.category = category;
    }

    public void setSignalTypeItem(SignalTypeItem signalTypeItem) {
        this.signalTypeItem = signalTypeItem;
    }
}
