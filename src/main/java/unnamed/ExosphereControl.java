/*
 * Drives a full-screen overlay holding two ExosphereFragment pages (device and DVR) in a
 * ViewPager, plus an optional step-by-step guide mask. show() builds the views and fragments on
 * its first call and only reloads data on later calls. In both cases it posts a message to a
 * main-looper Handler, which makes the root visible and plays the reveal animation. When the
 * animation finishes, toggleMask either runs the guide or just refreshes both pages. The guide's
 * step texts and on/off flag come from configs, which must be set before the reveal ends.
 * setPending/applyPending let a caller defer one show request.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.exosphere.ExosphereFragment;
import com.cytefen.thinkride.http.bean.EcologyConfig;
import com.cytefen.thinkride.util.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class ExosphereControl implements View.OnClickListener {

    public TextView deviceButton;
    public TextView dvrButton;
    public ViewPager viewPager;
    public android.widget.ImageView tipImage;
    public ImageView stepThreeImage;
    public View maskingView;
    public TextView descText;
    public TextView nextButton;
    public FrameLayout tipLayout;
    public FrameLayout stepTwoLayout;
    public FragmentActivity activity;
    public ExosphereFragment deviceFragment;
    public ExosphereFragment dvrFragment;
    public View rootView;
    public int animDuration;
    public volatile int state = 0; //0为初始状态，1初始化中，2已初始化
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The view passed to the first show(); close() animates back toward it.
     */
    public View animTarget;
    /**
     * Supplied through setConfigs and read only by loadConfigAndShowMask; while it is null the
     * guide never appears.
     */
    public List<EcologyConfig> configs;
    /**
     * Inflated from the ViewStub on the first guide display and then kept, because a ViewStub can
     * be inflated only once.
     */
    public View maskView;
    /**
     * Deferred show() arguments; the boxed types let null mean "no request stored".
     */
    public View pendingView;
    public Boolean pendingTabFirst;
    public Boolean pendingShowMask;
    public String pendingDataA;
    public String pendingDataB;

    /**
     * One-based index into stepDescs (step n shows stepDescs[n - 1]); reset to 1 each time the
     * guide is loaded.
     */
    public int currentStep = 1;
    public int stepCount = 3;
    /**
     * Starts as three null slots; it is replaced with the parsed config texts before the guide is
     * shown.
     */
    public String[] stepDescs = new String[stepCount];
    /**
     * Mirrors the visible page (true means page 0). show() uses it to skip redundant tab switches,
     * and toggleMask uses it to choose which config types to read.
     */
    public boolean deviceSelected = true;

    public ExosphereControl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Message 1 carries the boolean given to show() as mask; that value reaches animateIn and then
     * toggleMask, where it decides whether the guide runs.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                rootView.setVisibility(View.VISIBLE);
                // Stays false until the reveal animation completes, so isShown() reports the
                // overlay as shown only once it is fully visible.
                shown = false;
                boolean tabFirst = (boolean) msg.obj;
                animateIn(tabFirst);
            }
        }
    };

    public boolean shown = false;

    @Override
    public void onClick(View v) {
        // Tapping the already-selected tab returns early, so the pager and styling are not touched
        // again.
        if (v == deviceButton) {
            if (deviceButton.isSelected()) return;
            selectTab(v);
        } else if (v == dvrButton) {
            if (dvrButton.isSelected()) return;
            selectTab(v);
        } else if (v == nextButton) {
            // Tapping "complete" on the last step hides the guide, refreshes both pages and
            // hides the mask. maskView keeps its reference, so the stub is not inflated again.
            if (currentStep == stepCount) {
                maskingView.setVisibility(View.GONE);
                tipLayout.setVisibility(View.GONE);
                stepThreeImage.setVisibility(View.GONE);
                deviceFragment.refreshView();
                dvrFragment.refreshView();
                maskView.setVisibility(View.GONE);
                return;
            }
            // Example with three steps: from step 1, currentStep becomes 2. The button reads
            // "next（2/3）", the second text is shown, the step-two frame appears and the tip image
            // is dimmed and swapped. The next tap reaches step 3, which switches the button to the
            // completion label.
            currentStep++;
            if (currentStep == stepCount) {
                nextButton.setText(ResourcesUtil.getString(activity, R.string.viewpage_comp));
                int dp4 = activity.getResources().getDimensionPixelOffset(R.dimen.sqdp_4);
                int dp31 = activity.getResources().getDimensionPixelOffset(R.dimen.sqdp_31);
                nextButton.setPadding(dp31, dp4, dp31, dp4);
                tipImage.setVisibility(View.GONE);
                stepThreeImage.setVisibility(View.VISIBLE);
                stepTwoLayout.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipLayout.getLayoutParams();
                // Lifts the tip box above the step-three image plus a fixed offset; this relies on
                // the image having been laid out already, since getHeight() is 0 before layout.
                layoutParams.bottomMargin = stepThreeImage.getHeight() + activity.getResources().getDimensionPixelOffset(R.dimen.sqdp_126);
            } else {
                nextButton.setText(ResourcesUtil.getString(activity, R.string.viewpage_next) + "（" + currentStep + "/" + stepCount + "）");
            }
            descText.setText(stepDescs[currentStep - 1]);
            if (currentStep == 2) {
                tipImage.setAlpha(0.3f);
                stepTwoLayout.setVisibility(View.VISIBLE);
                tipImage.setImageResource(AppUtil.getDrawableId(activity, "ic_exosphere_b"));
                // The frame is sized from the measured tip image width, the step-three image
                // height and an extra fixed gap.
                stepTwoLayout.getLayoutParams().width = tipImage.getWidth() + stepThreeImage.getHeight() + activity.getResources().getDimensionPixelOffset(R.dimen.sqdp_18);
            } else {
                stepTwoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set for the length of the close animation; a second tap on the close button during it forces
     * the root to GONE instead of starting another animation.
     */
    public boolean closing = false;

    public final void toggleMask(boolean tabFirst) {
        // When false, no guide is shown and both pages are refreshed right away.
        if (tabFirst) {
            if (null == maskView)
                maskView = ((ViewStub) activity.findViewById(R.id.v_exosphere_mask)).inflate();
            {
                maskView.setVisibility(View.VISIBLE);
                tipLayout = maskView.findViewById(R.id.ll_exosphere_tip);
                tipImage = maskView.findViewById(R.id.iv_exosphere_tip);
                tipImage.setImageResource(AppUtil.getDrawableId(activity, "ic_exosphere_tip_a"));
                maskingView = maskView.findViewById(R.id.v_exosphere_masking_out);
                descText = maskView.findViewById(R.id.tv_exosphere_desc);
                nextButton = maskView.findViewById(R.id.tv_exosphere_next);
                stepTwoLayout = maskView.findViewById(R.id.fl_exosphere_step_two);
                stepThreeImage = maskView.findViewById(R.id.iv_exosphere_tip_step_three);
                stepThreeImage.setImageResource(AppUtil.getDrawableId(activity, "ic_exosphere_c"));
                nextButton.setOnClickListener(this);
            }
            // Uses deviceSelected rather than this method's parameter, so the guide follows the
            // currently visible tab. The runnable runs only when no guide is shown; after a guide,
            // the pages are refreshed by the completion tap in onClick.
            loadConfigAndShowMask(deviceSelected, new Runnable() {
                @Override
                public void run() {
                    deviceFragment.refreshView();
                    dvrFragment.refreshView();
                }
            });
        } else {
            deviceFragment.refreshView();
            dvrFragment.refreshView();
        }
    }

    public final void selectTab(View v) {
        // Exactly the button equal to v becomes selected and styled; passing any other view
        // deselects both and falls through to page 1.
        deviceButton.setSelected(deviceButton == v);
        deviceButton.setTextColor(ContextCompat.getColor(activity, deviceButton.isSelected() ? R.color.white : R.color.text_color_exosphere_unselected));
        deviceButton.setBackground(deviceButton.isSelected() ? ContextCompat.getDrawable(activity, R.drawable.bg_exosphere_switch_selected) : null);
        dvrButton.setSelected(dvrButton == v);
        dvrButton.setTextColor(ContextCompat.getColor(activity, dvrButton.isSelected() ? R.color.white : R.color.text_color_exosphere_unselected));
        dvrButton.setBackground(dvrButton.isSelected() ? ContextCompat.getDrawable(activity, R.drawable.bg_exosphere_switch_selected) : null);
        selectPage(deviceButton.isSelected());
    }

    public List<EcologyConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<EcologyConfig> configs) {
        this.configs = configs;
    }

    public void selectPage(boolean isDevice) {
        deviceSelected = isDevice;
        viewPager.setCurrentItem(isDevice ? 0 : 1);
    }

    /**
     * Only the latest stored request is kept; each call overwrites all five values.
     */
    public void setPending(View v, boolean tabFirst, boolean mask, String dataA, String dataB) {
        this.pendingView = v;
        pendingShowMask = mask;
        pendingTabFirst = tabFirst;
        pendingDataA = dataA;
        pendingDataB = dataB;
    }

    /**
     * Replays the stored request through show(), which clears the pending fields first, so one
     * stored request is replayed at most once.
     */
    public void applyPending() {
        if (pendingView == null) {
            return;
        }
        show(pendingView, pendingTabFirst, pendingShowMask, pendingDataA, pendingDataB);
    }

    public void show(View v, boolean tabFirst, boolean mask, String dataA, String dataB) {
        pendingView = null;
        pendingTabFirst = null;
        pendingShowMask = null;
        pendingDataA = null;
        pendingDataB = null;
        EventtrackingHelper.addClickEvent("exosphere_inlet");
        // state goes 0→1→2 within this one call, so a concurrent call that sees 1 is only logged
        // and dropped.
        if (state == 0) {
            state = 1;
            animTarget = v;
            // The fragments list is filled here, before setupViewPager, because the adapter reads
            // its count and items from that list.
            deviceFragment = ExosphereFragment.newInstance(dataA, 1);
            dvrFragment = ExosphereFragment.newInstance(dataB, 2);
            fragments.add(deviceFragment);
            fragments.add(dvrFragment);

            rootView = activity.findViewById(R.id.cl_exosphere_root);


            animDuration = activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            deviceButton = rootView.findViewById(R.id.btn_exosphere_device);
            dvrButton = rootView.findViewById(R.id.btn_exosphere_dvr);
            viewPager = rootView.findViewById(R.id.vp_exosphere_viewpager);
            viewPager.setOffscreenPageLimit(1);
            deviceButton.setOnClickListener(this);
            dvrButton.setOnClickListener(this);
            // Preselects the device button; selectTab just below then applies the requested tab
            // and styling.
            deviceButton.setSelected(true);
            setupViewPager();
            selectTab(tabFirst ? deviceButton : dvrButton);
            ImageButton close = rootView.findViewById(R.id.iv_exosphere_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Glide's memory cache is cleared on every close tap, including taps made
                    // while already closing.
                    Glide.get(activity).clearMemory();
                    if (closing) {
                        LogWrapper.e("ExosphereControl", "closing::" + rootView.getVisibility());
                        if (rootView.getVisibility() != View.GONE) {
                            rootView.setVisibility(View.GONE);
                        }
                        return;
                    }
                    close(null);
                }
            });
            // INVISIBLE rather than VISIBLE: the root is laid out but hidden until the posted
            // message starts the reveal.
            rootView.setVisibility(View.INVISIBLE);
            shown = false;
            state = 2;
            // The 10 ms delay on first build (0 on later calls) defers the reveal to a later
            // main-loop turn.
            postExosphereState(mask, 10);
        } else if (state == 1) {
            LogWrapper.e("ExosphereControl", "处于初始化中...");
        } else {
            // Switches tab only when the request differs from the visible page, then reloads both
            // pages with the new data.
            if (deviceSelected != tabFirst) {
                selectTab(tabFirst ? deviceButton : dvrButton);
            }
            deviceFragment.reload(dataA);
            dvrFragment.reload(dataB);
            postExosphereState(mask, 0);
        }
    }

    /**
     * Reads configs for the chosen tab. For the device tab, type 2 sets the show flag ("1" means
     * show) and type 4 supplies a JSON array of step texts; the DVR tab uses types 3 and 5
     * instead. A later matching entry overrides an earlier one, and an empty value clears data.
     * Example: a type-4 value of ["a","b","c"] together with type 2 equal to "1" gives stepCount
     * 3, first text "a" and the button "next（1/3）".
     */
    public final void loadConfigAndShowMask(boolean tabFirst, Runnable doWhenDismissMask) {
        // With no configs, the guide is hidden and the dismiss action runs immediately, so the
        // pages still get refreshed.
        if (configs == null) {
            LogWrapper.e("ExosphereControl", "配置数据为空::");
            setMaskVisible(false);
            doWhenDismissMask.run();
            return;
        }
        boolean showMask = false;
        String data = null;
        currentStep = 1;
        for (EcologyConfig config : configs) {
            LogWrapper.e("ExosphereControl", "EcologyConfig::" + config);
            if (tabFirst) {
                if (config.getType() == 2) {
                    showMask = "1".equals(config.getValue());
                }
                if (config.getType() == 4) {
                    if (TextUtils.isEmpty(config.getValue())) {
                        data = null;
                        continue;
                    }
                    data = config.getValue();
                }
            } else {
                if (config.getType() == 3) {
                    showMask = "1".equals(config.getValue());
                }
                if (config.getType() == 5) {
                    if (TextUtils.isEmpty(config.getValue())) {
                        data = null;
                        continue;
                    }
                    data = config.getValue();
                }
            }
        }
        try {
            // Empty step data forces the guide off, even if the flag said show.
            if (TextUtils.isEmpty(data)) {
                showMask = false;
            } else {
                JSONArray array = new JSONArray(data);
                stepDescs = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    stepDescs[i] = array.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogWrapper.e("ExosphereControl", "showMask::" + showMask + " - " + tabFirst + " - " + Arrays.toString(stepDescs) + " data::" + data);
        if (stepDescs == null || stepDescs.length == 0 || !showMask) {
            setMaskVisible(false);
            doWhenDismissMask.run();
            return;
        }
        setMaskVisible(true);
        // stepCount is set from the parsed array only here, so onClick's step limit always matches
        // the texts that were loaded.
        stepCount = stepDescs.length;
        descText.setText(stepDescs[0]);
        nextButton.setText(ResourcesUtil.getString(activity, R.string.viewpage_next) + "（" + currentStep + "/" + stepCount + "）");
    }

    public final void setMaskVisible(boolean visible) {
        if (visible) {
            tipLayout.setVisibility(View.VISIBLE);
            maskingView.setVisibility(View.VISIBLE);
            tipImage.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
            maskingView.setVisibility(View.GONE);
            tipImage.setVisibility(View.GONE);
        }
    }

    /**
     * Removing any queued message 1 first means that only the latest request is handled when calls
     * arrive within the delay.
     */
    public final void postExosphereState(boolean isDynamic, int delay) {
        LogWrapper.e("ExosphereControl", "showExosphere=====>>>> " + isDynamic + " - " + delay);
        DebugLog.log("LED:BLE:showExosphere=====>>>> " + isDynamic + " - " + delay);
        handler.removeMessages(1);
        Message msg = handler.obtainMessage(1);
        msg.obj = isDynamic;
        handler.sendMessageDelayed(msg, delay);
    }

    public final void setupViewPager() {
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // Serves the two fragments created in show(); page 0 is device and page 1 is DVR.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                View view = position == 0 ? deviceButton : dvrButton;
                selectTab(view);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void animateIn(boolean tabFirst) {
        // Reveals the root from its left edge at the top; the guide or page refresh runs only
        // after the animation completes.
        CircularReveal.createHide(rootView)
                .setStartPoint(new Point(rootView.getLeft(), 0))
                .setDuration(animDuration)
                .go(() -> {
                    // onRevealComplete
                    shown = true;
                    toggleMask(tabFirst);
                });
    }


    /**
     * doWhenChange is optional and runs after the root is hidden. MessageEvent 423 is posted
     * before the animation starts.
     */
    public void close(Runnable doWhenChange) {
        closing = true;
        EventBus.getDefault().post(new MessageEvent(423));
        CircularReveal.createShow(rootView)
                .setDuration(animDuration)
                .setTarget(animTarget)
                .go(() -> {
                    LogWrapper.e("ExosphereControl", "anim close");
                    shown = false;
                    closing = false;
                    rootView.setVisibility(View.GONE);
                    if (doWhenChange != null) {
                        doWhenChange.run();
                    }
                });
    }

    public boolean isShown() {
        return shown;
    }
}
