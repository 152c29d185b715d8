/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served). The chips
 * flow row by row, wrapping at the edge; the work is handed to flexbox's FlexboxLayoutManager.
 * Orientation 1 is horizontal rows; a resolver giving CENTER centres each row.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class ChipsLayoutManager extends FlexboxLayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private final boolean scrollingEnabled;

    private ChipsLayoutManager(Context context, Builder builder) {
        super(context, builder.orientation == VERTICAL ? FlexDirection.COLUMN : FlexDirection.ROW, FlexWrap.WRAP);
        this.scrollingEnabled = builder.scrollingEnabled;
        int gravity = builder.gravityResolver != null ? builder.gravityResolver.getItemGravity(0) : builder.childGravity;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            setJustifyContent(JustifyContent.CENTER);
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            setJustifyContent(JustifyContent.FLEX_END);
        } else {
            setJustifyContent(JustifyContent.FLEX_START);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollingEnabled && super.canScrollHorizontally();
    }

    public static class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;
        private boolean scrollingEnabled = true;
        private int childGravity = Gravity.TOP;
        private IChildGravityResolver gravityResolver;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            this.scrollingEnabled = scrollingEnabled;
            return this;
        }

        public Builder setChildGravity(int gravity) {
            this.childGravity = gravity;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver gravityResolver) {
            this.gravityResolver = gravityResolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context, this);
        }
    }
}
