/*
 * Presenter for DvrHomeActivity that only declares the video, picture and download tab indices. It
 * binds no model, and initData has an empty body.
 */
package com.cytefen.thinkride.ft.dvr.home;

import com.pelnorex.thinkride.base.BasePresenter;

import unnamed.SimpleModel;

public class DvrHomePresent extends BasePresenter<DvrHomeActivity, SimpleModel> {

    public final static int VIDEO_TAB_INDEX = 0;
    public final static int PIC_TAB_INDEX = 1;
    public final static int DOWN_TAB_INDEX = 2;

    @Override
    public SimpleModel bindModel() {
        return null;
    }

    public void initData(int mPosition) {
    }


}
