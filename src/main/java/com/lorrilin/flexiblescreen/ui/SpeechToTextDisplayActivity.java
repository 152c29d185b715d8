/*
 * Shows the speech-to-text display page for one device, whose MAC string arrives as the "mac"
 * extra and is later handed to startSpeechVoice. initView binds the views and picks a
 * locale-specific result image. It shows the demo cover from FlexScreenConfig.realVideoCover, or
 * asks the presenter for the screen config when that is empty. It then builds two styled tip texts
 * and the current speech count. The presenter's config reply goes to
 * FlexScreenComponent.parseScreenConfig. LedEvent codes 450 and 465, handled on the main thread,
 * refresh the count and, for 465, the cover. Taps route to TTS playback, the settings page, video
 * playback or voice start.
 */
package com.lorrilin.flexiblescreen.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.google.gson.JsonElement;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.OnMessageEventListener;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音显示页面
 */
public class SpeechToTextDisplayActivity extends BaseProActivity<FlexScreenPresenter> implements OnMessageEventListener, FlexScreenContract.View {

    public TextView detailText, describeText, speechNumText;
    public ImageView playIcon, regResultImage, coverImage;
    public ImageButton videoPlayButton;
    public View settingView;
    public String macAddress;
    public RelativeLayout voiceLayout;

    /**
     * The MAC is stored under the key "mac", the same key onCreate reads back; renaming one
     * without the other leaves macAddress null.
     */
    public static void start(Context context, String mac) {
        Intent intent = new Intent(context, SpeechToTextDisplayActivity.class);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    /**
     * 增加语音助手链接
     */
    public final void showVoiceAssistantLink() {
        // The quoted phrase is substituted into the tip format and then found again with indexOf,
        // so the three spans cover exactly that phrase; the translated format string must contain
        // the placeholder for index to be a valid position.
        String regStr = "“" + getString(R.string.flex_screen_speech_to_text_display_content_2_tip_extra) + "”";
        String tipText = String.format(getString(R.string.flex_screen_speech_to_text_display_content_2_tip), regStr);
        int index = tipText.indexOf(regStr, 0);
        SpannableString span = new SpannableString(tipText);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.pelnorex.thinkride.R.color.link_color)),
                index, index + regStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the phrase opens the voice assistant; taps only reach this span because
        // detailText gets LinkMovementMethod below.
        span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        FlexScreenComponent.getPageAction().openVoiceAssistant(SpeechToTextDisplayActivity.this);
                    }
                },
                index, index + regStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // For the same range, this span sets the paint to the link color and clears the underline
        // flag, so the phrase is drawn coloured without an underline.
        span.setSpan(new UnderlineSpan() {
                    // 点击的效果
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(com.pelnorex.thinkride.R.color.link_color));
                        ds.setUnderlineText(false);
                    }
                },
                index, index + regStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        detailText.setText(span);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpan
        // and the link would not respond.
        detailText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 描述
     */
    public final void showSpeechDescription() {
        // The four quoted phrases fill the format placeholders in this order; mode and py are
        // later coloured with the link color, while text and thanks are coloured flex_green.
        String mode = "“" + getString(R.string.flex_screen_speech_display_3) + "”";
        String text = "“" + getString(R.string.flex_screen_speech_text_content) + "”";
        String py = "“" + getString(R.string.flex_screen_speech_display_3_show) + "”";
        String thanks = "“" + getString(R.string.flex_screen_speech_thanks_tip_3) + "”";

        LocaleUtils.isEnglishLocale(getContext());
        String tipText = String.format(getString(R.string.flex_screen_speech_to_text_display_content_3_tip), mode, text, py, thanks);
        int index3 = tipText.indexOf(mode, 0);
        // py is searched only from index3 + py.length() onward, so an occurrence of py at or just
        // after the start of the mode phrase is not matched.
        int index4 = tipText.indexOf(py, index3 + py.length());
        int index1 = tipText.indexOf(text, 0);
        int index2 = tipText.indexOf(thanks, 0);
        SpannableString span = new SpannableString(tipText);
        // This colour comes from the base library's link_color resource, while the span for py
        // uses this module's link_color.
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.pelnorex.thinkride.R.color.link_color)),
                index3, index3 + mode.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.link_color)),
                index4, index4 + py.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.flex_green)),
                index1, index1 + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.flex_green)),
                index2, index2 + thanks.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        describeText.setText(span);
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    /**
     * 刷新当前语音文字数量
     */
    public final void refreshSpeechNum() {
        // The count comes from the shared static FlexScreenConfig.speechNum, which
        // SpeechToTextSettingActivity overwrites after a successful save.
        String numText = String.format(getString(R.string.flex_screen_speech_num_text), FlexScreenConfig.speechNum);
        speechNumText.setText(numText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_speech_to_text_display;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.flex_settings));
        detailText = findViewById(R.id.tv_detail_setup2);
        describeText = findViewById(R.id.tv_speech_detail_describe);
        settingView = findViewById(R.id.rl_setting);
        speechNumText = findViewById(R.id.tv_speech_num);
        playIcon = findViewById(R.id.iv_speech_play);
        voiceLayout = findViewById(R.id.rl_speech_voice);
        regResultImage = findViewById(R.id.iv_speech_reg_result);
        coverImage = findViewById(R.id.iv_cover);
        videoPlayButton = findViewById(R.id.ib_video_play);
        settingView.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        videoPlayButton.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        // Only a Simplified Chinese locale gets the Chinese result image; every other locale gets
        // the _en drawable.
        if (LocaleUtils.isSimplisiedChinese(this)) {
            regResultImage.setImageResource(R.drawable.flex_ic_speech_reg_result);
        } else {
            regResultImage.setImageResource(R.drawable.flex_ic_speech_reg_result_en);
        }
        // When no cover URL is cached, the cover stays unset here; it is only drawn later if an
        // event with code 465 arrives while realVideoCover is non-empty.
        if (!TextUtils.isEmpty(FlexScreenConfig.realVideoCover)) {
            ImageLoader.displayImage(this, FlexScreenConfig.realVideoCover, coverImage);
        } else {
            mPresenter.queryScreenConfig();
        }
        showVoiceAssistantLink();
        showSpeechDescription();
        refreshSpeechNum();
    }

    @Override
    public void onMessageEvent(String key, Object data) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_speech_play) {
            // 造一个语音播放
            String regStr = getString(R.string.flex_screen_speech_display) + getString(R.string.flex_screen_speech_thanks_tip);
            FlexScreenComponent.getPageAction().playTTS(regStr);
        } else if (id == R.id.rl_setting) {
            SpeechToTextSettingActivity.start(this);
        } else if (id == R.id.ib_video_play) {
            // With an empty realVideoUrl the tap does nothing.
            if (!TextUtils.isEmpty(FlexScreenConfig.realVideoUrl)) {
                // 滚动播放示例
                FlexScreenComponent.getPageAction().playVideo(this, getString(R.string.flex_screen_real_simulation_video), FlexScreenConfig.realVideoUrl);
            }
        } else if (id == R.id.rl_speech_voice) {
            // If RECORD_AUDIO is not granted the tap is ignored; no permission request is made
            // from this method.
            int audioPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
            if (audioPermission == PackageManager.PERMISSION_GRANTED) {
                // 语音点亮，需要语音权限
                FlexScreenComponent.getPageAction().startSpeechVoice(macAddress);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent event) {
        // Code 450 is the event SpeechToTextSettingActivity posts after saving, so the count shown
        // here follows the new FlexScreenConfig.speechNum; other codes fall through with no
        // effect.
        switch (event.getCode()) {
            case 450:
                refreshSpeechNum();
                break;
            case 465:
                refreshSpeechNum();
                if (!TextUtils.isEmpty(FlexScreenConfig.realVideoCover)) {
                    ImageLoader.displayImage(this, FlexScreenConfig.realVideoCover, coverImage);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // macAddress is null if the page was opened without the "mac" extra, and that null is what
        // startSpeechVoice then receives.
        macAddress = getIntent().getStringExtra("mac");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 灯配置
     *
     * @param data 配置数据
     */
    @Override
    public void onFlexScreenConfig(JsonElement data) {
        // The raw JSON reply is handed on unchanged for FlexScreenComponent to parse.
        FlexScreenComponent.parseScreenConfig(data);
    }
}
