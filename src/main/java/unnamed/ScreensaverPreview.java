/*
 * Page that shows a screensaver image loaded by URL and reports a tap on the select card to its
 * listener. initView must run before showToast2, since the image view is looked up only there, and
 * the select card is the only view wired to this page's click handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;

/**
 * 屏保预览页面
 */
public class ScreensaverPreview extends PageBaseView<ScreensaverPreview.SelectListener> implements MessageView {
    public ImageView previewImage;
    public CardView selectCard;

    public ScreensaverPreview(FragmentActivity context, SelectListener listener) {
        super(context, listener);
    }

    @Override
    public void showToast2(String url) {
        // Loads the given URL into the preview image with Glide, tied to the hosting activity.
        Glide.with(getActivity()).load(url).into(previewImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screensaver_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        super.initView(savedInstanceState, rootView);
        previewImage = (ImageView) findViewById(R.id.iv_ss_preview);
        selectCard = (CardView) findViewById(R.id.cv_select);
        selectCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only cv_select then reaches onSelect.
        super.onClick(v);
        int resId = v.getId();
        if (resId == R.id.cv_select) {
            mListener.onSelect();
        }
    }

    public interface SelectListener extends IPageActionListener {
        void onSelect();
    }

}
