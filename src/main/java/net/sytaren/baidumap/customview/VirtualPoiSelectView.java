package net.sytaren.baidumap.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results on the car's screen, four to a page, one row each (number, name and
 * address); a row touched or named by voice is the selected one. Its listener hears each page
 * shown and each row touched.
 */
public class VirtualPoiSelectView extends LinearLayout {
    private static final int PAGE_SIZE = 4;
    private static final int SELECTED_COLOR = Color.parseColor("#2D6CDF");

    /** Hears the page shown (its items, its number from 0, the number of pages) and the row touched. */
    public interface OnPageActionListener {
        void changeData(List<PoiInfo> datas, int currentPage, int pages);

        void onClickItem(int index);
    }

    private final List<PoiInfo> items = new ArrayList<>();
    private OnPageActionListener listener;
    private int currentPage;
    private int selected = -1;

    public VirtualPoiSelectView(Context context) {
        this(context, null);
    }

    public VirtualPoiSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setChangListener(OnPageActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<PoiInfo> pois, int page) {
        items.clear();
        if (pois != null) {
            items.addAll(pois);
        }
        selected = -1;
        showPage(Math.max(0, Math.min(page, getPageCount() - 1)));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<PoiInfo> getCurrentNavSpeechItems() {
        int from = Math.min(currentPage * PAGE_SIZE, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    /** The selected row's place in all the results, -1 when none is selected. */
    public int getSelectedFromAll() {
        return selected;
    }

    /** Selects the result at this place among all, turning to its page. */
    public void onClickPosition(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selected = index;
        if (index / PAGE_SIZE != currentPage) {
            showPage(index / PAGE_SIZE);
        } else {
            render();
        }
    }

    /**
     * Turns one page on (a positive direction) or back (a negative one).
     *
     * @return false when there is no page that way
     */
    public boolean onMovePage(float direction) {
        int page = currentPage + (direction > 0 ? 1 : -1);
        if (page < 0 || page >= getPageCount()) {
            return false;
        }
        showPage(page);
        return true;
    }

    private int getPageCount() {
        return Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private void showPage(int page) {
        currentPage = page;
        render();
        if (listener != null) {
            listener.changeData(getCurrentNavSpeechItems(), currentPage, getPageCount());
        }
    }

    private void render() {
        int page = currentPage;
        removeAllViews();
        List<PoiInfo> pagePois = getCurrentNavSpeechItems();
        for (int i = 0; i < pagePois.size(); i++) {
            PoiInfo info = pagePois.get(i);
            int position = i;
            int indexInAll = page * PAGE_SIZE + i;
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.setText((indexInAll + 1) + ". " + info.name + (info.address == null ? "" : "\n" + info.address));
            if (indexInAll == selected) {
                row.setBackgroundColor(SELECTED_COLOR);
                row.setTextColor(Color.WHITE);
            }
            row.setOnClickListener(v -> {
                selected = indexInAll;
                render();
                if (listener != null) {
                    listener.onClickItem(position);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
