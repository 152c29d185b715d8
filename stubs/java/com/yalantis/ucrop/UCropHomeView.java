// Stand-in for uCrop (com.yalantis.ucrop), not served by any registry (fork member).
// A view form of the crop screen for a UCrop.getIntent() request: it shows the input picture,
// loaded through the image engine set on UCrop, over a bar in the asked toolbar colours with a
// cancel and a crop button. Crop does what UCropActivity does and reports RESULT_OK with the output
// uri (RESULT_CANCELED when the picture can't be read or written); cancel reports RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class UCropHomeView extends LinearLayout {

    public interface OnPictureCropCallback {
        void onCropResult(int resultCode, Intent intent);
    }

    private final Intent request;
    private OnPictureCropCallback callback;

    public UCropHomeView(Context context, Intent request) {
        super(context);
        this.request = request;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(request.getIntExtra(UCrop.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY));
        int widgetColor = request.getIntExtra(UCrop.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, Color.WHITE);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(widgetColor);
        cancel.setOnClickListener(v -> report(Activity.RESULT_CANCELED, new Intent()));
        Button crop = new Button(context);
        crop.setText("裁剪");
        crop.setTextColor(widgetColor);
        crop.setOnClickListener(v -> {
            Intent result = UCropActivity.crop(getContext(), request);
            report(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result != null ? result : new Intent());
        });
        bar.addView(cancel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(crop, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(picture, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        if (UCrop.imageEngine != null && input != null) {
            int size = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            UCrop.imageEngine.loadImage(context, input, size, size, picture::setImageBitmap);
        }
    }

    public void setOnPictureCropCallback(OnPictureCropCallback callback) {
        this.callback = callback;
    }

    private void report(int resultCode, Intent intent) {
        if (callback != null) {
            callback.onCropResult(resultCode, intent);
        }
    }
}
