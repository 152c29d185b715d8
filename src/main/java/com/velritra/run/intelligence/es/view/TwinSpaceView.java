/*
 * Drives a twin-space screen whose ViewAnimator shows child 0 when the ROM is reported not
 * installed, child 1 when twin space is not running and child 2 when it is running. The same
 * screen lists twin-space apps in a RecyclerView. Callers push state in through setRomInstall,
 * setTwinSpaceRunning, onPowerOnStart, onPowerOnComplete and setAppList. Button taps and per-app
 * actions flow out to one OnActionListener. The adapter and its holders read the shared mAppList
 * and format each app's icon, type, size and status.
 */
package com.velritra.run.intelligence.es.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.velritra.run.intelligence.R;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.ec.EcManager;
import net.fennora.sytaren.ec.twinspace.TwinSpaceApp;
import net.fennora.sytaren.ec.twinspace.TwinSpaceAppStatus;

public class TwinSpaceView extends FrameLayout {

    private static final String TAG = "TwinSpaceView";

    private OnActionListener mListener;
    private final Adapter mAdapter;
    /**
     * This backing list is shared with the adapter. setAppList copies elements into it instead of
     * keeping the caller's list, so later changes to that list don't show until the next call.
     */
    private final List<TwinSpaceApp> mAppList;

    private ViewAnimator viewAnimator;
    private RecyclerView vRecyclerView;
    private Button vDownloadRom;
    private Button vPower;
    private TextView vPowerStatus;

    public TwinSpaceView(@NonNull Context context) {
        this(context, null, 0);
    }

    public TwinSpaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinSpaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_twins_space, this);
        viewAnimator = findViewById(R.id.view_animator);
        vDownloadRom = findViewById(R.id.btn_download);
        vPower = findViewById(R.id.btn_power_on);
        vPowerStatus = findViewById(R.id.tv_power_status);

        // The list is created before the adapter is attached, so it is never null when the adapter
        // reads it.
        mAppList = new ArrayList<>();
        vRecyclerView = findViewById(R.id.recycler_view);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.setAdapter(mAdapter = new Adapter());

        vDownloadRom.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDownloadClick();
            }
        });
        vPower.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPowerOnClick();
            }
        });

        findViewById(R.id.btn_uninstall_twin_space).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onUninstallTwinSpaceClick();
            }
        });
    }

    public void setRomInstall(boolean installed) {
        // Only the not-installed case changes the panel, to child 0. Passing true leaves the
        // current panel, and the choice between 1 and 2 is left to setTwinSpaceRunning.
        if (!installed) {
            viewAnimator.setDisplayedChild(0);
        }
    }

    public void setTwinSpaceRunning(boolean running) {
        if (running) {
            viewAnimator.setDisplayedChild(2);
        } else {
            viewAnimator.setDisplayedChild(1);
        }
    }

    // 开始启动
    public void onPowerOnStart() {
        // Disabling the power button blocks another start request while the startup message shows.
        // onPowerOnComplete re-enables it.
        vPower.setEnabled(false);
        vPowerStatus.setText("平行世界启动中，请稍后");
    }

    // 启动完成
    public void onPowerOnComplete() {
        vPower.setEnabled(true);
        // Completion switches straight to child 2, the same panel that setTwinSpaceRunning(true)
        // selects.
        viewAnimator.setDisplayedChild(2);
    }

    public void setAppList(List<TwinSpaceApp> list) {
        mAppList.clear();
        mAppList.addAll(list);
        // notifyDataSetChanged rebinds every row, since the new list is not diffed against the old
        // one.
        mAdapter.notifyDataSetChanged();
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    /**
     * Only one category is named: the checks run from bit 1 up to bit 32 and stop at the first set
     * bit, so type 6 gives the video label alone. Bit 4096 is tested separately and appends the
     * preinstalled suffix, so 4097 gives the music label plus that suffix. A type with none of
     * these bits gives an empty string.
     */
    private String formatAppType(int type) {
        StringBuilder builder = new StringBuilder();
        if ((type & 1) == 1) { // 音乐
            builder.append("音乐");
        } else if ((type & 2) == 2) { // 视频
            builder.append("视频");
        } else if ((type & 4) == 4) { // 工具
            builder.append("工具");
        } else if ((type & 8) == 8) { // 导航
            builder.append("导航");
        } else if ((type & 16) == 16) { // 新闻
            builder.append("新闻");
        } else if ((type & 32) == 32) { // 游戏
            builder.append("游戏");
        }
        if ((type & 4096) == 4096) { // 预安装应用
            builder.append("， 预安装应用");
        }
        return builder.toString();
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_twin_space_app, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // mAppList is indexed directly with the holder's position, so the list must not change
            // without a matching notify call.
            int pos = holder.getBindingAdapterPosition();
            TwinSpaceApp app = mAppList.get(pos);
            holder.onBind(app);
        }

        @Override
        public int getItemCount() {
            return mAppList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeableImageView vAppIcon;
        private TextView vAppType;
        private TextView vAppSize;
        private TextView vAppName;
        private TextView vAppStatus;
        private Button vAction;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vAppIcon = itemView.findViewById(R.id.app_icon);
            vAppType = itemView.findViewById(R.id.tv_type);
            vAppSize = itemView.findViewById(R.id.tv_size);
            vAppName = itemView.findViewById(R.id.app_name);
            vAppStatus = itemView.findViewById(R.id.app_status);
            vAction = itemView.findViewById(R.id.btn_action);
        }

        private void onBind(TwinSpaceApp app) {
            // An app not installed on the phone gets its icon loaded by Glide from getIconPath.
            // Every other app gets a bitmap from the twin-space manager.
            if (app.getStatus() == TwinSpaceAppStatus.UN_INSTALL_ON_PHONE) {
                Glide.with(TwinSpaceView.this).load(app.getIconPath()).into(vAppIcon);
            } else {
                vAppIcon.setImageBitmap(EcManager.getTwinSpaceManager().getAppIcon(app));
            }
            vAppType.setText(formatAppType(app.getType()));
            // Size is taken as bytes and shown in whole megabytes, truncated. 5,767,168 bytes
            // shows 5MB, and anything under 1,048,576 bytes, or zero or less, shows 0MB.
            if (app.getSize() > 0) {
                vAppSize.setText(String.format("大小：%sMB", (int) (app.getSize() / (1024 * 1024))));
            } else {
                vAppSize.setText("大小：0MB");
            }
            vAppName.setText(app.getAppName());
            // A new listener capturing this app is set on every bind, so a recycled row reports
            // the app it currently shows.
            vAction.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(app);
                }
            });

            // The installing and uninstalling states disable the button and leave its text as it
            // is, so it keeps whatever label the row last had.
            switch (app.getStatus()) {
                case INSTALL_ED:
                    vAppStatus.setText("已安装");
                    vAction.setEnabled(true);
                    vAction.setText("卸载");
                    break;
                case UN_INSTALL:
                    vAppStatus.setText("未安装");
                    vAction.setEnabled(true);
                    vAction.setText("安装");
                    break;
                case INSTALL_ED_HAS_UPDATE:
                    vAppStatus.setText("有更新");
                    vAction.setEnabled(true);
                    vAction.setText("更新");
                    break;
                case UN_INSTALL_ON_PHONE:
                    vAppStatus.setText("手机端未安装");
                    vAction.setEnabled(true);
                    vAction.setText("下载");
                    break;
                case INSTALL_ING:
                    vAppStatus.setText("安装中。。。");
                    vAction.setEnabled(false);
                    break;
                case UN_INSTALL_ING:
                    vAppStatus.setText("卸载中。。。");
                    vAction.setEnabled(false);
                    break;
            }
        }
    }

    public interface OnActionListener {
        void onItemClick(TwinSpaceApp app);
        void onDownloadClick();
        void onPowerOnClick();
        void onUninstallTwinSpaceClick();
    }
}
