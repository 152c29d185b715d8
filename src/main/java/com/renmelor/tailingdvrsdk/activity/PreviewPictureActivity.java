package com.renmelor.tailingdvrsdk.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.bean.Picture;
import com.renmelor.tailingdvrsdk.task.DownloadCallback;
import com.renmelor.tailingdvrsdk.task.DownloadTask;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.StringUtil;

import java.io.File;

/**
 * Shows one picture of the DVR. A picture not yet on the phone is downloaded first.
 */
public class PreviewPictureActivity extends BaseActivity {

    private ImageView ivPicture;
    private String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Picture picture = (Picture) getIntent().getSerializableExtra("picture");
        String direction = getIntent().getStringExtra("direction");
        ivPicture = findViewById(R.id.ivPicture);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTime)).setText(StringUtil.extractDateTimeFromPictureName(picture.getPictureName()));
        picturePath = ("front".equals(direction) ? PathUtil.frontPicturePath : PathUtil.rearPicturePath) + picture.getPictureName();
        if (new File(picturePath).exists()) {
            showPicture();
            return;
        }
        dvrManager.downloadPicture(direction, picture, new DownloadTask(), new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                if (progress == 100) {
                    dvrManager.downloadFinish();
                    showPicture();
                }
            }

            @Override
            public void onException(String msg) {
                showToastInfo(R.string.download_failed);
            }

            @Override
            public void onCancel() {
                showToastInfo(R.string.canceled_download);
            }
        });
    }

    private void showPicture() {
        ivPicture.setImageBitmap(BitmapFactory.decodeFile(picturePath));
    }

    @Override
    protected ViewBinding getViewBinding() {
        return () -> LayoutInflater.from(this).inflate(R.layout.activity_preview_picture, null);
    }
}
