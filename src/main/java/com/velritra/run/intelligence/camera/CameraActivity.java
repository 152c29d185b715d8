/*
 * Shows a live camera preview and takes a snapshot when the shutter button is tapped. The snapshot
 * is saved as a JPEG, named by the current time in milliseconds, in the public DCIM directory and
 * then shown in a preview overlay. Confirm posts the saved file's path on the default EventBus
 * when the "number" extra equals CODE_FOR_CAR_NUMBER, then closes the screen. Cancel only hides
 * the overlay so another shot can be taken, and the "water" extra shows or hides the watermark
 * strip.
 */
package com.velritra.run.intelligence.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class CameraActivity extends AppCompatActivity {
    CameraView cameraView;
    ImageView ivBack;
    ImageView btnTake;
    TextView tvAddress;
    TextView tvTime;
    ImageView ivPreview;
    TextView tvCancel;
    TextView tvConfirm;
    RelativeLayout rlPreview;
    LinearLayout llWaterMark;
    /**
     * Default for the "number" extra. start() never puts "number", so any launch through start()
     * reads this value and takes the posting branch on confirm.
     */
    public static final int CODE_FOR_CAR_NUMBER = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_camera);
        // Must run after setContentView, because every view field is null until setupViews looks
        // it up.
        setupViews();
        boolean isWaterMaker = getIntent().getBooleanExtra("water", false);
        int codeNumber = getIntent().getIntExtra("number", CODE_FOR_CAR_NUMBER);
        llWaterMark.setVisibility(isWaterMaker ? View.VISIBLE : View.GONE);
        tvTime.setText(TimeUtil.getCurTime());
        // The overlay stays hidden until a saved file exists, so confirm and cancel have no
        // listeners before the first shot.
        rlPreview.setVisibility(View.GONE);

        // Ties opening and closing the camera to this activity's lifecycle, so no manual open or
        // close calls are needed.
        cameraView.setLifecycleOwner(this);
        cameraView.setAudio(Audio.OFF);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                String fileName = System.currentTimeMillis() + ".jpg";
                // For example, a shot taken at 1700000000123 ms is written as
                // DCIM/1700000000123.jpg.
                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
                result.toFile(destFile, new FileCallback() {
                    @Override
                    public void onFileReady(final File file) {
                        // A null file means the save did not produce a file, so the overlay stays
                        // hidden and nothing is posted.
                        if (file == null) return;
                        rlPreview.setVisibility(View.VISIBLE);
                        Glide.with(CameraActivity.this).load(file).into(ivPreview);
                        // The listeners are replaced after each shot, so confirm always captures
                        // the most recent file rather than an earlier one.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (codeNumber == CODE_FOR_CAR_NUMBER){
                                    EventBus.getDefault().post(new BaseEvent(88, file.getAbsolutePath()));
                                }

                                finish();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only hides the overlay; the JPEG already written to DCIM is
                                // kept.
                                rlPreview.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        });
        btnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes a snapshot of the preview stream rather than a full sensor capture; the
                // result arrives in onPictureTaken above.
                cameraView.takePictureSnapshot();
            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

    private void setupViews() {
        cameraView = findViewById(R.id.camera_view);
        ivBack = findViewById(R.id.iv_back);
        btnTake = findViewById(R.id.btn_take);
        tvAddress = findViewById(R.id.tv_address);
        tvTime = findViewById(R.id.tv_time);
        ivPreview = findViewById(R.id.iv_preview);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        rlPreview = findViewById(R.id.rl_preview);
        llWaterMark = findViewById(R.id.ll_water_mark);
    }

    /**
     * Sets only the "water" extra, so the opened screen uses the default number code.
     */
    public static void start(Context context, boolean isWaterMaker) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("water", isWaterMaker);
        context.startActivity(intent);
    }
}
