/*
 * Lets the user edit speech text settings (count, color and scroll speed) and previews them as a
 * scrolling thanks message on a ColorDoodleView. Edits go only into the instance fields speechNum,
 * speechLevel and speechColor, which initView seeds from FlexScreenConfig. They are copied back
 * only when the presenter reports a successful save through onFlexSpeechColor; the page then posts
 * LedEvent 450 and finishes. The preview renders the thanks string to a colour matrix through
 * BitmapUtil and the FontParser created in onCreate, and sizes the view with layoutDoodle. A
 * self-reposting Handler message scrolls it, with a delay that follows the checked speed button.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.dialog.SpeechColorDialogDelegate;
import com.lorrilin.flexiblescreen.ui.dialog.SpeechSettingDialogDelegate;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.view.ColorDoodleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音设置
 */
public class SpeechToTextSettingActivity extends BaseProActivity<FlexScreenPresenter> implements FlexScreenContract.View {

    public TextView numText;
    public ImageView colorImage;
    public RadioGroup speedGroup;
    public HorizontalScrollView scrollView;
    public ColorDoodleView doodleView;
    public FontParser fontParser;
    // 暂存的弹幕数据
    public int speechNum = 1, speechLevel = 3, speechColor = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpeechToTextSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 构建颜色渲染字符列表
     *
     * @param color 文字颜色
     */
    public final List<FlexChar> buildThanksChars(int color) {
        String thanks = getString(R.string.flex_screen_speech_thanks_tip);
        List<FlexChar> flexCharList = new ArrayList<>();
        for (int i = 0; i < thanks.length(); i++) {
            char c = thanks.charAt(i);
            FlexChar flexChar = new FlexChar(color, 50, String.valueOf(c));
            flexCharList.add(flexChar);
        }
        return flexCharList;
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_speech_text_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_screen_speech_text_setting));
        scrollView = findViewById(R.id.hsv_scroll);
        doodleView = findViewById(R.id.doodle_view);
        doodleView.setMode(ColorDoodleView.Mode.NONE);
        doodleView.initialize(16, 32);
        // Lays out the preview for 2 chars and 32 columns before the real matrix size is known;
        // renderColor lays it out again from the rendered data.
        layoutDoodle(2, 32);
        numText = findViewById(R.id.tv_num);
        colorImage = findViewById(R.id.iv_color);
        speedGroup = findViewById(R.id.rg_segment_group);
        // The running scroll loop reads getSpeedLevel on every tick, so a new choice changes the
        // preview speed at once, while speechLevel keeps it for saving.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int speedLevel = getSpeedLevel();
            LogWrapper.e(TAG, "speed level::" + speedLevel);
            speechLevel = speedLevel;
        });
        findViewById(R.id.rl_num).setOnClickListener(this);
        findViewById(R.id.rl_color).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);

        // Seeding from the shared config means edits not saved are lost when the page closes.
        speechNum = FlexScreenConfig.speechNum;
        speechColor = FlexScreenConfig.speechColor;
        speechLevel = FlexScreenConfig.speechLevel;
        refreshNumText();
        // RadioGroup.check fires the change listener when the selection changes, which rewrites
        // speechLevel from the checked button.
        checkSpeedLevel();
        applyColor();
        // The first scroll starts 300 ms later through restartDrawing, which re-renders the text
        // and starts message 1.
        drawHandler.postDelayed(this::restartDrawing, 300L);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_num) {
            SpeechSettingDialogDelegate.show(this, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer data) {
                    // The dialog result only updates the local copy; nothing is sent until the
                    // save button is pressed.
                    speechNum = data;
                    refreshNumText();
                }
            });
        } else if (id == R.id.rl_color) {
            SpeechColorDialogDelegate.show(this, new DialogCallback<Integer>() {
                @Override
                public void onResult(Integer data) {
                    // 颜色结果
                    speechColor = data;
                    applyColor();
                }
            });
        } else if (id == R.id.bt_save) {
            // The colour is converted to the server's string form and sent with the current level
            // and count, with an empty string as the last argument.
            String colorValue = ColorUtil.convertServerColorString(speechColor);
            mPresenter.requestSpeechTextColor(colorValue, speechLevel, speechNum, "");
        }
    }

    @Override
    public boolean isLightStyle() {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontParser = new FontParser(this);
    }

    @Override
    public void onDestroy() {
        // Clearing every callback and message stops both the self-reposting message 1 loop and a
        // still-pending delayed restartDrawing, so neither touches views after destroy.
        drawHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 语音配置结果
     *
     * @param result 是否成功
     */
    @Override
    public void onFlexSpeechColor(boolean result) {
        // On failure nothing is copied to FlexScreenConfig and the page stays open with the user's
        // edits.
        if (!result) {
            return;
        }
        FlexScreenConfig.speechColor = speechColor;
        FlexScreenConfig.speechLevel = speechLevel;
        FlexScreenConfig.speechNum = speechNum;
        // 450 is the code SpeechToTextDisplayActivity handles by refreshing its speech count.
        EventBus.getDefault().post(new LedEvent(450));
        finish();
    }

    /**
     * 刷新语音数量文案
     */
    public final void refreshNumText() {
        String numTextForm = String.format(getString(R.string.flex_screen_speech_num_text), speechNum);
        numText.setText(numTextForm);
    }

    /**
     * 应用颜色
     */
    public final void applyColor() {
        // Updates both the swatch and the preview matrix, so the scrolling text picks up the new
        // colour.
        colorImage.setBackgroundColor(speechColor);
        renderColor(speechColor);
    }


    public final int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    /**
     * 设置布局参数
     */
    public final void layoutDoodle(int charLen, int col) {
        ViewGroup.LayoutParams params = doodleView.getLayoutParams();

        // Start with half a screen width per char, but never less than one screen; charLen 4 on a
        // 1080 px screen gives 2160.
        int width = (int) (charLen / 2f * getScreenWidth());
        if (width < getScreenWidth()) {
            width = getScreenWidth();
        }
        // Integer division truncates, so on 1080 px each matrix column is 33 px wide.
        int mod = getScreenWidth() / 32; // 1个像素多宽
        // Counts 16 columns per char at mod px each; charLen 4 gives 64 × 33 = 2112 px.
        int realWidth = (int) ((charLen * 32) / 2f) * mod;
        int offset = 0;
        // When the text is wider than the screen the view takes its exact width with no offset;
        // for charLen 2, realWidth 1056 < 1080, so width stays 1080 and offset = (1080 − 32 × 33)
        // / 2 = 12 to centre one screen of 32 columns.
        if (realWidth >= getScreenWidth()) {
            width = realWidth;
        } else {
            offset = (width - 32*mod) / 2;
        }
        // Sixteen rows at mod px each give 528 px on a 1080 px screen; one extra pixel is added to
        // the height below.
        int height = mod * 16;
        LogWrapper.e(TAG, "====>>>" + col  + " - " + mod + " -rw: " + realWidth + " -w: " + width + " - " + offset + " - " + height);
        params.width = width;
        params.height = height + 1;
        doodleView.setLayoutParams(params);
        doodleView.setOffset(offset, 0);
        doodleView.setNumCol(col);
    }

    /**
     * Each speed level adds 32 ms per scroll step, so level 3 moves one step every 96 ms; before
     * speedGroup is bound, or for an unknown level, 32 ms is used.
     */
    public final int getRefreshDelay() {
        if (speedGroup == null) {
            return 32;
        }
        switch (getSpeedLevel()) {
            case 1:
                return 32;
            case 2:
                return 64;
            case 3:
                return 96;
            case 4:
                return 128;
            case 5:
                return 160;
            default:
                return 32;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Message
     * 1 draws one step and reposts itself with the current delay, so the loop runs until its
     * messages are removed.
     */
    public Handler drawHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    drawDoodleOffset();
                    this.sendEmptyMessageDelayed(1, getRefreshDelay());
                    break;
            }
        }
    };

    /**
     * 绘制
     */
    public final void drawDoodleOffset() {
        doodleView.drawOffsetXLeft();
    }

    /**
     * 重启滚动
     */
    public final void restartDrawing() {
        // Pending message 1 entries are removed before sending a new one, so only one scroll loop
        // runs after a restart.
        doodleView.resetDrawOffset();
        drawHandler.removeMessages(1);
        renderColor(speechColor);
        drawHandler.sendEmptyMessage(1);
    }

    /**
     * 渲染颜色
     *
     * @param color 文字颜色
     */
    public final void renderColor(int color) {
        List<FlexChar> list = buildThanksChars(color);
        int charLen = list.size();
        // A null matrix is logged and leaves the view unchanged; a non-null result must have at
        // least one row, since its first row's length is used as the column count.
        int[][] colorList = BitmapUtil.makeFlexColorMatrix(list, fontParser, 16, 0);
        if (colorList == null) {
            LogWrapper.e(TAG, "Color is null!");
            return;
        }
        LogWrapper.e(TAG, "颜色数据::" + colorList.length + " - " + colorList[0].length);
        layoutDoodle(charLen, colorList[0].length);
        doodleView.setImageData(colorList);
    }

    /**
     * 获取当前速度等级
     * @return 速度等级
     */
    public final int getSpeedLevel() {
        // No selection or an unknown button maps to level 3, matching the default value of
        // speechLevel.
        int checkedRadioButtonId = speedGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_speed_level_1) {
            return 1;
        } else if (checkedRadioButtonId == R.id.rb_speed_level_2) {
            return 2;
        } else if (checkedRadioButtonId == R.id.rb_speed_level_3) {
            return 3;
        } else if (checkedRadioButtonId == R.id.rb_speed_level_4) {
            return 4;
        } else if (checkedRadioButtonId == R.id.rb_speed_level_5) {
            return 5;
        }
        return 3;
    }

    /**
     * 勾选速度等级
     */
    public final void checkSpeedLevel() {
        // Values outside 1–5 leave the group's current selection unchanged.
        switch (speechLevel) {
            case 1:
                speedGroup.check(R.id.rb_speed_level_1);
                break;
            case 2:
                speedGroup.check(R.id.rb_speed_level_2);
                break;
            case 3:
                speedGroup.check(R.id.rb_speed_level_3);
                break;
            case 4:
                speedGroup.check(R.id.rb_speed_level_4);
                break;
            case 5:
                speedGroup.check(R.id.rb_speed_level_5);
                break;
        }
    }
}
