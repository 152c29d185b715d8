/*
 * Binds one row of the local downloads list: the select mark, the thumbnail and click handlers
 * that report only through EventBus. Select taps post LocalVideoSelectEvent with the adapter
 * position, and thumbnail taps post DvrVideoPlayEvent. The share text posts either ShareClickEvent
 * or, through bindShareClick, a FileEntry for the matching file in the DVR cache, which
 * LocalFragment opens as a share chooser. bindShareClick and bindItemListeners both set the
 * listener on tv_share, so whichever runs last decides what a share tap does.
 */
package com.cytefen.thinkride.ft.dvr.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.util.AntiShakeUtil;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.util.DvrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import unnamed.DvrHelper;
import unnamed.DvrVideoPlayEvent;
import unnamed.FileEntry;
import unnamed.FileHolder;
import unnamed.LocalVideoSelectEvent;
import unnamed.ShareClickEvent;
import unnamed.VideoNameConfig;

public class LocalVideoViewHolder extends BaseViewHolder {
    /**
     *
     * @param view 视图文件
     */
    public LocalVideoViewHolder(View view) {
        super(view);
    }

    /**
     *
     * @param entity 数据模型文件
     * @param selectMode 是否是选择模式
     */
    public void setSelectState(VideoWrapperBean entity, boolean selectMode){

        // The icon follows the bean's flag, and the whole select container is hidden outside
        // select mode.
        ImageView selectImg = (ImageView)getView(R.id.dvr_local_select_btn);
        QMUIRelativeLayout QMUIRelativeLayout = (QMUIRelativeLayout) getView(R.id.dvr_local_select_rl);

        if (entity.isSelect()){
            selectImg.setImageResource(R.drawable.dvr_select_sel);
        }else{
            selectImg.setImageResource(R.drawable.dvr_select_def);
        }

        //回开关的状态改变  为false就不显示
        QMUIRelativeLayout.setVisibility(selectMode?View.VISIBLE:View.GONE);

    }

    /**
     *
     * @param context 上下文 Activity, Fragment
     * @param videoWrapperBean 视频文件数据实体
     */
    public void bindShareClick(Context context,VideoWrapperBean videoWrapperBean){

        TextView shareImg = getView(R.id.tv_share);

        shareImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //监听分享事件be
            if (!AntiShakeUtil.clickable(v.getId())) return;

            // The cache is scanned when the tap happens, not when the row is bound, so the list
            // reflects the files present at that moment.
            Vector<File> files = DvrUtils.listVideoFiles(DvrHelper.getInstance().getCachePath(), "mp4");

            List<FileHolder> videoFileList = new ArrayList<>();

            if (files != null && files.size() > 0) {

                for (int i = 0;i < files.size();i++){
                    String filename = files.get(i).getName();
                    // Takes the first file whose name equals the bean's name, unless that name is
                    // compressedVideoName. For example, bean "a.mp4" with a.mp4 in the cache
                    // yields that file and ends the loop.
                    if (filename.equals(videoWrapperBean.getName())){
                        if(!filename.equals(VideoNameConfig.compressedVideoName)){
                            videoFileList.add(new FileHolder(files.get(i)));
                            break;
                        }
                    }
                }
            }

            // Nothing is posted when no cached file matches.
            if (videoFileList.isEmpty()) return;

            EventBus.getDefault().post(new FileEntry(videoFileList.get(0).getFile(),videoFileList.get(0)));
        }
        });

    }

    /**
     *
     * @param selectMode 是否是选择模式
     * @param videoWrapperBean 播放框架数据的实体
     */
    public void bindItemListeners(boolean selectMode,VideoWrapperBean videoWrapperBean){
        //监听选择事件
        QMUIRelativeLayout QMUIRelativeLayout = getView(R.id.dvr_local_select_rl);
        QMUIRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at tap time, so it stays correct after earlier rows are
                // inserted or removed; LocalFragment uses it as a videoList index.
                EventBus.getDefault().post(new LocalVideoSelectEvent(getAdapterPosition()));

            }
        });

        //点击播放视频
        ImageView clickImg = getView(R.id.dvr_local_img);
        clickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends true as the last argument, where VideoViewHolder sends false.
                EventBus.getDefault().post(new DvrVideoPlayEvent(videoWrapperBean.getName(),videoWrapperBean.getState(),videoWrapperBean.isLock(),true));

            }
        });

        TextView shareImg = getView(R.id.tv_share);
        // Replaces any listener bindShareClick set earlier. selectMode is the value captured at
        // bind time.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是选择模式，则不能分享
                if (!selectMode){
                    EventBus.getDefault().post(new ShareClickEvent());
                }
            }
        });

    }

    /**
     *
     * @param context 上下文
     * @param videoWrapperBean 视频实体
     */
    public void loadImage(Context context,VideoWrapperBean videoWrapperBean){

        ImageView fontView = getView(R.id.dvr_local_img);

        // Glide shows the placeholder while loading and the fail drawable on error, caching with
        // DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(videoWrapperBean.getShowImg())
                .placeholder(R.drawable.img_layer_placeholder)
                .error(R.drawable.img_layer_placeholder_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(fontView);
    }
}
