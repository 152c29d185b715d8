package com.velritra.run.intelligence.model.tailgservice.feedback;

import static com.velritra.run.intelligence.UserSteps.idle;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.row;
import static com.velritra.run.intelligence.UserSteps.tab;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.toast;
import static com.velritra.run.intelligence.UserSteps.views;
import static com.velritra.run.intelligence.UserSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.DialogPhotoPreviewBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackDetailActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackRevisionActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackRevisionDetailActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.PublishEvaluateActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackRevisionHistroyAdapter;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.dialog.PhotoPreviewDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I3: from the Service tab, feedback without a description is refused; a sent one is answered by
 * customer service, closed as solved and rated, and a rating needs its words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FeedbackJobTest {

    private static final String PHONE = "13800138003";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putDictItem("feedbackType", "功能建议", "1");
        backend.putDictItem("feedbackType", "车辆故障", "2");
        backend.putCarName("长续航电动车");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** A touch on a star bar at this share of its width. */
    private static void rate(View bar, float share) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * share, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() * share, 1, 0));
    }

    @Test
    public void photoPreviewThatARotationRebuildsShowsTheSamePhoto() throws Exception {
        AppBackend.signedIn(backend, "13800138013");
        ActivityController<FeedBackDetailActivity> screen = Robolectric.buildActivity(FeedBackDetailActivity.class).setup();
        new PhotoPreviewDialog("http://127.0.0.1/feedback/1.jpg", false).show(screen.get().getSupportFragmentManager(), null);
        idle(20);
        screen.recreate();
        idle(20);
        PhotoPreviewDialog rebuilt = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoPreviewDialog) {
                rebuilt = (PhotoPreviewDialog) fragment;
            }
        }
        DialogPhotoPreviewBinding preview = DataBindingUtil.getBinding(rebuilt.getView());
        assertEquals("http://127.0.0.1/feedback/1.jpg", preview.getPhotoUrl());
    }

    @Test
    public void feedbackIsRefusedEmptyThenSentAnsweredSolvedAndRated() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        View service = tab(home, R.id.rb_service, ServiceFragment.class).getView();
        tap(service.findViewById(R.id.tv_opinion));
        FeedBackRevisionActivity feedback = opened(FeedBackRevisionActivity.class);
        tap(withText(feedback, "车辆故障"));
        tap(feedback.findViewById(R.id.tv_commit));
        assertEquals("问题描述不能为空", toast());
        assertNull(backend.lastRequest("app/feedback/insFeedback"));

        ((TextView) feedback.findViewById(R.id.et_msg)).setText("仪表盘偶尔黑屏");
        tap(feedback.findViewById(R.id.tv_commit));
        AppBackend.idleUntil(() -> "提交成功".equals(toast()));
        assertEquals("提交成功", toast());
        Map<String, Object> sent = backend.feedbacks(PHONE).get(0);
        assertEquals("2", sent.get("feedbackType"));
        assertEquals("仪表盘偶尔黑屏", sent.get("replyContent"));

        backend.replyFeedback((String) sent.get("velritraUserFeedbackId"), "请升级仪表固件后再试");
        tap(service.findViewById(R.id.tv_opinion));
        FeedBackRevisionActivity again = opened(FeedBackRevisionActivity.class);
        ((TabLayout) again.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(100);
        RecyclerView history = null;
        for (RecyclerView list : views(again, RecyclerView.class)) {
            if (list.getAdapter() instanceof FeedBackRevisionHistroyAdapter) {
                history = list;
            }
        }
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("请升级仪表固件后再试", ((TextView) row(history, 0).findViewById(R.id.tv_content)).getText().toString());
        tap(row(history, 0).findViewById(R.id.cl_recommend));
        RecyclerView thread = opened(FeedBackRevisionDetailActivity.class).findViewById(R.id.rv_msg);
        tap(row(thread, 0).findViewById(R.id.tv_end));
        assertEquals("3", sent.get("feedbackStatus"));
        tap(row(thread, 0).findViewById(R.id.tv_add_feed_3));
        PublishEvaluateActivity evaluate = opened(PublishEvaluateActivity.class);
        rate(evaluate.findViewById(R.id.evaluate_reply_speed), 0.7f);
        rate(evaluate.findViewById(R.id.evaluate_solve_speed), 0.9f);
        tap(evaluate.findViewById(R.id.tv_commit));
        assertEquals("评价内容不可为空", toast());
        views(evaluate, EditText.class).get(0).setText("回复及时");
        tap(evaluate.findViewById(R.id.tv_commit));
        assertTrue(evaluate.isFinishing());
        @SuppressWarnings("unchecked")
        Map<String, Object> rated = (Map<String, Object>) sent.get("evaluation");
        assertEquals("4.0", rated.get("recoveryLevel"));
        assertEquals("5.0", rated.get("solvingLevel"));
        assertEquals("回复及时", rated.get("evaluationContent"));

        // the older feedback page, which no screen starts, lists it with its dictionary's type
        IntentMsg older = new IntentMsg();
        older.multipleTypeDictBean = PrefsUtil.getAllBasicDictData();
        FeedBackActivity list = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(home, FeedBackActivity.class).putExtra("IntentMsg", older)).setup().get();
        idle(50);
        RecyclerView rows = views(list, RecyclerView.class).get(0);
        assertEquals(1, rows.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (TextView text : views(row(rows, 0), TextView.class)) {
            texts.add(text.getText().toString());
        }
        assertTrue(texts.toString(), texts.contains("车辆故障"));

        // rated again with the phone turned first: the screen is made anew on the view model it
        // keeps, and one tap on commit sends one rating
        long ratings = backend.received().stream().filter("POST app/feedback/insUserFeedbackEvaluation"::equals).count();
        tap(row(thread, 0).findViewById(R.id.tv_add_feed_3));
        PublishEvaluateActivity turned = Robolectric.buildActivity(PublishEvaluateActivity.class,
                AppBackend.started(home, PublishEvaluateActivity.class)).setup().recreate().get();
        idle(50);
        rate(turned.findViewById(R.id.evaluate_reply_speed), 0.9f);
        rate(turned.findViewById(R.id.evaluate_solve_speed), 0.9f);
        views(turned, EditText.class).get(0).setText("问题已解决");
        tap(turned.findViewById(R.id.tv_commit));
        AppBackend.idleUntil(() -> "问题已解决".equals(((Map<?, ?>) sent.get("evaluation")).get("evaluationContent")));
        idle(20);
        assertEquals("问题已解决", ((Map<?, ?>) sent.get("evaluation")).get("evaluationContent"));
        assertEquals(ratings + 1, backend.received().stream().filter("POST app/feedback/insUserFeedbackEvaluation"::equals).count());
    }
}
