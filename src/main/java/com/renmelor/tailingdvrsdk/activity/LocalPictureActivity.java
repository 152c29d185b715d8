/*
 * Lists photos from the front or rear picture folder as scaled thumbnails in a RecyclerView, and
 * supports viewing, single delete through DisplayPictureActivity, and multi-select batch delete.
 * The current folder is tracked by defaultDirection ("front" or "rear"); localPictures is replaced
 * on each reload and then handed to the adapter. A long press enters a selection mode that shows
 * the bottom bar, select-all and cancel. restoreDefaultMode leaves that mode and runs before every
 * reload, on cancel, after a batch delete and on Back. onResume calls onRefresh, so the list is
 * reloaded from disk whenever the screen returns to the foreground.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.adapter.LocalPictureAdapter;
import com.renmelor.tailingdvrsdk.bean.LocalPicture;
import com.renmelor.tailingdvrsdk.databinding.ActivityLocalPictureBinding;
import com.renmelor.tailingdvrsdk.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalPictureActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LocalPictureActivity";
    private ActivityLocalPictureBinding binding;
    private String defaultDirection;
    private LocalPictureAdapter localPictureAdapter;
    /**
     * Current picture list; adapter positions index into it, so it should be the same list the
     * adapter was last given.
     */
    private List<LocalPicture> localPictures;
    /**
     * Registered in onCreate, before the activity is started, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback reads the returned index whatever the result code; DisplayPictureActivity
        // finishes with RESULT_CANCELED but still supplies the data.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Log.d(TAG, "onActivityResult: result: " + result);
                Intent intent = result.getData();
                if (intent != null) {
                    int pictureIndex = intent.getIntExtra("pictureIndex", -1);
                    // A -1, from a failed delete or a missing extra, leaves the list unchanged.
                    if (pictureIndex >= 1) {
                        localPictures.remove(pictureIndex);
                        localPictureAdapter.setLocalPictures(localPictures);
                    }
                }
            }
        });
        binding.ivBack.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvFront.setOnClickListener(this);
        binding.tvRear.setOnClickListener(this);
        binding.buttonBatchDelete.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.tvCancel.setOnClickListener(this);
        // The spinner is switched on and off within this same call, because loading runs
        // synchronously on the main thread.
        binding.swipeRefreshLayout.setRefreshing(true);
        defaultDirection = "front";
        // Starts on the front folder; onResume then loads it again through onRefresh.
        localPictures = getLocalPictures(PathUtil.frontPicturePath);
        localPictureAdapter = new LocalPictureAdapter(localPictures);
        // A long press switches the header to selection mode: the bottom bar, select-all and
        // cancel are shown, and the back arrow and title are hidden.
        localPictureAdapter.setOnItemLongClickListener(() -> {
            binding.llBottomBar.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.GONE);
            binding.tvLocalPictureTitle.setVisibility(View.GONE);
            binding.tvSelectAll.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);

        });
        // Passes the adapter position so that a successful delete in DisplayPictureActivity can be
        // mirrored by removing that entry.
        localPictureAdapter.setOnItemClickListener((position) -> {
            LocalPicture localPicture = localPictures.get(position);
            Intent intent = new Intent(this, DisplayPictureActivity.class);
            intent.putExtra("picturePath", localPicture.getPicturePath());
            intent.putExtra("pictureName", localPicture.getPictureName());
            intent.putExtra("pictureIndex", position);
            launcher.launch(intent);

        });
        binding.rvLocalPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvLocalPicture.setAdapter(localPictureAdapter);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = ActivityLocalPictureBinding.inflate(getLayoutInflater());
    }

    /**
     * Loads every decodable ".jpg" in the folder, with a case-sensitive match and in listFiles order, which
     * is unspecified. An empty list is returned if the folder is missing.
     */
    private List<LocalPicture> getLocalPictures(String folderPath) {
        List<LocalPicture> pictures = new ArrayList<>();
        File folder = new File(folderPath);

        // 检查文件夹是否存在且是一个文件夹
        if (folder.exists() && folder.isDirectory()) {
            // 遍历文件夹中的文件
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // 检查文件扩展名是否为".jpg"
                    if (file.getName().endsWith(".jpg")) {
                        // The size is read from the file on disk, so it is the JPEG byte length,
                        // not the decoded bitmap size.
                        long fileLength = file.length();
                        String filePath = file.getPath();
                        Bitmap originalBitmap = BitmapFactory.decodeFile(filePath);
                        // Files that do not decode are skipped, so such a file gets no entry in
                        // the list.
                        if (originalBitmap == null) {
                            continue;
                        }
                        int originalWidth = originalBitmap.getWidth();
                        int originalHeight = originalBitmap.getHeight();
                        Matrix matrix = new Matrix();
                        // Both sides are scaled to a tenth, so a 1920x1080 photo gives a 192x108
                        // thumbnail; the full-size bitmap is still decoded first.
                        matrix.postScale(0.1f, 0.1f);
                        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                        LocalPicture newLocalPicture = new LocalPicture();
                        newLocalPicture.setPictureName(file.getName());
                        newLocalPicture.setPictureLength(fileLength);
                        newLocalPicture.setPicturePath(filePath);
                        newLocalPicture.setBitmap(scaledBitmap);
                        pictures.add(newLocalPicture);
                    }
                }
            }
        }
        return pictures;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ivBack) {
            finish();
        } else if (vId == R.id.tvSelectAll) {
            localPictureAdapter.setSelectAll();
        } else if (vId == R.id.tvFront) {
            // A tap on the side that is already active is ignored, so no reload happens.
            if (!defaultDirection.equals("front")) {
                binding.swipeRefreshLayout.setRefreshing(true);
                // Selection mode is left before the list is replaced, so no selection carries over
                // to the other folder.
                restoreDefaultMode();
                defaultDirection = "front";
                // The active side is shown as white text on black and the inactive one as black
                // text on gray.
                binding.tvFront.setBackgroundColor(Color.BLACK);
                binding.tvFront.setTextColor(Color.WHITE);
                binding.tvRear.setBackgroundColor(getColor(R.color.darker_gray));
                binding.tvRear.setTextColor(Color.BLACK);
                localPictures = getLocalPictures(PathUtil.frontPicturePath);
                localPictureAdapter.setLocalPictures(localPictures);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        } else if (vId == R.id.tvRear) {
            if (!defaultDirection.equals("rear")) {
                binding.swipeRefreshLayout.setRefreshing(true);
                restoreDefaultMode();
                defaultDirection = "rear";
                binding.tvRear.setBackgroundColor(Color.BLACK);
                binding.tvRear.setTextColor(Color.WHITE);
                binding.tvFront.setBackgroundColor(getColor(R.color.darker_gray));
                binding.tvFront.setTextColor(Color.BLACK);
                localPictures = getLocalPictures(PathUtil.rearPicturePath);
                localPictureAdapter.setLocalPictures(localPictures);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        } else if (vId == R.id.buttonBatchDelete) {
            List<LocalPicture> selectedLocalPictures = localPictureAdapter.getSelectedLocalPictures();
            // Files are deleted one at a time and each outcome is only logged.
            if (selectedLocalPictures.size() > 0) {
                String picturePath;
                for (LocalPicture picture : selectedLocalPictures) {
                    picturePath = picture.getPicturePath();
                    Log.d(TAG, "onClick: picturePath: " + picturePath);
                    if (new File(picturePath).delete()) {
                        Log.d(TAG, "onClick: delete true");
                    } else {
                        Log.d(TAG, "onClick: delete false");
                    }
                }
            }
            // removeAll matches entries by equals, dropping the selected LocalPicture objects the
            // adapter returned from the backing list.
            localPictures.removeAll(selectedLocalPictures);
            restoreDefaultMode();
        } else if (vId == R.id.tvCancel) {
            restoreDefaultMode();
        }
    }


    @Override
    public void onRefresh() {
        // Leaves selection mode first, then reloads whichever folder defaultDirection names.
        restoreDefaultMode();
        if (defaultDirection.equals("front")) {
            localPictures = getLocalPictures(PathUtil.frontPicturePath);
            localPictureAdapter.setLocalPictures(localPictures);

        } else if (defaultDirection.equals("rear")) {
            localPictures = getLocalPictures(PathUtil.rearPicturePath);
            localPictureAdapter.setLocalPictures(localPictures);

        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void restoreDefaultMode() {
        localPictureAdapter.restoreDefaultMode();
        binding.llBottomBar.setVisibility(View.GONE);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvLocalPictureTitle.setVisibility(View.VISIBLE);
        binding.tvSelectAll.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (localPictureAdapter != null) {
                // In mode 1, Back leaves selection mode and returns false instead of closing the
                // activity; in any other mode it falls through to the default handling.
                if (localPictureAdapter.getMode() == 1) {
                    restoreDefaultMode();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up files that changed while the activity was in the
        // background, for example a picture deleted in DisplayPictureActivity.
        onRefresh();
    }
}
