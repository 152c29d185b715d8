/*
 * Binds one recorded-video cell that shows as a grid or list layout: the select icons, the layout
 * visibility, the thumbnail and one click listener shared by both layouts. In select mode a tap
 * posts DvrVideoSelectEvent, and otherwise it posts DvrVideoPlayEvent. The mode is the value
 * captured when bindClick runs, so the cell must be rebound after the mode changes.
 */
package com.cytefen.thinkride.ft.dvr.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrVideoPlayEvent;
import unnamed.DvrVideoSelectEvent;

public class VideoViewHolder extends BaseViewHolder {
    /**
     *
     * @param view 视图文件
     */
    public VideoViewHolder(View view) {
        super(view);
    }

    /**
     *
     * @param entityModel 数据模型文件
     * @param selectMode 是否是选择模式
     */
    public void updateSelectState(VideoWrapperBean entityModel, boolean selectMode){

        ImageView selectGridImg = (ImageView)getView(R.id.dvr_video_grid_select_btn);
        ImageView selectListImg = (ImageView)getView(R.id.dvr_video_list_select_btn);

        QMUIRelativeLayout QMUIRelativeLayout = (QMUIRelativeLayout) getView(R.id.dvr_video_grid_select_rl);

        // Both icons are updated so either layout shows the current state.
        if (entityModel.isSelect()){
            selectGridImg.setImageResource(R.drawable.dvr_select_sel);
            selectListImg.setImageResource(R.drawable.dvr_select_sel);
        }else{
            selectGridImg.setImageResource(R.drawable.dvr_select_def);
            selectListImg.setImageResource(R.drawable.dvr_select_def);
        }

        //回开关的状态改变  为false就不显示
        QMUIRelativeLayout.setVisibility(selectMode?View.VISIBLE:View.GONE);

        // In list layout, the select icon alone shows whether the cell is in select mode.
        selectListImg.setVisibility(selectMode?View.VISIBLE:View.GONE);

    }

    /**
     * 网格视图布局
     * @param videoWrapperBean
     */
    public void updateLayoutMode(VideoWrapperBean videoWrapperBean) {

        QMUILinearLayout gridLayout = (QMUILinearLayout) getView(R.id.dvr_video_grid_ll);
        QMUILinearLayout listLayout = (QMUILinearLayout) getView(R.id.dvr_video_list_ll);

        //回开关的状态改变  为false就不显示
        gridLayout.setVisibility(videoWrapperBean.isShowList()?View.GONE:View.VISIBLE);
        // Exactly one of the grid and list containers is visible.
        listLayout.setVisibility(videoWrapperBean.isShowList()?View.VISIBLE:View.GONE);

    }

    public void bindClick(boolean selectMode,VideoWrapperBean videoWrapperBean,int position){


        QMUILinearLayout gridLayout = (QMUILinearLayout) getView(R.id.dvr_video_grid_ll);
        QMUILinearLayout listLayout = (QMUILinearLayout) getView(R.id.dvr_video_list_ll);

        // One listener instance serves both containers, so grid and list taps behave identically.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode){
                    // Logs the bound position next to the live adapter position; they differ once
                    // rows have moved.
                    LogWrapper.e("VideoViewHolder", "===>>> "+ position + " - " + getAdapterPosition()  +" - "+ videoWrapperBean.getName());
                    EventBus.getDefault().post(new DvrVideoSelectEvent(position,getAdapterPosition(),videoWrapperBean.getName()));
                }else{
                    // Sends false as the last argument, where LocalVideoViewHolder sends true.
                    EventBus.getDefault().post(new DvrVideoPlayEvent(videoWrapperBean.getName(),videoWrapperBean.getState(), videoWrapperBean.isLock(),false));
                }

            }
        };
        //监听点击事件
        gridLayout.setOnClickListener(clickListener);
        listLayout.setOnClickListener(clickListener);

    }

    /**
     *
     * @param context 上下文 Activity, Fragment
     * @param videoWrapperBean 视频文件数据实体
     */
    public void loadImage(Context context,VideoWrapperBean videoWrapperBean){

        ImageView fontView = getView(R.id.dvr_video_grid_img);

        String showImg = videoWrapperBean.getShowImg();

        // Passes 20 as the corner radius, with the same drawable for placeholder and error.
        ImageLoader.displayRoundedImage(
                context,
                showImg,
                fontView,
                20,
                R.drawable.icon_front_screen,
                R.drawable.icon_front_screen);
    }
}
