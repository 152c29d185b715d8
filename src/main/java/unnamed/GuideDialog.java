/*
 * Shows a guide dialog that pages through drawable images in a ViewPager, with a row of indicator
 * dots, a next/finish button and a skip label. onCreate sizes the dialog to the screen width minus
 * margins and builds one ImageView page and one dot for each image. It also registers a
 * page-change listener that keeps currentPage, the enabled dot and the button texts in step. The
 * inner adapter serves the prebuilt pages and wires the button and skip handlers, which read
 * currentPage to choose between advancing and finishing. Finishing or skipping calls the optional
 * OnActionDoneListener and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导页Dialog
 */
public class GuideDialog extends Dialog {
    /**
     * Held weakly; if the context is gone by the time onCreate runs, no pages, dots or page
     * listeners are built.
     */
    public WeakReference<Context> contextRef;
    /**
     * Each entry gets one page and one indicator dot; the array's length is the adapter's page
     * count and decides which position counts as the last page.
     */
    public int[] imageResources;
    public ViewPager viewPager;
    public Button nextButton;
    public LinearLayout pointContainer;
    public TextView tvJump;
    public List<ImageView> pageViews;
    public OnActionDoneListener onDoneListener;

    /**
     * Index of the selected page, starting at 0. onPageSelected writes it, and the next-button and
     * pager click handlers read it at click time.
     */
    public int currentPage;


    public GuideDialog(@NonNull Context context, int[] imageResource) {
        super(context, R.style.NormalDialog);
        contextRef = new WeakReference<>(context);
        this.imageResources = imageResource;
    }

    /**
     * Same as the two-argument constructor, then stores the listener that is called on finish or
     * skip.
     */
    public GuideDialog(@NonNull Context context, @DrawableRes int[] imageResource, OnActionDoneListener onDoneListener) {
        this(context, imageResource);
        this.onDoneListener = onDoneListener;
    }

    /**
     * 设置引导完成或跳过时的回调
     */
    public void setOnActionDoneListener(OnActionDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_viewpage, null);
        setContentView(root);
        // The next line subtracts this margin on both sides, e.g. a 1080 px screen with a 48 px
        // margin gives a 984 px wide dialog.
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        ((ViewGroup.MarginLayoutParams) root.getLayoutParams()).width = getContext().getResources().getDisplayMetrics().widthPixels - margin * 2;
        viewPager = findViewById(R.id.viewPager);
        pointContainer = findViewById(R.id.point_container);
        tvJump = findViewById(R.id.tv_jump);
        nextButton = findViewById(R.id.btn_next);
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        viewPager.setAdapter(adapter);
        // Filled below, after setAdapter. instantiateItem reads this list by position, so it must
        // hold every page before the pager requests one.
        pageViews = new ArrayList<>();

        Context context = contextRef.get();
        if (context != null) {
            for (int i = 0; i < imageResources.length; i++) {
                // 准备要显示的图片View
                ImageView page = new ImageView(context);
                page.setImageResource(imageResources[i]);
                pageViews.add(page); // 加入一个View

                // 底部指示点View
                ImageView pointView = new ImageView(context);
                pointView.setImageResource(R.drawable.shape_select);
                pointView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                pointContainer.addView(pointView);
                // Only the first dot starts enabled, matching the initial page 0; the page
                // listener moves the enabled state from there.
                pointContainer.getChildAt(i).setEnabled(i == 0);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    // With three images, position 2 is the last page: the button switches to the
                    // completion text and the skip label becomes INVISIBLE, which keeps its layout
                    // space.
                    if (position == imageResources.length - 1) {
                        nextButton.setText(R.string.viewpage_comp);
                        tvJump.setVisibility(View.INVISIBLE);
                    } else {
                        tvJump.setVisibility(View.VISIBLE);
                        nextButton.setText(R.string.viewpage_next);
                    }
                    // Every dot is disabled first, so only the selected dot ends up enabled.
                    for (int i = 0; i < pointContainer.getChildCount(); i++) {
                        pointContainer.getChildAt(i).setEnabled(false);
                    }
                    // The dot index equals the page position. Example: page 12 enables dot 12.
                    pointContainer.getChildAt(position).setEnabled(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            viewPager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the pager itself closes the dialog only on the last page, and this
                    // path does not call onDoneListener.
                    if (currentPage == pageViews.size() - 1) {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Serves the prebuilt ImageViews from pageViews. The page objects are the views themselves, so
     * isViewFromObject compares them by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each position has its own page view.
            ImageView pageView = pageViews.get(position);
            container.addView(pageView);

            // Runs every time a page is instantiated and replaces the previous listener; because
            // the handler reads currentPage at click time, each replacement behaves the same. On
            // the last page it calls the listener and dismisses; otherwise it scrolls smoothly to
            // currentPage + 1.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPage == pageViews.size() - 1) {
                        if (onDoneListener != null) {
                            onDoneListener.onDone();
                        }
                        dismiss();
                    }
                    viewPager.setCurrentItem(currentPage + 1, true);
                }
            });
            // Skip works from any page and calls the same onDone as completion, so the listener
            // cannot tell a skip from a finish.
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDoneListener != null) {
                        onDoneListener.onDone();
                    }
                    dismiss();
                }
            });

            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached: it stays in pageViews and is added back when its position
            // is instantiated again.
            container.removeView((View) object);
        }
    }

    /**
     * Called before dismiss, both when the last page is completed with the next button and when
     * skip is tapped.
     */
    public interface OnActionDoneListener {
        void onDone();
    }
}
