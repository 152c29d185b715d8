/*
 * Shows the `.mp4` recordings found in a front or a rear video directory, lets the user play one,
 * or long-press to select several and delete them. Directory scans run on plain worker threads,
 * and each result is handed back through `runOnUiThread`, where both `localVideos` and the
 * adapter's data are replaced together. `defaultDirection` is the shared state that tab clicks,
 * swipe refresh and batch delete all read to decide which directory to rescan. The swipe-refresh
 * spinner doubles as a busy flag: tab switches are refused while it is showing.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.adapter.LocalVideoAdapter;
import com.renmelor.tailingdvrsdk.bean.LocalVideo;
import com.renmelor.tailingdvrsdk.databinding.ActivityLocalVideoBinding;
import com.renmelor.tailingdvrsdk.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LocalVideoActivity";
    private ActivityLocalVideoBinding binding;
    /**
     * The list the adapter was last given; it is reassigned only on the UI thread, and the
     * item-click handler reads it at click time to turn a position into a file.
     */
    private List<LocalVideo> localVideos;
    private LocalVideoAdapter localVideoAdapter;
    /**
     * Holds "front" or "rear" once the first load thread has run and is null before that; the tabs
     * compare against it to skip a reload of the directory already shown.
     */
    private String defaultDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `binding` is assigned only in `getViewBinding`, so that method must already have run by
        // the time these listeners are attached.
        binding.llDefaultTitle.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvFront.setOnClickListener(this);
        binding.tvRear.setOnClickListener(this);
        binding.buttonBatchDelete.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.tvCancel.setOnClickListener(this);
        // A stored value of 1 hides the rear tab; any other value, including the default 0 when
        // the key is absent, shows it.
        int num = spUtils.getInt("num", 0);
        if (num == 1) {
            binding.tvRear.setVisibility(View.GONE);
        } else {
            binding.tvRear.setVisibility(View.VISIBLE);
        }
        // The spinner is turned on before the thread starts, so tab clicks hit the "fetching"
        // toast while `defaultDirection` and the adapter are still unset.
        binding.swipeRefreshLayout.setRefreshing(true);
        new Thread(() -> {
            defaultDirection = "front";
            localVideos = getLocalVideos(PathUtil.frontVideoPath);
            localVideoAdapter = new LocalVideoAdapter(localVideos);

            // Entering multi-select swaps the title bar for select-all and cancel and shows the
            // bottom bar; `restoreDefaultMode` reverses exactly these five visibility changes.
            localVideoAdapter.setOnItemLongClickListener(() -> {
                binding.llBottomBar.setVisibility(View.VISIBLE);
                binding.ivBack.setVisibility(View.GONE);
                binding.tvLocalVideoTitle.setVisibility(View.GONE);
                binding.tvSelectAll.setVisibility(View.VISIBLE);
                binding.tvCancel.setVisibility(View.VISIBLE);
            });
            // `localVideos` is looked up when the click happens, so after a reload the position
            // maps into the new list, not the one captured here.
            localVideoAdapter.setOnItemClickListener((pos) -> {
                LocalVideo localVideo = localVideos.get(pos);
                Intent playVideoIntent = new Intent(this, PlayVideoActivity.class);
                playVideoIntent.putExtra("videoPath", localVideo.getVideoPath());
                playVideoIntent.putExtra("videoName", localVideo.getVideoName());
                startActivity(playVideoIntent);
            });

            // The adapter and its listeners are built off the main thread, but the view only
            // receives them here on the UI thread.
            runOnUiThread(() -> {
                binding.rvLocalVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                binding.rvLocalVideo.setAdapter(localVideoAdapter);
                binding.swipeRefreshLayout.setRefreshing(false);
            });


        }).start();


    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLocalVideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Returns an empty list when the path is missing, is not a directory, or cannot be listed; it
     * never returns null. Only names ending in lowercase ".mp4" are kept, so "clip.MP4" is
     * skipped. Entries follow the order of `listFiles`, which is unspecified.
     */
    private List<LocalVideo> getLocalVideos(String dirPath) {
        List<LocalVideo> localVideos = new ArrayList<>();
        File videoDir = new File(dirPath);
        if (videoDir.exists() && videoDir.isDirectory()) {
            // 获取目录下的文件
            File[] files = videoDir.listFiles();
            if (files == null) {
                return localVideos;
            }
            for (File file : files) {
                String name = file.getName();
                if (!name.endsWith(".mp4")) continue;
                long videoSize = file.length();
                String path = file.getPath();

                LocalVideo localVideo = new LocalVideo();
                localVideo.setVideoName(name);
                localVideo.setVideoLength(videoSize);
                localVideo.setVideoPath(path);
                localVideos.add(localVideo);

            }
        }
        return localVideos;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSelectAll) {
            localVideoAdapter.setSelectAll();
        } else if (id == R.id.tvFront) {
            // While a load is in progress, switching tabs is refused with a toast so that two
            // scans cannot race to replace the list.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                showToastInfo(getString(R.string.fetching_data));
                return;
            }
            // The tab highlight and `defaultDirection` change at once, while the list below still
            // shows the old directory until the worker's result is posted.
            if (!defaultDirection.equals("front")) {
                binding.swipeRefreshLayout.setRefreshing(true);
                restoreDefaultMode();
                defaultDirection = "front";
                binding.tvFront.setBackgroundColor(Color.BLACK);
                binding.tvFront.setTextColor(Color.WHITE);
                binding.tvRear.setBackgroundColor(getColor(R.color.darker_gray));
                binding.tvRear.setTextColor(Color.BLACK);
                new Thread(() -> {
                    List<LocalVideo> videos = getLocalVideos(PathUtil.frontVideoPath);
                    runOnUiThread(() -> {
                        localVideos = videos;
                        localVideoAdapter.setLocalVideos(localVideos);
                        binding.swipeRefreshLayout.setRefreshing(false);
                    });
                }).start();
            }
        } else if (id == R.id.tvRear) {
            if (binding.swipeRefreshLayout.isRefreshing()) {
                showToastInfo(getString(R.string.fetching_data));
                return;
            }
            if (!defaultDirection.equals("rear")) {
                binding.swipeRefreshLayout.setRefreshing(true);
                restoreDefaultMode();
                defaultDirection = "rear";
                binding.tvRear.setBackgroundColor(Color.BLACK);
                binding.tvRear.setTextColor(Color.WHITE);
                binding.tvFront.setBackgroundColor(getColor(R.color.darker_gray));
                binding.tvFront.setTextColor(Color.BLACK);
                new Thread(() -> {
                    List<LocalVideo> videos = getLocalVideos(PathUtil.rearVideoPath);
                    runOnUiThread(() -> {
                        localVideos = videos;
                        localVideoAdapter.setLocalVideos(localVideos);
                        binding.swipeRefreshLayout.setRefreshing(false);
                    });
                }).start();
            }
        } else if (id == R.id.buttonBatchDelete) {
            // A failed delete is only logged. The reload that follows rescans the directory, so
            // any file that could not be deleted shows up again.
            List<LocalVideo> selectedLocalVideos = localVideoAdapter.getSelectedLocalVideos();
            if (selectedLocalVideos.size() > 0) {
                for (LocalVideo selectedLocalVideo : selectedLocalVideos) {
                    String videoPath = selectedLocalVideo.getVideoPath();
                    Log.d(TAG, "onClick: videoPath: " + videoPath);
                    boolean delete = new File(videoPath).delete();
                    if (delete) {
                        Log.d(TAG, "onClick: delete true");
                    } else {
                        Log.d(TAG, "onClick: delete false");
                    }
                }
            }
            // The spinner is raised by hand before calling `onRefresh`, because `onRefresh` only
            // ever turns it off.
            localVideos.removeAll(selectedLocalVideos);
            binding.swipeRefreshLayout.setRefreshing(true);
            onRefresh();
            restoreDefaultMode();
        } else if (id == R.id.tvCancel) {
            restoreDefaultMode();
        }

    }

    @Override
    public void onRefresh() {
        // A swipe also leaves selection mode, so a reload never keeps selections pointing into the
        // old list.
        restoreDefaultMode();
        // No reload starts unless `defaultDirection` is "front" or "rear". In that case the
        // spinner stays on, and the tab guard then blocks further switches.
        if (defaultDirection.equals("front")) {
            new Thread(() -> {
                List<LocalVideo> videos =
                        getLocalVideos(PathUtil.frontVideoPath);
                runOnUiThread(() -> {
                    localVideos = videos;
                    localVideoAdapter.setLocalVideos(localVideos);
                    binding.swipeRefreshLayout.setRefreshing(false);
                });
            }).start();

        } else if (defaultDirection.equals("rear")) {
            new Thread(() -> {
                List<LocalVideo> videos =
                        getLocalVideos(PathUtil.rearVideoPath);
                runOnUiThread(() -> {
                    localVideos = videos;
                    localVideoAdapter.setLocalVideos(localVideos);
                    binding.swipeRefreshLayout.setRefreshing(false);
                });
            }).start();
        }

    }

    /**
     * Resets the adapter's own mode first, then returns the header and bottom bar to their
     * non-selecting state.
     */
    private void restoreDefaultMode() {
        localVideoAdapter.restoreDefaultMode();
        binding.llBottomBar.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvLocalVideoTitle.setVisibility(View.VISIBLE);
        binding.tvSelectAll.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check covers a back press that arrives before the first load has created the
        // adapter.
        if (keyCode == KeyEvent.KEYCODE_BACK && localVideoAdapter != null) {
            // mode 1: multi-select mode
            if (localVideoAdapter.getMode() == 1) {
                restoreDefaultMode();

                // Back is consumed here to leave selection mode, so `super.onKeyDown` is not
                // reached on this press.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
