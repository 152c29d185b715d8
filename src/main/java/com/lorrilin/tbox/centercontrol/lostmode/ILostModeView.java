/*
 * View contract the lost mode page uses to show its switch state.
 */
package com.lorrilin.tbox.centercontrol.lostmode;

import com.pelnorex.thinkride.base.IPageBaseView;

/**
 * 遗失模式View接口
 */
public interface ILostModeView extends IPageBaseView {

  void setLostModeCheck(boolean check);

}
