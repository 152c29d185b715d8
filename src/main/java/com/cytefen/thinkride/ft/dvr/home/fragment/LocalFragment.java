/*
 * Shows the finished DVR downloads as a vertical list and runs a multi-select mode that is driven
 * through EventBus. initView registers the fragment on the bus and builds the adapter from
 * DvrDownloadManager's finished downloads. reloadVideos and onUpdataVideo rebuild the list from
 * that same source. Row taps arrive as LocalVideoSelectEvent and toggle indexes in
 * selectedPositions, and the selection state and select-all label are posted back on the bus.
 * showDeleteDialog turns selectedPositions into names for the download manager. initView must run
 * before any handler, because every handler here uses adapter or videoList.
 */
package com.cytefen.thinkride.ft.dvr.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.adapter.LocalRecyclerAdapter;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.imageviewer.PhotoListActivity;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BooleanHolder;
import unnamed.LocalVideoSelectionEvent;
import unnamed.CompressDownEvent;
import unnamed.DvrVideoUpdateEvent;
import unnamed.DvrDownloadManager;
import unnamed.FileEntry;
import unnamed.LocalVideoSelectEvent;
import unnamed.LocalVideoUpdatedEvent;
import unnamed.TabConfig;
import unnamed.VideoDeleteEvent;

public class LocalFragment extends BaseFragment {
    public LinearLayout picLayout;
    public TextView selectAllText;
    public RecyclerView recyclerView;

    public List<VideoWrapperBean> videoList;

    public LocalRecyclerAdapter adapter = null;
    /**
     * Flips on each tap of the select text and decides whether that tap enters or leaves edit
     * mode; resetSelectMode clears it.
     */
    public boolean selectMode = false;//是否是选择模式
    /**
     * Mirrors the adapter's edit mode and blocks opening the photo list while true; reloadVideos
     * clears it without touching selectMode.
     */
    public boolean selecting = false;//是否是选择模式
    public boolean allSelected = false;//是否全选

    /**
     * Holds the adapter indexes of checked rows. It stays null until handleClick or setAllSelected
     * creates it, and onClickSelect relies on one of those having run first.
     */
    public HashSet<Integer> selectedPositions = null;

    public boolean showPicLayout;//是否显示图片

    /**
     * Overwritten by every BooleanHolder posted on the bus.
     */
    public boolean playerOpen = true;

    /**
     * The flag is stored before the view exists and is applied to picLayout in initView.
     */
    public static LocalFragment newInstance(boolean showPicLayout){
        LocalFragment localFragment = new LocalFragment();
        localFragment.setShowPicLayout(showPicLayout);
        return  localFragment;
    }


    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View rootView) {
        selectAllText = rootView.findViewById(R.id.dvr_local_all_tx);
        picLayout = rootView.findViewById(R.id.dvr_local_all_pic_ll);

        recyclerView =  rootView.findViewById(R.id.dvr_local_recyclerView);

        rootView.findViewById(R.id.dvr_local_all_tx).setOnClickListener(this);
        rootView.findViewById(R.id.dvr_local_all_pic_ll).setOnClickListener(this);
    }

    //重新加载视频
    public void reloadVideos() {
        // Re-reads the finished downloads and drops the adapter out of edit mode; adapter must
        // already exist, so initRecycler has to have run.
        videoList = VideoToVideoWrapper.getInstance().transformDownVideo(DvrDownloadManager.getInstance().getFinishedDownloads());
        adapter.setNewInstance(videoList);
        selecting = false;
        adapter.setEditMode(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dvr_local;
    }

    /**
     * 初始化列表
     */
    public final void initRecycler() {

        videoList = VideoToVideoWrapper.getInstance().transformDownVideo(DvrDownloadManager.getInstance().getFinishedDownloads());


        adapter = new LocalRecyclerAdapter(R.layout.item_dvr_local_video, videoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Inflated with no parent; the adapter shows it in place of rows when the list is empty.
        View notDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dvr_no_res, null);
        adapter.setEmptyView(notDataView);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

        picLayout.setVisibility(showPicLayout?View.VISIBLE:View.GONE);

        // EventBus throws if the same subscriber registers twice, so a repeated initView checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRecycler();
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

        handleClick(v);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSelect(LocalVideoSelectEvent intHolder1){

        // The value is the adapter position posted by LocalVideoViewHolder. It flips that bean's
        // flag and redraws only that row.
        VideoWrapperBean videoWrapperBean = videoList.get(intHolder1.getValue());
        boolean isSelect = videoList.get(intHolder1.getValue()).isSelect();
        videoWrapperBean.setSelect(!isSelect);
        adapter.notifyItemChanged(intHolder1.getValue());
        //处理全选
        if(selectedPositions.size() == 0){
            selectedPositions.add(intHolder1.getValue());
        }else{
            if(selectedPositions.contains(intHolder1.getValue())){
                selectedPositions.remove(intHolder1.getValue());
            }else{
                selectedPositions.add(intHolder1.getValue());
            }
        }
        // For example, 3 rows with all 3 checked gives true, and the posted label becomes
        // un_select_all.
        allSelected  = selectedPositions.size() == adapter.getItemCount();
        // True while at least one row is checked.
        EventBus.getDefault().post(new LocalVideoSelectionEvent(selectedPositions.size() == 0?false:true));
        EventBus.getDefault().post(new TabConfig(6).setTag(getResources().getString(allSelected?R.string.un_select_all:R.string.select_all)));

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayClose(BooleanHolder booleanHolder){
        this.playerOpen = booleanHolder.isEnabled();
    }

    /**
     * 视频压缩
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressDown(CompressDownEvent compressFinish) {


    }

    /**
     * 分享视频
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onShareVideo(FileEntry fileEntry) {

        // Runs on a background thread. The file becomes a content URI through FileProvider, and
        // the chooser is opened from the fragment's context.
        File fileTmp = fileEntry.getFile();

        Uri apkUri = FileProvider.getUriForFile(getContext(), BusinessUtil.getProviderAuthority(), fileTmp);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, apkUri);
        intent.setType("video/*");
        getContext().startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_app_share)));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataVideo(DvrVideoUpdateEvent dvrVideoUpdateEvent) {

        // On a null result the adapter keeps its old rows and LocalVideoUpdatedEvent is not
        // posted.
        List<VideoWrapperBean> tempList = VideoToVideoWrapper.getInstance().transformDownVideo(DvrDownloadManager.getInstance().getFinishedDownloads());
        videoList = tempList;
        if(tempList == null){
            return;
        }
        if(adapter != null) adapter.setNewInstance(videoList);


        // Tells other subscribers that the local list was rebuilt.
        EventBus.getDefault().post(new LocalVideoUpdatedEvent());


    }

    public void handleClick(View v){
        int id = v.getId();
        if (id == R.id.dvr_local_all_tx) {
            //全选
            if (videoList == null || videoList.size() == 0)
                return;

            // Each toggle, into or out of select mode, starts with a fresh empty set.
            selectedPositions = new HashSet<>();
            EventBus.getDefault().post(new TabConfig(3));
            EventBus.getDefault().post(new LocalVideoSelectionEvent(false));
            if(!selectMode){
                selectAllText.setText(getResources().getString(R.string.bottom_cancel));
                selecting = true;
                adapter.setEditMode(true);
            }else{
                selectAllText.setText(getResources().getString(R.string.choose));
                selecting = false;
                adapter.setEditMode(false);
            }

            selectMode = !selectMode;

            // setAllSelected stores the inverse of its argument, so passing true unchecks every
            // row and leaves allSelected false with an empty set.
            setAllSelected(true);
            // The label is reset to select_all to match the cleared selection.
            EventBus.getDefault().post(new TabConfig(6).setTag(getResources().getString(R.string.select_all)));

        } else if (id == R.id.dvr_local_all_pic_ll) {
            //跳转到图片列表
            if(!selecting)
                PhotoListActivity.launch(getContext(),true);

        }
    }

    /**
     * Clears only selectMode and the label; selecting and the adapter's edit mode stay as they
     * were.
     */
    public void resetSelectMode(){
        selectMode = false;
        selectAllText.setText(getResources().getString(R.string.choose));
    }


    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Stores the negation of the argument. For example, setAllSelected(false) on 4 rows sets
     * allSelected to true, checks every bean, fills the set with {0,1,2,3} and returns true.
     * Passing the current isAllSelected() therefore toggles the selection.
     */
    public boolean setAllSelected(boolean allSelected) {
        this.allSelected = !allSelected;
        for (int i = 0; i < videoList.size(); i++) {
            videoList.get(i).setSelect( this.allSelected);
        }
        selectedPositions = new HashSet<>();
        if( this.allSelected){
            for (int i = 0; i < videoList.size(); i++) {
                selectedPositions.add(i);
            }
        }

        // A full redraw is needed because every row's flag may have changed.
        adapter.notifyDataSetChanged();
        return this.allSelected;
    }

    public void setShowPicLayout(boolean showPicLayout) {
        this.showPicLayout = showPicLayout;
    }

    /**
     * 确认删除视频
     */
    public void showDeleteDialog(){

        ShowDialogUtil.showDeleteVideoDialog(getContext(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {

                List<String> deleteTasks;

                // Null when select mode was never entered, in which case nothing is deleted.
                if(selectedPositions != null){

                    // Maps the selected indexes to video names, using videoList as it is now.
                    deleteTasks = DvrDownloadManager.getInstance().namesByIndexes(selectedPositions,videoList);

                    // Reports the number of names being deleted.
                    EventBus.getDefault().post(new VideoDeleteEvent(100,deleteTasks.size()));

                    // deleteTasks.get(0) needs at least one name, so at least one row must be
                    // checked before confirming.
                    DvrDownloadManager.getInstance().updateQueue(deleteTasks,deleteTasks.get(0),4);

                }


            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {

            }
        },getActivity().getString(R.string.delete_video_reminder_content));
    }



}
