package net.sytaren.baidumap.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Styling of guidance texts. */
public final class TextViewUtils {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private TextViewUtils() {
    }

    /** Shows the numbers in the view's text ("300米后右转") bold at sizeDp, the rest as it was. */
    public static void enlargeAndBoldNumbersInTextView(TextView textView, int sizeDp) {
        if (textView == null || textView.getText() == null) {
            return;
        }
        SpannableString text = new SpannableString(textView.getText().toString());
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            text.setSpan(new AbsoluteSizeSpan(sizeDp, true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
