/*
 * Turns the privacy-policy and user-agreement names inside a localized consent sentence into
 * coloured, tappable links that open the matching protocol pages through ThinkRideApp.
 */
package com.cytefen.thinkride.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytefen.thinkride.R;

import unnamed.ThinkRideApp;

public class ViewUtil {
    /**
     * 设置隐私协议和用户服务协议的跳转连接
     */
    public static void setAgreementLinks(TextView tipTv) {
        if (null == tipTv) {
            return;
        }
        final Context context = tipTv.getContext();
        final Resources res = context.getResources();
        final String tipTxt = res.getString(R.string.read_and_agree_privacy_agreement);
        final String privacyTxt = String.format("%s", res.getString(R.string.privacy_policy));
        String serviceTxt = String.format("%s", res.getString(R.string.user_protocol));
        // Only the first occurrence of each name is linked. If the sentence does not contain a
        // name exactly, indexOf gives -1 and setSpan throws; the catch below then leaves the
        // TextView with its previous text.
        final int privacyStart = tipTxt.indexOf(privacyTxt);
        final int privacyEnd = privacyStart + privacyTxt.length();
        int serviceStart = tipTxt.indexOf(serviceTxt);
        int serviceEnd = serviceStart + serviceTxt.length();
        try {
            SpannableString spannableString = new SpannableString(tipTxt);
            spannableString.setSpan(new ForegroundColorSpan(res.getColor(R.color.span_tv_color)),
                    privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = ThinkRideApp.getPrivacyPolicyUrl(context);
                    // Both links call toProtocol the same way and differ only in which getter
                    // supplies the URL.
                    ThinkRideApp.toProtocol(context, -1, url, false, null);
                }
            }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // This UnderlineSpan subclass is used only for its draw hook: it reapplies the span
            // colour and turns underlining off, so the link looks like coloured plain text.
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(res.getColor(R.color.span_tv_color));
                    ds.setUnderlineText(false);
                }
            }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(res.getColor(R.color.span_tv_color)),
                    serviceStart, serviceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = ThinkRideApp.getUserProtocol(context);
                    ThinkRideApp.toProtocol(context, -1, url, false, null);
                }
            }, serviceStart, serviceEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(res.getColor(R.color.span_tv_color));
                    ds.setUnderlineText(false);
                }
            }, serviceStart, serviceEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tipTv.setText(spannableString);
            // Without LinkMovementMethod, taps on the text never reach the ClickableSpan handlers.
            tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
