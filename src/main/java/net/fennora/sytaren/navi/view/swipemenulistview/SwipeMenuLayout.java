package net.fennora.sytaren.navi.view.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of a SwipeMenuListView: the row's content with its SwipeMenuView beside it, scrolled
 * into view while the menu is open.
 */
public class SwipeMenuLayout extends LinearLayout {
    private final SwipeMenuView menuView;
    private boolean open;

    public SwipeMenuLayout(Context context, View contentView, SwipeMenuView menuView) {
        super(context);
        this.menuView = menuView;
        menuView.setLayout(this);
        setOrientation(HORIZONTAL);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView);
    }

    public void openMenu() {
        open = true;
        scrollTo(menuView.getWidth(), 0);
    }

    public void closeMenu() {
        open = false;
        scrollTo(0, 0);
    }

    public boolean isOpen() {
        return open;
    }
}
