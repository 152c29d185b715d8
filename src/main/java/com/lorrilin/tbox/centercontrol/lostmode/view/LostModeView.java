/*
 * Page UI for lost mode: it inflates the lost mode layout, forwards taps on the switch image to
 * the listener's onModeCheck, and swaps the image between checked and normal drawables when given
 * a state.
 */
package com.lorrilin.tbox.centercontrol.lostmode.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.lostmode.ILostModeView;

/**
 * 遗失模式页面UI
 */
public class LostModeView extends PageBaseView<LostModeView.Listener> implements ILostModeView {

  public LostModeView(BaseProActivity activity, Listener listener) {
    super(activity, listener);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_centercontrol_lostmode;
  }

  private ImageView ivCheck;

  @Override
  public void initView(Bundle savedInstanceState, View contentView) {
    ivCheck = (ImageView) findViewById(R.id.iv_lostmode_check);
    // The view itself takes the click, so onClick compares ids to pick out the switch.
    ivCheck.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == ivCheck.getId()) {
      mListener.onModeCheck();
    }
  }

  @Override
  public void setLostModeCheck(boolean check) {
    // ivCheck is assigned in initView, so this must not be called before it.
    ivCheck.setImageResource(
        check ? R.drawable.icon_switch_checked : R.drawable.icon_switch_normal);
  }

  public interface Listener extends IPageActionListener {

    void onModeCheck();
  }
}
