/*
 * Adapter for indicator dots that marks at most one item as selected. The selected position shows
 * the iv_current view, and every other position shows iv_common.
 */
package com.cytefen.thinkride.ft.home.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytefen.thinkride.R;

public class IndicatorAdapter extends BaseQuickAdapter<Object, IndicatorViewHolder> {

  /**
   * -1 selects nothing, since no adapter position is negative.
   */
  public int selectedPosition = -1;

  public IndicatorAdapter(int position) {
    // The value is handed to the base adapter as its item layout resource.
    super(position);
  }

  @Override
  public void convert(IndicatorViewHolder holder, Object o) {

  }

  @Override
  public void onBindViewHolder(IndicatorViewHolder holder, int position) {
    // Binding ignores item data: with selectedPosition 2, position 2 hides iv_common, and every
    // other row hides iv_current.
    holder.setGone(R.id.iv_current, !isSelected(position));
    holder.setGone(R.id.iv_common, isSelected(position));
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }

  public final boolean isSelected(int position) {
    return position == selectedPosition;
  }
}
