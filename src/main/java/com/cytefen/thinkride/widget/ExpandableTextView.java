/*
 * Shows a text string in a collapsed two-line form that ends in "..." plus a clickable expand
 * hint, or in full with a clickable collapse hint appended. setExpand stores the state and calls
 * updateDisplay, which sets the line limit and then retries every 100 ms until a one-time global
 * layout listener has set laidOut. Once laidOut is set, it builds the text for the chosen state.
 * The collapsed form uses StaticLayout to measure the text at the view's inner width and find
 * where to cut it. Clicking a hint calls the registered listener if there is one; otherwise it
 * flips expanded and redraws.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本控件
 * 布局完成后再计算显示内容，未完成时延迟重试
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Full text to display; only the setter changes it, and nothing is redrawn until updateDisplay
     * runs.
     */
    public String originText;
    public String shrinkText;
    /**
     * Hint placed after "..." in collapsed mode; showCollapsed reads its length, so it must be set
     * before a collapsed display of long text.
     */
    public String expandText;
    public boolean expanded;
    /**
     * Set once on the UI thread by the layout listener in init and read by updateDisplay to decide
     * whether to wait.
     */
    public volatile boolean laidOut;
    public int expandHintColor;

    public interface OnExpandClickListener {
        void onExpandClick(ExpandableTextView view);
    }

    public OnExpandClickListener onExpandClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The first layout pass sets laidOut and then removes the listener, so later layouts do
        // not fire it again.
        setMinLines(2);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                laidOut = true;
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 设置原文
     * @param text 原文
     */
    public void setOriginText(String text) {
        // No redraw here; call setExpand or updateDisplay afterwards.
        this.originText = text;
    }

    /**
     * 设置是否展开，并立即更新 UI
     */
    public void setExpand(boolean expand) {
        this.expanded = expand;
        updateDisplay();
    }

    /**
     * 更新控件显示
     */
    public final void updateDisplay() {
        if (expanded) {
            // The line limit is applied before the laidOut check, so it holds even while the
            // content waits for layout.
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setMaxLines(2);
        }
        if (!laidOut) {
            // 等待布局完成再计算
            postDelayed(this::updateDisplay, 100);
            return;
        }
        try {
            if (expanded) {
                showExpanded();
            } else {
                showCollapsed();
            }
        } catch (Exception e) {
            // A failure in either builder is only printed, which leaves the previous text on
            // screen.
            e.printStackTrace();
        }
    }

    /**
     * 显示收起状态（2 行 + "...展开"）
     */
    public final void showCollapsed() {
        TextPaint paint = getPaint();
        int leftAvailable = getPaddingLeft();
        int rightAvailable = getPaddingRight();
        // Width inside the padding, e.g. 1080 - 24 - 24 = 1032 px, matching the width the text
        // will wrap at.
        int textWidth = getWidth() - leftAvailable - rightAvailable;
        int linesInTwo = measureLineCount(paint, originText, textWidth);
        int maxLines = 2;
        if (linesInTwo > maxLines) {
            // This is only reached with more than two lines, so the index is a real offset and not
            // the -1 that findCutIndex returns for short text.
            int index = findCutIndex(paint, originText, maxLines, textWidth);
            String ellipsis = originText.substring(0, index) + "...";
            String displayText = ellipsis + expandText;

            // 仅展开文案可点击，不含省略号
            int ellipsisStart = ellipsis.length();
            // The spans cover only the hint, e.g. for a 30-character cut plus "..." and a
            // 2-character hint they cover offsets 33 to 35.
            int ellipsisEnd = ellipsisStart + expandText.length();

            SpannableString ss = new SpannableString(displayText);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    if (onExpandClickListener != null) {
                        onExpandClickListener.onExpandClick(ExpandableTextView.this);
                    } else {
                        // With no listener the view expands itself; with a listener, the listener
                        // decides the new state.
                        expanded = true;
                        refreshView(ExpandableTextView.this);
                    }
                }
            }, ellipsisStart, ellipsisEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(expandHintColor);
                    // Draws the hint in expandHintColor and switches the underline off, so only
                    // the color marks it.
                    ds.setUnderlineText(false);
                }
            }, ellipsisStart, ellipsisEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setText(ss);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setText(originText);
        }
    }

    /**
     * 显示展开状态（显示全部 + "收起"）
     */
    public final void showExpanded() {
        // When shrinkText is empty or null the full text is shown with no way to collapse it from
        // the view.
        if (TextUtils.isEmpty(shrinkText)) {
            // 如果未设置收起文案，直接显示全文
            setText(originText);
            return;
        }

        String displayText = originText + shrinkText;
        // The hint starts right after the full text, so the span covers exactly the appended
        // shrinkText.
        int start = originText.length();
        int end = start + shrinkText.length();

        SpannableString ss = new SpannableString(displayText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (onExpandClickListener != null) {
                    onExpandClickListener.onExpandClick(ExpandableTextView.this);
                } else {
                    expanded = false;
                    refreshView(ExpandableTextView.this);
                }
            }
        };

        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(expandHintColor);
                ds.setUnderlineText(false);
            }
        };

        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(underlineSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setText(ss);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 刷新视图
     */
    private static void refreshView(ExpandableTextView view) {
        view.updateDisplay();
    }

    /**
     * 计算文本按指定宽度分行后行数
     */
    public final int measureLineCount(TextPaint paint, CharSequence text, int width) {
        // Spacing multiplier 1 and extra 0 with font padding included; findCutIndex builds the
        // same layout, so both agree on the line breaks.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        return layout.getLineCount();
    }

    /**
     * 计算截断索引：在第 maxLines 行末尾预留占位宽度后的截断位置，不超过 maxLines 行时返回 -1
     */
    public final int findCutIndex(TextPaint paint, CharSequence text, int maxLines, int width) {
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        if (layout.getLineCount() <= maxLines) return -1;

        int lastLineIndex = maxLines - 1;
        // Character range of the last allowed line, e.g. line index 1 when maxLines is 2.
        int followLineStart = layout.getLineStart(lastLineIndex);
        int followLineEnd = layout.getLineEnd(lastLineIndex);

        // The cast holds when text is a String, as in showCollapsed.
        String followLine = (String) text.subSequence(followLineStart, followLineEnd);
        if (followLine.endsWith("\n")) {
            // A line that ends in a hard newline is cut at that newline, so the hint goes on the
            // same line.
            return followLineStart + followLine.indexOf('\n');
        }

        // The four placeholder characters widen the line so that ellipsize trims enough to leave
        // room for "..." and the hint.
        String appendix = "AAAA"; // 临时将末行加 AAAA 占位
        final int[] endSplit = {0};
        TextUtils.ellipsize((followLine + appendix), paint, width,
                TextUtils.TruncateAt.END, false, new TextUtils.EllipsizeCallback() {
                    @Override
                    public void ellipsized(int start, int end) {
                        // start == end means nothing was trimmed, so the whole line is kept;
                        // otherwise the cut moves two characters before the trim point when it
                        // can. For example, a trim at 18 on a line starting at offset 40 returns
                        // 40 + 16 = 56.
                        if (start == end) {
                            endSplit[0] = followLine.length();
                        } else if (start > 2) {
                            endSplit[0] = start - 2;
                        } else {
                            endSplit[0] = start;
                        }
                    }
                });

        // Converts the offset within the line back to an offset in the whole text.
        return followLineStart + endSplit[0];
    }

    public String getShrinkText() {
        return shrinkText;
    }

    /**
     * None of these setters redraw; the new values take effect on the next updateDisplay.
     */
    public void setExpandHintColor(int expandHintColor) {
        this.expandHintColor = expandHintColor;
    }

    public void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public void setOnExpandClickListener(OnExpandClickListener listener) {
        this.onExpandClickListener = listener;
    }

    /**
     * 设置展开状态下追加在原文后面的收起文案
     * @param shrinkText 收起文案
     */
    public void setShrinkText(String shrinkText) {
        this.shrinkText = shrinkText;
    }
}
