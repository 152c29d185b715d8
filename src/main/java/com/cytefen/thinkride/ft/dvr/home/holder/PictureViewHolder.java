/*
 * Binds one picture cell that can show either a grid or a list layout, with select icons and a
 * click handler. The shared cell layout also carries video controls (pause, progress, lock, clock,
 * duration) that hideAllViews hides for pictures. Clicks go through EventBus:
 * DvrPictureSelectEvent in select mode, and otherwise VideoWrapperHolder with the bean. selectMode
 * is captured when bindClick runs, so a mode change needs the cell rebound before taps behave
 * differently.
 */
package com.cytefen.thinkride.ft.dvr.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrPictureSelectEvent;
import unnamed.VideoWrapperHolder;

public class PictureViewHolder extends BaseViewHolder{
    /**
     *
     * @param view 视图文件
     */
    public PictureViewHolder(View view) {
        super(view);
    }

    /**
     * 清除所有控件
     */
    public void hideAllViews(){

        // Only hides these views; nothing in this holder makes them visible again.
        TextView listPauseBtn = getView(R.id.dvr_video_grid_pause_btn);
        QMUILinearLayout QMUILinearLayout = getView(R.id.dvr_video_grid_ll_notice);
        ProgressBar circleProgressBar =  getView(R.id.dvr_video_grid_progress);

        ProgressBar gridProgressBar =  getView(R.id.dvr_video_list_progress);
        ImageView lockImg =  getView(R.id.dvr_video_list_lock);
        ImageView listPauseImg =  getView(R.id.dvr_video_list_pause_btn);
        ImageView clockImg =  getView(R.id.dvr_video_list_clock);

        TextView listDurationTx = getView(R.id.dvr_video_list_duration);
        View btDurationUpright = getView(R.id.dvr_video_list_Upright);

        listPauseBtn.setVisibility(View.GONE);
        QMUILinearLayout.setVisibility(View.GONE);
        circleProgressBar.setVisibility(View.GONE);
        gridProgressBar.setVisibility(View.GONE);

        lockImg.setVisibility(View.GONE);
        listPauseImg.setVisibility(View.GONE);
        clockImg.setVisibility(View.GONE);
        listDurationTx.setVisibility(View.GONE);
        btDurationUpright.setVisibility(View.GONE);


    }

    /**
     * 网格视图布局
     * @param entity 实体参数
     */
    public void updateLayoutMode(VideoWrapperBean entity) {

        QMUILinearLayout gridLayout = (QMUILinearLayout) getView(R.id.dvr_video_grid_ll);
        QMUILinearLayout listLayout = (QMUILinearLayout) getView(R.id.dvr_video_list_ll);

        //回开关的状态改变  为false就不显示
        gridLayout.setVisibility(entity.isShowList()?View.GONE:View.VISIBLE);
        listLayout.setVisibility(entity.isShowList()?View.VISIBLE:View.GONE);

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

        // Both icons are set so that a switch between grid and list shows the right state without
        // rebinding.
        if (entityModel.isSelect()){
            selectGridImg.setImageResource(R.drawable.dvr_select_sel);
            selectListImg.setImageResource(R.drawable.dvr_select_sel);
        }else{
            selectGridImg.setImageResource(R.drawable.dvr_select_def);
            selectListImg.setImageResource(R.drawable.dvr_select_def);
        }

        //回开关的状态改变  为false就不显示
        QMUIRelativeLayout.setVisibility(selectMode?View.VISIBLE:View.GONE);

        selectListImg.setVisibility(selectMode?View.VISIBLE:View.GONE);

    }



    /**
     *
     * @param context 上下文 Activity, Fragment
     * @param entity 视频文件数据实体
     */
    public void loadImage(Context context,VideoWrapperBean entity){
        ImageView fontView = getView(R.id.dvr_video_grid_img);
        // Logs the preview path at error level on every bind.
        LogWrapper.e("TAG","预览图---》》" + entity.getShowImg());
        String showImg = entity.getShowImg();

        // Passes 20 as the corner radius, with the same drawable for placeholder and error.
        ImageLoader.displayRoundedImage(
                context,
                showImg,
                fontView,
                20,
                R.drawable.icon_front_screen,
                R.drawable.icon_front_screen);
    }

    /**
     * position is the caller's index, and getAdapterPosition is read at tap time. Both are sent
     * because they can differ once the list has changed.
     */
    public void bindClick(int position,boolean selectMode,VideoWrapperBean entity){

        QMUILinearLayout gridLayout = (QMUILinearLayout) getView(R.id.dvr_video_grid_ll);
        QMUILinearLayout listLayout = (QMUILinearLayout) getView(R.id.dvr_video_list_ll);

        //监听点击事件
        gridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode){
                    EventBus.getDefault().post(new DvrPictureSelectEvent(position,getAdapterPosition(),entity.getName()));
                }else{
                    LogWrapper.e("查看图片","23132");
                    EventBus.getDefault().post(new VideoWrapperHolder(entity));
                }
            }
        });
        // Behaves exactly like the grid listener, so taps act the same in either layout.
        listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode){
                    EventBus.getDefault().post(new DvrPictureSelectEvent(position,getAdapterPosition(),entity.getName()));
                }else{
                    LogWrapper.e("查看图片","231333332");
                    EventBus.getDefault().post(new VideoWrapperHolder(entity));
                }

            }
        });




    }
}
