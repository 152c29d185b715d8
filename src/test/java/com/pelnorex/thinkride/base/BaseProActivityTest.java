package com.pelnorex.thinkride.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseProActivityTest {

    public static class PageActivity extends BaseProActivity<IBasePresenter> {
        @Override
        protected IBasePresenter setPresenter() {
            return null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.sq_layout_network_fail;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            setTitle("骑行记录");
        }
    }

    public static class PresenterPageActivity extends PageActivity {
        @Override
        protected IBasePresenter setPresenter() {
            return new IBasePresenter<IBaseView>() {
                private boolean attached;

                @Override
                public void attach(IBaseView view) {
                    attached = true;
                }

                @Override
                public boolean isAttached() {
                    return attached;
                }

                @Override
                public void detach() {
                    attached = false;
                }
            };
        }
    }

    @Test
    public void aRotatedPageGetsItsPresenterAgain() {
        ActivityController<PresenterPageActivity> controller = Robolectric.buildActivity(PresenterPageActivity.class).setup();
        PresenterPageActivity rotated = controller.recreate().get();
        assertNotNull(rotated.mPresenter);
        assertTrue(rotated.mPresenter.isAttached());
    }

    @Test
    public void pageGetsTitleBarContentAndBackButton() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity activity = controller.get();

        QMUITopBarLayout topBar = activity.findViewById(R.id.top_bar);
        assertNotNull(topBar);
        LinearLayout container = activity.findViewById(R.id.container_ll);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof TextView);
        assertNotNull(activity.getBackView());

        // Nested loading calls: the dialog stays up until the last one hides it.
        activity.showLoadingDialog();
        activity.showLoadingDialog();
        activity.hideLoadingDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.hideLoadingDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.getBackView().performClick();
        assertTrue(activity.isFinishing());
    }
}
