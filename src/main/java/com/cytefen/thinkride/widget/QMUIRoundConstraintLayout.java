/*
 * A ConstraintLayout whose background is a QMUIRoundButtonDrawable built from the view's XML
 * attributes. Each constructor passes its attributes and default style to initBackground, which
 * sets that drawable through QMUIViewHelper.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.cytefen.thinkride.R;

public class QMUIRoundConstraintLayout extends ConstraintLayout {

    public QMUIRoundConstraintLayout(Context context) {
        super(context);
        // With no attribute set, the drawable is built from attribute defaults with style 0.
        initBackground(context, null, 0);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML constructor uses the app's QMUIButtonStyle attribute as the default style for
        // the drawable's attributes.
        initBackground(context, attrs, R.attr.QMUIButtonStyle);
    }

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context, attrs, defStyleAttr);
    }

    public final void initBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        QMUIRoundButtonDrawable background = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Goes through the helper rather than setBackground, as its name says, to keep the view's
        // current padding.
        QMUIViewHelper.setBackgroundKeepingPadding(this, background);
    }

}
