/*
 * Stand-in for PictureSelectorHomeView, a view form of the picture selector from a customised
 * fork of PictureSelector that the served io.github.lucksiege:pictureselector lacks. It shows the
 * phone's pictures of the last queued SelectorConfig (found by the served LocalMediaLoader, drawn
 * by the config's image engine) in a grid of the config's span count, with a back button; a tap
 * on a picture hands that one picture to onCallBackResult, the back button calls onBackPressed.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.loader.LocalMediaLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelectorHomeView extends LinearLayout {

    public interface OnPictureSelectorEvent {
        void onBackPressed();

        void onCallBackResult(ArrayList<LocalMedia> result);
    }

    private final SelectorConfig config;
    private final List<LocalMedia> pictures = new ArrayList<>();
    private final BaseAdapter adapter;
    private OnPictureSelectorEvent event;

    public PictureSelectorHomeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        SelectorConfig queued = SelectorProviders.getInstance().getSelectorConfig();
        config = queued != null ? queued : new SelectorConfig();

        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (event != null) {
                event.onBackPressed();
            }
        });
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(context);
        grid.setNumColumns(config.imageSpanCount > 0 ? config.imageSpanCount : 4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setMinimumHeight(parent.getWidth() / Math.max(1, grid.getNumColumns()));
                if (config.imageEngine != null) {
                    config.imageEngine.loadGridImage(parent.getContext(), pictures.get(position).getAvailablePath(), image);
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (event != null) {
                event.onCallBackResult(new ArrayList<>(Collections.singletonList(pictures.get(position))));
            }
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        new LocalMediaLoader(context, config).loadAllAlbum(folders -> post(() -> {
            pictures.clear();
            if (folders != null && !folders.isEmpty() && folders.get(0).getData() != null) {
                pictures.addAll(folders.get(0).getData());
            }
            adapter.notifyDataSetChanged();
        }));
    }

    public void setOnPictureSelectorEvent(OnPictureSelectorEvent event) {
        this.event = event;
    }
}
