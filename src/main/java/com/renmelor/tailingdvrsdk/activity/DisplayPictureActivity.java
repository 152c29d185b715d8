/*
 * Shows one photo, decoded at full size from the path passed in the launching Intent, with a
 * timestamp taken from its file name, and lets the user go back or delete the file. On delete it
 * puts the caller's list index in the result Intent, or -1 if the file could not be removed, and
 * then finishes.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.databinding.ActivityDisplayPictureBinding;
import com.renmelor.tailingdvrsdk.util.StringUtil;

import java.io.File;

public class DisplayPictureActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDisplayPictureBinding binding;
    private String picturePath;
    private int pictureIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        picturePath = intent.getStringExtra("picturePath");
        // This is -1 when the launcher passed no index; the index is echoed back only after a
        // successful delete.
        pictureIndex = intent.getIntExtra("pictureIndex",-1);
        String pictureName = intent.getStringExtra("pictureName");
        binding.tvTime.setText(StringUtil.extractDateTimeFromPictureName(pictureName));
        // decodeFile returns null for a missing or unreadable file, which leaves the image view
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        binding.ivPicture.setImageBitmap(bitmap);

        binding.ivBack.setOnClickListener(this);
        binding.buttonDelete.setOnClickListener(this);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = ActivityDisplayPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ivBack) {
            finish();
        } else if (vId == R.id.buttonDelete) {
            Intent intent = new Intent();
            File file=new File(picturePath);
           boolean result = file.delete();
            if(result){
                intent.putExtra("pictureIndex", pictureIndex);
            }else {
                intent.putExtra("pictureIndex", -1);
            }
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
