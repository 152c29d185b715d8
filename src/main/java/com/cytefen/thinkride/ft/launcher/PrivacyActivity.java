/*
 * Shows the privacy statement as text with tappable policy and agreement links, and lets the user
 * agree, or refuse and then choose in a second dialog. Agreeing saves consent, starts event
 * tracking and post-consent setup, and opens the guide screen. Refusing builds a dialog whose
 * confirm, exit and basic-mode buttons lead to ConfirmClickListener, an inline exit handler and
 * BasicModeClickListener. buildLinkText finds two phrases inside a string resource and attaches
 * colour and click spans to them. The two cursor fields carry search positions between
 * buildLinkText calls, so they must be reset before building a different text, as the refuse
 * handler does.
 */
package com.cytefen.thinkride.ft.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.eventtracking.EventTracking;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.ThinkRideApp;

public class PrivacyActivity extends BaseProActivity {

    public TextView contentView;
    public Button mBtnAgree;
    public Button mBtnRefuse;
    public Dialog mDialog;
    /**
     * Offset in the tip string where the next search for the first phrase begins; buildLinkText
     * moves it past each match, so a repeated call finds the next occurrence.
     */
    public int mFirstSpanCursor = 0;
    /**
     * The same search offset, kept separately for the second phrase.
     */
    public int mSecondSpanCursor = 0;

    /**
     * These static accessors let the separate listener classes reach the dialog and the tracking
     * setup.
     */
    public static Dialog getDialog(PrivacyActivity activity) {
        return activity.mDialog;
    }

    public static void startEventTracking(PrivacyActivity activity) {
        activity.initEventTracking();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.declaration_and_terms);

        contentView = findViewById(R.id.tv_content);
        mBtnAgree = findViewById(R.id.btn_agree);
        mBtnRefuse = findViewById(R.id.btn_refuse);

        // Needs contentView, so it must come after the lookups above.
        setupPrivacyText();

        // Unlike ConfirmClickListener, this handler opens the guide screen before running
        // post-consent setup, and it has no dialog to dismiss.
        mBtnAgree.setOnClickListener(v -> {
            initEventTracking();
            PreferencesManager.savePrivacyAgreed(true);
            AppUtil.startActivity(this, BusinessUtil.getGuideActivity());
            ThinkRideApp.getInstance().initAfterPrivacy();
            finish();
        });

        mBtnRefuse.setOnClickListener(v -> {
            // This local shadows the contentView field, which still refers to the main text view.
            View contentView = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
            mDialog = NormalDialog.Builder(this)
                    .setCustomView(contentView)
                    .build();
            mDialog.show();
            // Reset so that the searches in buildLinkText start at the beginning of the dialog
            // text, not where the main text's searches ended.
            mFirstSpanCursor = 0;
            mSecondSpanCursor = 0;

            // Non-null listeners make buildLinkText use the protocol_kind_tip text and wrap only
            // the first phrase in locale marks. Taps are then routed here: the first phrase opens
            // the privacy policy URL and the second opens the user agreement. Passing null for
            // spanText makes it build a new SpannableString.
            SpannableString span = buildLinkText(null,
                    getString(R.string.declaration_and_terms),
                    getString(R.string.understand_basic_functional_modes),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ThinkRideApp.toProtocol(PrivacyActivity.this,
                                    -1,
                                    ThinkRideApp.getPrivacyPolicyUrl(PrivacyActivity.this),
                                    false,
                                    null);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ThinkRideApp.toProtocol(PrivacyActivity.this,
                                    -1,
                                    ThinkRideApp.getUserProtocol(PrivacyActivity.this),
                                    false,
                                    null);
                        }
                    });
            TextView tvContent = mDialog.findViewById(R.id.tv_content);
            tvContent.setText(span);
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their
            // onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            View btnConfirm = mDialog.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(new ConfirmClickListener(this));
            mDialog.findViewById(R.id.btn_exit).setOnClickListener(v1 -> {
                // 退出APP
                finish();
                AppUtil.exitApp();
            });

            Button useBasicModeButton = mDialog.findViewById(R.id.btn_use_basic);
            useBasicModeButton.setOnClickListener(new BasicModeClickListener(this));
            if(!ThinkRideApp.getDiffBusiness().supportBasicMode()) {
                // 不支持基础功能, 隐藏这个按钮
                useBasicModeButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs two passes over the same dialog_privacy string into one SpannableString. The first pass
     * links the first occurrence of each phrase. The second pass continues from the cursors and
     * links the next occurrence. Both passes pass null listeners, so taps use the default targets
     * in buildLinkText. The text shown is whatever the second pass returns.
     */
    public final void setupPrivacyText() {
        String privacyPolicy = getString(R.string.privacy_policy);
        String userProtocol = getString(R.string.user_protocol);

        SpannableString spanText = null;
        spanText = buildLinkText(spanText,
                privacyPolicy,
                userProtocol, null, null);
        spanText = buildLinkText(spanText,
                privacyPolicy,
                userProtocol, null, null);
        contentView.setText(spanText);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public Intent onLastActivityFinish() {
        return null;
    }

    @Override
    public void doOnBackPressed() {
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public boolean needLeftBar() {
        return false;
    }

    /**
     * Dismisses a showing refusal dialog whenever the activity stops, so on return no dialog
     * appears until refuse is tapped again.
     */
    @Override
    public void onStop() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * The page-view event is added only after tracking reports completion through the init
     * callback.
     */
    public final void initEventTracking() {
        ThinkRideApp.initEventTracking(new EventTracking.InitListener() {
            @Override
            public void onCompleted() {
                EventtrackingHelper.addPageViewEvent("PrivacyActivity");
            }
        });
    }

    /**
     * Locates the two phrases in a tip string and gives each a link colour, a click span, and an
     * underline span that turns the underline off. With a non-null protocolListener it uses
     * protocol_kind_tip and wraps only the first phrase in the locale format; otherwise it uses
     * dialog_privacy with both phrases wrapped. Each search starts at its cursor and prefers the
     * wrapped form, falling back to the bare phrase. It returns null if either phrase is missing;
     * otherwise it returns spanText, created from the tip string when null. A non-null spanText
     * must hold the same tip string, because the offsets are measured on the freshly loaded one.
     */
    public final SpannableString buildLinkText(SpannableString spanText,
                                          String protocol,
                                          String privacyPolicy,
                                          final View.OnClickListener protocolListener,
                                          final View.OnClickListener privacyListener) {
        String tipsFmtStr = null;
        // English text uses the bare phrase; other locales wrap it in book-title marks, so X
        // becomes 《X》.
        if (LocaleUtils.isEnglishLocale(getContext())) {
            tipsFmtStr = "%s";
        } else {
            tipsFmtStr = "《%s》";
        }
        // Only protocolListener decides which string resource is used; privacyListener has no
        // effect on it.
        String privacyTips = getString(protocolListener != null ? R.string.protocol_kind_tip : R.string.dialog_privacy);

        String markedProtocol = String.format(tipsFmtStr, protocol);
        String markedPrivacyPolicy = protocolListener != null ? privacyPolicy : String.format(tipsFmtStr, privacyPolicy);
        // Example: in a tip with 《A》 at index 5, start1 is 5 and end1 is 5+3=8, so the span covers
        // the marks too. If only a bare A appeared, the fallback would span just that letter.
        int start1 = privacyTips.indexOf(markedProtocol, mFirstSpanCursor);
        int end1 = 0;
        if (start1 < 0) {
            // fall back to the text without the surrounding marks
            start1 = privacyTips.indexOf(protocol, mFirstSpanCursor);
            end1 = start1 + protocol.length();
        } else {
            protocol = markedProtocol;
            end1 = start1 + protocol.length();
        }

        // The cursor is stored even when the search failed; then it equals the phrase length minus
        // one, because start1 is -1.
        mFirstSpanCursor = end1;

        int start2 = privacyTips.indexOf(markedPrivacyPolicy, mSecondSpanCursor);
        int end2 = 0;
        if (start2 < 0) {
            // fall back to the text without the surrounding marks
            start2 = privacyTips.indexOf(privacyPolicy, mSecondSpanCursor);
            end2 = start2 + privacyPolicy.length();
        } else {
            privacyPolicy = markedPrivacyPolicy;
            end2 = start2 + privacyPolicy.length();
        }
        mSecondSpanCursor = end2;

        // Both cursors have already moved by this point, even when null is returned.
        if (start1 < 0 || start2 < 0) {
            return null;
        }
        if (spanText == null) {
            spanText = new SpannableString(privacyTips);
        }
        // The foreground span is inclusive-exclusive while the click and underline spans are
        // inclusive-inclusive. This difference only affects text inserted at the edges, and a
        // SpannableString's characters cannot change.
        spanText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.link_color)), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A supplied listener replaces the default; with none, the first phrase opens the
                // privacy policy URL.
                if(protocolListener != null) {
                    protocolListener.onClick(view);
                } else {
                    ThinkRideApp.toProtocol(PrivacyActivity.this,
                            -1,
                            ThinkRideApp.getPrivacyPolicyUrl(PrivacyActivity.this),
                            false,
                            null);
                }
            }
        }, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Used only to paint the link colour with the underline switched off.
        spanText.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spanText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.link_color)), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With no listener, the second phrase opens the user agreement.
                if(privacyListener != null) {
                    privacyListener.onClick(widget);
                } else {
                    ThinkRideApp.toProtocol(PrivacyActivity.this,
                            -1,
                            ThinkRideApp.getUserProtocol(PrivacyActivity.this),
                            false,
                            null);
                }
            }
        }, start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanText;
    }
}
