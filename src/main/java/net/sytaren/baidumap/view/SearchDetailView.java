package net.sytaren.baidumap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiChildrenInfo;

import java.util.List;

import net.fennora.sytaren.baidumap.R;

/**
 * A found place in detail: its name, address, the places inside it (the selected one marked), a
 * line under them and whether it is a favourite.
 */
public class SearchDetailView extends LinearLayout {

    private final TextView tvName;
    private final TextView tvAddress;
    private final LinearLayout childrenContainer;
    private final TextView tvBottom;
    private final ImageView ivFavor;

    public SearchDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvName = new TextView(context);
        addView(tvName);
        tvAddress = new TextView(context);
        addView(tvAddress);
        childrenContainer = new LinearLayout(context);
        childrenContainer.setOrientation(VERTICAL);
        addView(childrenContainer);
        tvBottom = new TextView(context);
        addView(tvBottom);
        ivFavor = new ImageView(context);
        ivFavor.setImageResource(R.drawable.general_icon_map_poi_layer_ok_favorite);
        addView(ivFavor);
    }

    /**
     * Shows the places inside the found one; null or empty shows none.
     */
    public void notifyDataSetChanged(List<PoiChildrenInfo> children, int selected) {
        childrenContainer.removeAllViews();
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            TextView child = new TextView(getContext());
            child.setText(children.get(i).name);
            child.setSelected(i == selected);
            childrenContainer.addView(child);
        }
    }

    public void setDetailNameTextView(String name) {
        tvName.setText(name);
    }

    public void setDetailAddressTextView(String address) {
        tvAddress.setText(address);
    }

    public void setDetailBottomTextView(String bottomText) {
        tvBottom.setText(bottomText);
    }

    public void setDetailFavorImageViewVisibility(int visibility) {
        ivFavor.setVisibility(visibility);
    }
}
