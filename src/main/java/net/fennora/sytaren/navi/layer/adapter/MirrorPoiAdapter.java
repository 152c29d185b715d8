/*
 * Lists the sub-POIs of a search result as selectable text rows, collapsed to the first limit rows
 * unless showAll is set. At most one item is selected, held in selectedItem and matched by POI id.
 * A click on a row toggles it, reports the new selection (null when deselected) to the listener
 * and rebinds all rows so the colours follow. setSubPoiItem presets the selection, and setShowAll
 * does not notify, so the new row count appears on the next refresh of the adapter.
 */
package net.fennora.sytaren.navi.layer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;

public class MirrorPoiAdapter extends RecyclerView.Adapter<MirrorPoiAdapter.NormalHolder> {

    private final Context context;
    private final List<SubPoiItem> items;
    private boolean showAll;
    private OnSubPoiItemListener listener;
    private final int limit;
    private SubPoiItem selectedItem;

    public MirrorPoiAdapter(Context context, List<SubPoiItem> items, int limit) {
        this.context = context;
        this.items = items;
        this.limit = limit;
    }

    public interface OnSubPoiItemListener {
        void onSubPoiItemSelected(SubPoiItem subPoi, int position);
    }

    @Override
    public int getItemCount() {
        int itemSize = items.size();
        // With 12 items and a limit of 5 the list shows 5 rows until showAll is set; with 3 items
        // it shows 3 either way.
        if (itemSize > limit && !showAll) {
            return limit;
        } else {
            return itemSize;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NormalHolder holder, int position) {
        Theme theme = ThemeManager.get().getMapTheme();
        SubPoiItem item = items.get(position);
        holder.textView.setText(item.getSubName());
        holder.position = position;
        // Ids are compared with TextUtils.equals, so two null ids count as equal. A row that is
        // not selected is cleared explicitly because a recycled view keeps its old selected state.
        if (selectedItem != null) {
            holder.textView.setSelected(TextUtils.equals(selectedItem.getPoiId(), item.getPoiId()));
        } else {
            holder.textView.setSelected(false);
        }
        // The text colour follows the selected state set just above: c_t3 when selected and c_t1
        // otherwise. The background comes from the map theme on every bind.
        if (holder.textView.isSelected()) {
            holder.textView.setTextColor(theme.color(R.color.c_t3));
        } else {
            holder.textView.setTextColor(theme.color(R.color.c_t1));
        }
        holder.textView.setBackground(theme.drawable(holder.itemView.getContext(), R.drawable.theme_mirror_poi_item));
    }

    @NonNull
    @Override
    public NormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sub_poi, parent, false);
        return new NormalHolder(inflate);
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        TextView textView;
        /**
         * Set on each bind and passed to the listener as the clicked row's index.
         */
        int position;

        public NormalHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    try {
                        // getAdapterPosition gives the row's index at click time; an index outside
                        // the list throws, and the catch below logs it instead of letting it
                        // escape the click handler.
                        SubPoiItem subPoiItem = items.get(getAdapterPosition());
                        // Clicking the already selected item clears the selection; clicking any
                        // other item replaces it.
                        if (selectedItem != null && TextUtils.equals(subPoiItem.getPoiId(), selectedItem.getPoiId())) {
                            selectedItem = null;
                        } else {
                            selectedItem = subPoiItem;
                        }
                        if (listener != null) {
                            listener.onSubPoiItemSelected(selectedItem, position);
                        }
                        // A full rebind is used so the previously selected row also loses its
                        // highlight.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        L.e("MirrorPoiAdapter", e);
                    }
                }
            });
        }
    }


    public boolean getShowAll() {
        return showAll;
    }

    public void setListener(MirrorPoiAdapter.OnSubPoiItemListener listener) {
        this.listener = listener;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSubPoiItem(SubPoiItem subPoiItem) {
        this.selectedItem = subPoiItem;
    }

}
