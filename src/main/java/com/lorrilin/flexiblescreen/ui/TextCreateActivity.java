/*
 * Lets the user type text, renders it as a 16-row pixel matrix on a ColorDoodleView, and plays a
 * preview. The preview either scrolls the text in one direction or cycles through it two
 * characters at a time. Color, bold and speed settings are kept on per-character FlexChar entries
 * and on the speed radio group. Saving is a chain of asynchronous steps: two GIFs are built, the
 * presenter is asked for OSS credentials, both GIFs are uploaded one after the other, and the
 * returned remote paths are submitted through the presenter. On success an event is posted and the
 * screen closes. A tick Handler drives the animation, and each change of effect cancels and
 * restarts its message loop.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.cytefen.toast.Toasty;

import com.alibaba.sdk.android.oss.OSS;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.ColorManager;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.SignalConverter;
import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.MessageHandler;
import com.lorrilin.flexiblescreen.manager.OSSClientManager;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.dialog.ColorSelectDialogDelegate;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.FontParser;
import com.lorrilin.flexiblescreen.util.GifMaker;
import com.lorrilin.flexiblescreen.util.TextInputFilter;
import com.lorrilin.flexiblescreen.view.ColorDoodleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * The decor view's global layout listener is added in onCreate and removed in onDestroy. It is
 * used only to notice that the soft keyboard has closed.
 */
public class TextCreateActivity extends BaseProActivity<FlexScreenPresenter> implements FlexScreenContract.View, ViewTreeObserver.OnGlobalLayoutListener {

    public ImageButton switchButton;
    public LinearLayout randomColorLayout;
    public LinearLayout toningColorLayout;
    public ImageButton effectLeftButton;
    public ImageButton effectRightButton;
    public ImageButton effectTopButton;
    public ImageButton effectBottomButton;
    public ImageButton effectAlphaButton;
    public Button saveButton;

    public RadioGroup speedGroup;

    public EditText inputEdit;
    public ImageButton inputDoneButton;
    public HorizontalScrollView scrollView;
    public ColorDoodleView doodleView;
    /**
     * Per-character model that drawing, bold, coloring and saving all read. It stays null until
     * first built and is empty when text is empty.
     */
    public List<FlexChar> flexChars;

    /**
     * Passed through unchanged to the server submission.
     */
    public int signalType;
    /**
     * Non-null when an existing item is being edited. Its text, effect, color and speed seed the
     * editor, and its id makes the submission update that item.
     */
    public SignalImage signalImage;

    /**
     * Local file paths returned by GifMaker. The upload chain reads them later, after the
     * credentials callback arrives.
     */
    public String gifPath;
    public String hdGifPath;

    public static void start(Context context, int signalType) {
        start(context, signalType, null);
    }

    /**
     * Pass a null signalImage to create new text, or an existing item to edit it.
     */
    public static void start(Context context, int signalType, SignalImage signalImage) {
        Intent intent = new Intent(context, TextCreateActivity.class);
        intent.putExtra("signal", signalType);
        intent.putExtra("signal_image", signalImage);
        context.startActivity(intent);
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
    public int getLayoutId() {
        return R.layout.flex_activity_text_create;
    }

    /**
     * Color given to newly built characters. It is also the single color used in chunk mode and
     * the color submitted to the server.
     */
    public int textColor = Color.WHITE;

    /**
     * Restores text, effect type and color from signalImage, which onCreate has already read from
     * the intent.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContainerBackground(Color.BLACK);
        setTitle(R.string.flex_screen_create_new_text);

        if (signalImage != null) {
            text = signalImage.getDataContent();
            displayType = signalImage.getDisplayType();

            if (!TextUtils.isEmpty(signalImage.getTextColor())) {
                // If the stored color string fails to parse, textColor stays white.
                try {
                    textColor = ColorUtil.parseColor(signalImage.getTextColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        scrollView = findViewById(R.id.hsv_scroll);

        doodleView = findViewById(R.id.doodle_view);
        doodleView.setMode(ColorDoodleView.Mode.NONE);
        // Starts the canvas sized for two characters, which is one screen width, until real text
        // is drawn.
        doodleView.initialize(16, 32);
        resizeDoodleView(2, 32);

        switchButton = findViewById(R.id.ib_switch);
        randomColorLayout = findViewById(R.id.ln_color_random);
        toningColorLayout = findViewById(R.id.ln_color_toning);

        effectLeftButton = findViewById(R.id.ib_effect_left);
        effectRightButton = findViewById(R.id.ib_effect_right);
        effectTopButton = findViewById(R.id.ib_effect_top);
        effectBottomButton = findViewById(R.id.ib_effect_bottom);
        effectAlphaButton = findViewById(R.id.ib_effect_alpha);

        saveButton = findViewById(R.id.bt_save);
        inputEdit = findViewById(R.id.et_input);
        inputDoneButton = findViewById(R.id.ib_input_done);

        speedGroup = findViewById(R.id.rg_segment_group);
        // Only logs the choice. The tick loop reads the speed again on every tick, so a new speed
        // takes effect from the next frame.
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int level = getSpeedLevel();
            LogWrapper.e(TAG, "speed level::" + level);
        });
        // Applied after the listener is set, so restoring the saved speed also passes through the
        // listener.
        selectSpeedFromSignal();

        switchButton.setOnClickListener(this);
        randomColorLayout.setOnClickListener(this);
        toningColorLayout.setOnClickListener(this);

        effectLeftButton.setOnClickListener(this);
        effectRightButton.setOnClickListener(this);
        effectTopButton.setOnClickListener(this);
        effectBottomButton.setOnClickListener(this);
        effectAlphaButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        inputDoneButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(text)) {
            inputEdit.setText(text);
        }

        // Typed text is checked by TextInputFilter and capped at the animation maximum reported by
        // FlexScreenManager.
        inputEdit.setFilters(new InputFilter[]{
                new TextInputFilter(this, FlexScreenComponent.getPageAction()
                        .getZhTraditional(this)),
                new InputFilter.LengthFilter(FlexScreenManager.getAnimMax())
        });

        // Drawing is deferred, and starting the effect is deferred further. applyDisplayType reads
        // the scroll child's width, which is only non-zero once layout has happened.
        if (!TextUtils.isEmpty(text)) {
            MessageHandler.postDelayed(() -> {
                flexChars = createFlexChars();
                updateDoodleView();

                MessageHandler.postDelayed(() -> applyDisplayType(displayType), 500);
            }, 300);

        }

        updateEffectSelection();
    }

    /**
     * With no characters, the canvas is cleared. Otherwise a color matrix is built from flexChars
     * with the current bold and color of each character. The canvas is resized to the character
     * count and the matrix's column count before the data is set. A null matrix leaves the canvas
     * as it was.
     */
    public final void updateDoodleView() {
        if (flexChars == null || flexChars.isEmpty()) {
            doodleView.resetView();
            return;
        }

        int size = flexChars.size();
        int[][] colors = BitmapUtil.makeFlexColorMatrix(flexChars, fontParser, 16, 0);
        if (colors == null) {
            LogWrapper.e(TAG, "Color is null!");
            return;
        }

        LogWrapper.e(TAG, "颜色数据::" + colors.length + " - " + colors[0].length);

        resizeDoodleView(size, colors[0].length);
        doodleView.setImageData(colors);
    }

    /**
     * Builds one FlexChar per char of text, every one in the current textColor and not bold, so
     * any per-character colors or bold are discarded. Because charAt is used, a surrogate pair
     * becomes two entries.
     */
    public final List<FlexChar> createFlexChars() {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }

        List<FlexChar> flexChars = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            FlexChar fc = new FlexChar(textColor, 50, String.valueOf(c));
            flexChars.add(fc);
        }
        return flexChars;
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public void onBack() {
        if (!TextUtils.isEmpty(text)) {
            confirmSaveExit();
        } else {
            super.onBack();
        }
    }

    public final void confirmSaveExit() {
        ChooseDialogDelegate.show(this, "", getString(R.string.flex_screen_edit_save_tip),
                getString(R.string.flex_screen_edit_exit), getString(R.string.flex_screen_save_exit), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        // Choice 1 is save-and-exit and runs the full GIF and upload chain. Any
                        // other result closes the screen without saving.
                        if (result == 1) {
                            makeGifAndUpload();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Committed text. It changes only when the input-done button is pressed, not while the user
     * types.
     */
    public String text = "";
    /**
     * Effect index as mapped by the buttons: 0 left, 1 right, 2 top, 3 bottom, 4 two-character
     * cycling.
     */
    public int displayType = 0;


    /**
     * Clears all five buttons and then selects the one matching displayType. Values outside 0–4
     * leave none selected.
     */
    public final void updateEffectSelection() {
        effectLeftButton.setSelected(false);
        effectRightButton.setSelected(false);
        effectTopButton.setSelected(false);
        effectBottomButton.setSelected(false);
        effectAlphaButton.setSelected(false);

        switch (displayType) {
            case 0:
                effectLeftButton.setSelected(true);
                break;
            case 1:
                effectRightButton.setSelected(true);
                break;
            case 2:
                effectTopButton.setSelected(true);
                break;
            case 3:
                effectBottomButton.setSelected(true);
                break;
            case 4:
                effectAlphaButton.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_switch) {
            // If the screen type has no bold support, a toast is shown and the toggle state does
            // not change.
            if (!FlexScreenManager.getScreenType().isBold()) {
                Toasty.show(this, R.string.flex_screen_not_support_bold);
                return;
            }

            switchButton.setSelected(!switchButton.isSelected());
            if (switchButton.isSelected()) {
                // 全部文字加粗
                setAllBold(true);
            } else {
                // 全部取消加粗
                setAllBold(false);
            }
        } else if (id == R.id.ln_color_random) {
            randomizeColors();

        } else if (id == R.id.ln_color_toning) {
            // The list is built on demand, and nothing happens when there is no text.
            if (flexChars == null) {
                flexChars = createFlexChars();
            }
            if (flexChars.isEmpty()) {
                return;
            }

            // The dialog receives clones, so its edits reach flexChars only through the result
            // callback.
            ColorSelectDialogDelegate.show(this, copyFlexChars(flexChars), new DialogCallback<List<FlexChar>>() {
                @Override
                public void onResult(List<FlexChar> chars) {
                    LogWrapper.e(TAG, "onResult::" + chars);
                    flexChars = chars;
                    // The first character's color becomes the default for newly built characters
                    // and for chunk mode.
                    textColor = flexChars.get(0).getColor();
                    updateDoodleView();
                }
            });

        } else if (id == R.id.ib_effect_left) {
            applyDisplayType(0);
        } else if (id == R.id.ib_effect_right) {
            applyDisplayType(1);
        } else if (id == R.id.ib_effect_top) {
            applyDisplayType(2);
        } else if (id == R.id.ib_effect_bottom) {
            applyDisplayType(3);
        } else if (id == R.id.ib_effect_alpha) {
            applyDisplayType(4);
        } else if (id == R.id.bt_save) {
            makeGifAndUpload();

        } else if (id == R.id.ib_input_done) {
            // The trimmed text is compared with the committed text before anything is rebuilt.
            inputEdit.clearFocus();
            String newText = inputEdit.getText().toString().trim();

            // Empty input clears the model and the canvas and stops any running animation.
            if (TextUtils.isEmpty(newText)) {
                text = "";
                flexChars = createFlexChars();
                doodleView.resetView();
                tickHandler.removeCallbacksAndMessages(null);

            } else {
                // Characters are rebuilt only when the text changed, so unchanged text keeps its
                // custom colors and bold.
                if (!Objects.equals(text, newText)) {
                    text = newText;
                    flexChars = createFlexChars();
                }
                updateDoodleView();

                // The current effect is restarted shortly after the redraw, so scrolling starts
                // from the new image.
                MessageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新动画效果
                        applyDisplayType(displayType);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because initView uses signalImage.
        signalType = getIntent().getIntExtra("signal", 0);
        signalImage = getIntent().getParcelableExtra("signal_image");
        LogWrapper.e(TAG, "signal image::" + signalType);

        super.onCreate(savedInstanceState);
        // Created after super.onCreate. It is first needed by updateDoodleView, which runs in the
        // delayed initial draw or later on user actions.
        fontParser = new FontParser(this);


        View decorView = getDecorView2();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so the animation loop stops once the activity is gone.
        tickHandler.removeCallbacksAndMessages(null);

        View decorView = getDecorView2();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }

    public FontParser fontParser;

    /**
     * Builds the characters if needed, then recolors them and redraws.
     */
    public final void randomizeColors() {
        if (flexChars == null) {
            flexChars = createFlexChars();
        }

        // Without multi-color support, one random color is applied to every character and also
        // becomes textColor. With support, each character gets its own random color and textColor
        // is left as it was.
        if (!FlexScreenManager.multiColorEnabled()) {
            textColor = ColorManager.getRandomColor();
            for (FlexChar fc : flexChars) {
                fc.setColor(textColor);
            }
        } else {
            for (FlexChar fc : flexChars) {
                // 随机颜色
                fc.setColor(ColorManager.getRandomColor());
            }
        }

        updateDoodleView();
    }

    /**
     * Each character is taken as 16 cells wide and the height as 16 cells, with a cell size of
     * screen width / 32. Example at 1080 px: size 33. Two characters give w 1080 and realWidth
     * 1056 < 1080, so left = (1080 − 1056) / 2 = 12. Five characters give realWidth 2640, so w =
     * 2640 and left = 0. Height is 16 × 33 = 528.
     */
    public final void resizeDoodleView(int textCount, int rowCount) {
        ViewGroup.LayoutParams lp = doodleView.getLayoutParams();
        int letterCount = textCount;
        int w = (int) (letterCount / 2.0f * getScreenWidth());
        if (w < getScreenWidth()) {
            w = getScreenWidth();
        }

        int size = getScreenWidth() / 32;
        int realWidth = (int) (textCount * 32 / 2.0f) * size;
        int left = 0;
        // Narrow content is centered by assuming a two-character width of 32 cells, whatever the
        // actual count is.
        if (realWidth < getScreenWidth()) {
            left = (w - (32 * size)) / 2;
        } else {
            w = realWidth;
        }
        int height = 16 * size;
        LogWrapper.e(TAG, "====>>>" + rowCount + " - " + size + " -rw: " + realWidth + " -w: " + w + " - " + left + " - " + height);

        lp.width = w;
        // Adds one pixel to the 16-cell height.
        lp.height = height + 1;
        doodleView.setLayoutParams(lp);
        doodleView.setOffset(left, 0);
        // The column count comes from the color matrix width that was passed in, not from
        // textCount.
        doodleView.setNumCol(rowCount);
    }

    public final int getSpeedLevel() {
        // 未选中任何档位时按第3档处理
        int level = 3;
        int id = speedGroup.getCheckedRadioButtonId();
        if (id == R.id.rb_speed_level_1) {
            level = 1;

        } else if (id == R.id.rb_speed_level_2) {
            level = 2;

        } else if (id == R.id.rb_speed_level_3) {
            level = 3;

        } else if (id == R.id.rb_speed_level_4) {
            level = 4;

        } else if (id == R.id.rb_speed_level_5) {
            level = 5;
        }

        return level;
    }

    /**
     * The delay grows with the level: 1→32, 2→64, 3→96, 4→128, 5→160 ms, so a higher level
     * animates more slowly. It returns 32 before the radio group exists.
     */
    public final int getSpeedDelayMs() {
        if (speedGroup == null) {
            return 32;
        }

        int level = getSpeedLevel();
        int delay = 32;
        switch (level) {
            case 2:
                delay = 64;
                break;
            case 3:
                delay = 96;
                break;
            case 4:
                delay = 128;
                break;
            case 5:
                delay = 160;
                break;
        }

        return delay;
    }

    /**
     * A saved speed outside 1–5 leaves the group unchecked, which getSpeedLevel then treats as
     * level 3.
     */
    public final void selectSpeedFromSignal() {
        if (signalImage == null) {
            return;
        }

        int speed = signalImage.getSpeed();
        switch (speed) {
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

    /**
     * Moves the drawing one step in the current direction. Type 4 is handled by renderNextChunk
     * instead.
     */
    public final void applyEffectOffset() {
        switch (displayType) {
            case 0:
                doodleView.drawOffsetXLeft();
                break;
            case 1:
                doodleView.drawOffsetXRight();
                break;
            case 2:
                doodleView.drawOffsetYTop();
                break;
            case 3:
                doodleView.drawOffsetYBottom();
                break;
        }
    }

    /**
     * Message 1 is the only tick. Each tick schedules the next one, so one loop keeps running
     * until removeMessages or removeCallbacksAndMessages clears it.
     */
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (displayType == 4) {
                    renderNextChunk();
                    // In cycling mode, a new two-character chunk is shown every 3 seconds,
                    // whatever speed is selected.
                    sendEmptyMessageDelayed(1, 3000);

                } else {
                    int delay = getSpeedDelayMs();

                    long time = System.currentTimeMillis();
                    applyEffectOffset();

                    time = System.currentTimeMillis() - time;
                    // The speed is read on every tick, so changing it takes effect on the next
                    // frame.
                    sendEmptyMessageDelayed(1, delay);
                }
            }
        }
    };

    /**
     * Index of the next two-character chunk in cycling mode. It is not reset when the effect
     * changes, so cycling resumes from where it stopped.
     */
    public int segmentIndex = 0;

    /**
     * Applies the same bold flag to every character and redraws.
     */
    public final void setAllBold(boolean bold) {
        if (flexChars == null) {
            flexChars = createFlexChars();
        }

        for (FlexChar fc : flexChars) {
            fc.setBold(bold);
        }

        updateDoodleView();
    }

    /**
     * Clones each entry so the caller can change the copy without affecting the source list. A
     * null list gives an empty list.
     */
    public final List<FlexChar> copyFlexChars(List<FlexChar> flexChars) {
        if (flexChars == null) {
            return new ArrayList<>();
        }
        List<FlexChar> newArray = new ArrayList<>();
        for (FlexChar fc : flexChars) {
            newArray.add(fc.clone());
        }

        return newArray;
    }

    /**
     * Stores the effect, updates the buttons, resets scroll and draw offsets, and cancels the
     * current tick loop. Cancelling first keeps two loops from running together. A new loop is
     * then started for the chosen effect.
     */
    public final void applyDisplayType(int type) {
        displayType = type;
        updateEffectSelection();

        // The right-to-left effect starts scrolled to the far end. scrollTo with the child's full
        // width is clamped to the maximum scroll.
        if (displayType == 1) {
            View childAt = scrollView.getChildAt(0);
            scrollView.scrollTo(childAt.getWidth(), 0);
        } else {
            scrollView.scrollTo(0, 0);
        }

        doodleView.resetDrawOffset();
        tickHandler.removeMessages(1);

        if (displayType == 4) {
            // 每次显示两个字，超过两个字才需要轮播
            if (text.length() > 2) {
                tickHandler.sendEmptyMessage(1);
            }
        } else {
            // The full text is redrawn first, because cycling mode may have replaced the canvas
            // with a single chunk.
            updateDoodleView();

            tickHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Shows text[segmentIndex × 2, +2) and wraps to the start once it runs past the end. For
     * "ABCDE" it shows "AB", "CD", "E", then "AB" again. Any exception is only printed.
     */
    public final void renderNextChunk() {
        try {
            int start = segmentIndex * 2;
            if (start >= text.length()) {
                start = 0;
                segmentIndex = 0;
            }

            int end = start + 2;
            if (end > text.length()) {
                end = text.length();
            }

            String subText = text.substring(start, end);

            if (TextUtils.isEmpty(subText)) {
                return;
            }

            // Chunk characters are built fresh in textColor and not bold, so per-character colors
            // from flexChars are not shown in this mode.
            List<FlexChar> charList = new ArrayList<>();
            for (int i = 0; i < subText.length(); i++) {
                char c = subText.charAt(i);
                FlexChar fc = new FlexChar(textColor, 50, String.valueOf(c));
                charList.add(fc);
            }

            int size = charList.size();
            int[][] colors = BitmapUtil.makeFlexColorMatrix(charList, fontParser, 16, 0);
            if (colors == null) {
                LogWrapper.e(TAG, "Color is null!");
                return;
            }
            LogWrapper.e(TAG, "颜色数据::" + colors.length + " - " + colors[0].length);
            resizeDoodleView(size, colors[0].length);
            doodleView.setImageData(colors);

            // Advances only after a chunk was drawn. Early returns leave the index unchanged.
            segmentIndex++;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a bitmap sequence for the current screen's image size and height, writes a standard
     * GIF and a 320×320 HD GIF, then asks the presenter for upload credentials. The chain
     * continues in onFlexFileDirect.
     */
    public final void makeGifAndUpload() {
        if (TextUtils.isEmpty(text) || flexChars == null || flexChars.isEmpty()) {
            Toasty.show(this, R.string.flex_screen_please_enter_text);
            return;
        }

        showLoadingDialog();
        // Save stays disabled until the chain ends in success, failure or a null secret, which
        // blocks repeated submissions.
        saveButton.setEnabled(false);
        // The submitted color comes from the first character.
        textColor = flexChars.get(0).getColor();

        List<Bitmap> bitmapList = PixelConverterManager.getConverter(FlexScreenManager.getImageSize())
                .makeBitmapSeq(flexChars, fontParser, FlexScreenManager.getHeight());

        int delay = 500;
        // Both GIFs use 500 ms per frame.
        gifPath = GifMaker.makeGifForBitmap(this, "target.gif", bitmapList, delay);
        hdGifPath = GifMaker.makeGifForBitmap(this, "target_hd.gif", BitmapUtil.convertHDBitmap(bitmapList, 320, 320), delay);

        LogWrapper.e(TAG, "gif path:" + gifPath);

        // 上传灯光文件
        mPresenter.requestFlexFileDirect("app/images/flexibleScreen/");
    }

    public OSS oss;

    /**
     * The client is created once from the first secret. Later calls reuse it, and their secret
     * does not change the client.
     */
    public final OSS getOssClient(OSSSecret secret) {
        if (oss == null) {
            oss = OSSClientManager.makeOSS(this, secret);
        }

        return oss;
    }

    /**
     * 沒有hdFilePath 則先上傳，再獲取hdFilePath，直到有hdFilePath才上傳圖片信息
     */
    public final void uploadGif(OSSSecret secret, String filePath, final String hdFilePath) {
        // With no local file there is nothing to upload, so the loading state ends and Save is
        // re-enabled.
        if (TextUtils.isEmpty(filePath)) {
            hideLoadingDialog();
            saveButton.setEnabled(true);
            return;
        }

        // 上传gif到oss
        OSSClientManager.uploadFile(getOssClient(secret), secret, filePath, new TaskResult<String>() {
            @Override
            public void result(String newHdPath) {
                // The callback result is the remote path of the file just uploaded. An empty
                // result means the upload failed.
                MessageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(newHdPath)) {
                            // First pass: the standard GIF has been uploaded, so the HD GIF is
                            // uploaded next, passing the first remote path in the third argument.
                            // Second pass: that argument is set, so both paths are submitted.
                            if (TextUtils.isEmpty(hdFilePath)) {
                                uploadGif(secret, hdGifPath, newHdPath);
                            } else {
                                // Arguments end up as the standard GIF's remote path followed by
                                // the HD GIF's remote path.
                                submitSignalImage(hdFilePath, newHdPath);
                            }
                        } else {
                            // A failed upload offers a full retry, which rebuilds the GIFs.
                            hideLoadingDialog();
                            saveButton.setEnabled(true);
                            showRetryDialog(0, "", "");
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onFlexFileDirect(OSSSecret secret) {
        LogWrapper.e(TAG, "secret::" + gifPath + " - " + secret);
        // Without credentials the chain stops silently and no retry dialog is shown.
        if (secret == null) {
            hideLoadingDialog();
            saveButton.setEnabled(true);
        } else {
            // Starts the two-step upload with the standard GIF and no earlier path.
            uploadGif(secret, gifPath, "");
        }
    }

    @Override
    public void onFlexSignalImgMod(boolean success, String filePath, String hdFilePath) {
        LogWrapper.e(TAG, "图片同步结果::" + success);

        hideLoadingDialog();
        saveButton.setEnabled(true);
        if (success) {
            // Tells other parts of the app that the item changed, then closes the editor.
            EventBus.getDefault().post(new LedEvent(438));
            finish();
        } else {
            // Retry type 1 keeps the uploaded paths, so a retry only resubmits and does not upload
            // again.
            showRetryDialog(1, filePath, hdFilePath);
        }
    }

    /**
     * 提交信息
     */
    public final void submitSignalImage(String filePath, String hdFilePath) {
        // Takes the last path segment, for example "app/images/flexibleScreen/a.gif" gives
        // "a.gif". It is used only for logging.
        String name = filePath.substring(filePath.lastIndexOf("/") + 1);
        String imageSize = FlexScreenManager.getImageSize();
        // An empty id submits a new item. Otherwise the edited item's id is sent.
        String id = signalImage == null ? "" : (signalImage.getId() + "");
        // textColor is converted to the server's color string format before it is sent.
        String textColorHex = ColorUtil.convertServerColorString(textColor);

        LogWrapper.e(TAG, "======>> " + name + " - " + imageSize + " - " + textColorHex + " - " + textColor);

        // 上传到服务器
        mPresenter.requestFlexSignalImgMod(id, text,
                SignalConverter.convertServerType(1001), filePath, text,
                signalType, 2, hdFilePath, imageSize, textColorHex, displayType, getSpeedLevel());
    }

    /**
     * Type 0 repeats the whole chain from building the GIFs. Any other type resubmits the given
     * remote paths.
     */
    public final void showRetryDialog(int type, String filePath, String hdFilePath) {
        ChooseDialogDelegate.show(this, "", getString(R.string.flex_screen_network_error_tip),
                getString(com.pelnorex.thinkride.R.string.cancel), getString(R.string.flex_screen_retry), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer index) {
                        // Only choice 1, the retry button, acts. Cancel just dismisses the dialog.
                        if (index == 1) {
                            if (type == 0) {
                                makeGifAndUpload();
                            } else {
                                submitSignalImage(filePath, hdFilePath);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGlobalLayout() {
        try {
            //判断窗口可见区域大小
            Rect r = new Rect();
            getDecorView2().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getDecorView2().getRootView().getHeight();
            //可见区域以下被遮挡的高度
            int contentHeight = screenHeight - r.bottom;
            if (contentHeight <= screenHeight * 0.15) {
                // 键盘隐藏
                inputEdit.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View getDecorView2() {
        return getWindow().getDecorView();
    }

    /**
     * Screen width in pixels, which sets the cell size and minimum canvas width in
     * resizeDoodleView.
     */
    public final int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
