/*
 * Indicator row holder that adds nothing to the base view holder's behavior.
 */
package com.cytefen.thinkride.ft.home.dialog;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IndicatorViewHolder extends BaseViewHolder {

  public IndicatorViewHolder(View view) {
    super(view);
  }
}
