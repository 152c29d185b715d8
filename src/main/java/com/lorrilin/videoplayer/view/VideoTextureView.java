package com.lorrilin.videoplayer.view;

import android.content.Context;
import android.view.TextureView;

/**
 * Texture the video is drawn on. Display type 0 keeps the video's aspect ratio inside the view;
 * any other type fills the view.
 */
public class VideoTextureView extends TextureView {
    private int videoWidth;
    private int videoHeight;
    private int displayType = 0;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void setVideoDisplayType(int displayType) {
        this.displayType = displayType;
        requestLayout();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (displayType == 0 && videoWidth > 0 && videoHeight > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
