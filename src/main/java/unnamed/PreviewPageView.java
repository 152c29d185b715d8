package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.util.ImageLoader;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

/**
 * Preview of a wallpaper the user may apply. The button reports onApplyClick.
 */
public class PreviewPageView implements PurchasePageView {

    public Context context;
    public ImageView previewImage;
    public TextView nameText;
    public TextView describeText;
    public TextView errorText;
    public Button actionButton;
    public Callback callback;

    public PreviewPageView(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sq_layout_wallpaper_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        previewImage = view.findViewById(R.id.iv_preview);
        nameText = view.findViewById(R.id.tv_name);
        describeText = view.findViewById(R.id.tv_describe);
        errorText = view.findViewById(R.id.tv_error);
        actionButton = view.findViewById(R.id.bt_apply);
        actionButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onApplyClick();
            }
        });
    }

    @Override
    public void showWallpaperInfo(WallpaperInfo info) {
        errorText.setVisibility(View.GONE);
        nameText.setText(info.getName());
        describeText.setText(info.getDescribe());
        ImageLoader.displayImage(context, info.getImage(), previewImage);
    }

    @Override
    public void updateWallpaperInfo(WallpaperInfo info) {
        showWallpaperInfo(info);
    }

    @Override
    public void showLoadError() {
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPurchaseEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
    }

    public interface Callback {
        void onApplyClick();
    }
}
