package net.fennora.sytaren.common.base;

import net.fennora.sytaren.common.inter.StandardOnActionListener;

/**
 * A dialog with a title, a text and cancel and enter buttons.
 */
public interface BaseDialog {

    void setActionListener(StandardOnActionListener actionListener);

    void setTitle(int resId);

    void setTitle(String title);

    void setCenterEnterText(int resId);

    void setContent(int resId);

    void setContent(String content);

    void setCancelText(int resId);

    void setCancelText(String text);

    void setEnterText(int resId);

    void setEnterText(String text);
}
