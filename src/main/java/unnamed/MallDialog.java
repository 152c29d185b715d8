/*
 * Builds a modal dialog that pages through banner items, with a row of indicator dots kept in step
 * with the pager. The constructor holds the activity only weakly and builds the dialog at once,
 * and showDialog displays it. Dismissing or canceling runs releaseDialog, which drops the adapter
 * listener, the dialog and the activity, so a released instance can't be shown again.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.dialog.IndicatorAdapter;
import com.cytefen.thinkride.ft.home.dialog.MallPageAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class MallDialog implements View.OnClickListener {
    public WeakReference<Activity> activityRef;
    public Dialog dialog;
    public MallPageAdapter pageAdapter;

    public List<BannerItem> items;

    public MallDialog(Activity activity, List<BannerItem> bannerItemList) {
        this.activityRef = new WeakReference<>(activity);
        this.items = bannerItemList;
        buildDialog();
    }

    // 初始化广告弹窗
    public final void buildDialog() {
        Activity activity = activityRef.get();
        // If the activity is already gone, nothing is built and dialog stays null, so showDialog
        // does nothing.
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_mall_page, null);
        RecyclerView rv_indicator = view.findViewById(R.id.rv_indicator);
        rv_indicator.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        final IndicatorAdapter indicatorAdapter = new IndicatorAdapter(R.layout.item_indicator);
        rv_indicator.setAdapter(indicatorAdapter);

        ViewPager viewPager = view.findViewById(R.id.vp_ad);
        int pageMargin = (int) activity.getResources().getDimension(R.dimen.sqdp_14_5);
        viewPager.setPageMargin(pageMargin);
        viewPager.setOffscreenPageLimit(5);
        // The callback uses its first argument as an index among the pager's current child views
        // and sets that child's confirm text to the item's button message.
        pageAdapter = new MallPageAdapter(activity, items, (viewPager1, item) -> {
            ((TextView) viewPager.getChildAt(viewPager1).findViewById(R.id.tv_confirm)).setText(item.getBtnMsg());
        });
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                indicatorAdapter.setSelectedPosition(arg0);
            }
        });
        // The indicator gets the same list as the pager, so there is one dot per page.
        indicatorAdapter.addData(items);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        // Right after setAdapter the current item is 0, so the first dot starts highlighted.
        int position = viewPager.getCurrentItem();
        indicatorAdapter.setSelectedPosition(position);

        dialog = new Dialog(activity, R.style.style_custom_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Canceling also dismisses, so releaseDialog may run twice, and its null check on
        // activityRef skips the second clear.
        dialog.setOnDismissListener(dialog -> {
            releaseDialog();
        });
        dialog.setOnCancelListener(dialog -> {
            releaseDialog();
        });

        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(params);
        // With both set to false, back presses and outside taps leave the dialog open, and only
        // the close button closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        // Skips a dialog that is null after release or a skipped build, and skips a second show
        // while the dialog is visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void releaseDialog() {
        pageAdapter.setListener(null);
        dialog = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
