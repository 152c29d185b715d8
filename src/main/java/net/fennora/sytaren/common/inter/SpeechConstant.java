package net.fennora.sytaren.common.inter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * The entries of a spoken choice list ("the first one", "the second one"): each shows a title,
 * a subtitle, a description and maybe an icon; a custom item builds whole rows itself.
 */
public class SpeechConstant {

    /** One entry of a choice list. */
    public abstract static class ItemEntry {
        public abstract String getTitle();

        public abstract String getSubTitle();

        public abstract String getDescription();

        /** The icon for the row's image view, or null for none. */
        public abstract Drawable getDrawable(ImageView iconView);

        /** What is read aloud for the row: its title. */
        public String ttsContent() {
            return getTitle();
        }

        /** Whether the row at the position may show an icon. */
        public boolean hasDrawable(int position) {
            return true;
        }
    }

    /** Rows built by the caller instead of the list's own. */
    public interface CustomItem {
        int getCustomItemType();

        /** The entry the user chose, counted from 1. */
        void setSelectIndex(int index);

        View bindView(Context context, ItemEntry entry, int position, View convertView);
    }
}
