/*
 * Adapts a list of ScreenOptionIcon entries to an AdapterView. Each row shows its entry's image
 * resource and the title at the same position in a parallel titles list. The row at selectedIndex
 * gets a highlight background and the others a transparent one. Rows are recycled, with their
 * child views cached in a ViewHolder stored in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScreenItemAdapter extends BaseAdapter {

    public WeakReference<Context> contextRef;
    public ArrayList<String> titles;
    /**
     * The starting value of -1 matches no position, so no row is highlighted until
     * setSelectedIndex is called.
     */
    public    int selectedIndex = -1;

    public class ViewHolder {
        public ImageView photo;
        public TextView title;
        public RelativeLayout photoContainer;
    }

    public List<ScreenOptionIcon> items = new ArrayList<>();

    public ScreenItemAdapter(Context context, List<ScreenOptionIcon> items, ArrayList<String> titles) {
        this.contextRef = new WeakReference<>(context);
        this.items = items;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScreenOptionIcon getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row is inflated and its child views cached in a holder only when there is no view
        // to recycle. A recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.layout_screen_item, null);
            holder = new ViewHolder ();
            holder.photo = convertView.findViewById(R.id.photo);
            holder.title = convertView.findViewById(R.id.test_title);
            holder.photoContainer = convertView.findViewById(R.id.ll_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.photo.setImageResource(getItem(position).getValue());
        // titles must hold at least as many strings as items, since both are indexed by the same
        // position.
        holder.title.setText(titles.get(position));
        // The background is set in both branches so that a recycled row that was highlighted loses
        // its highlight.
        if ( selectedIndex == position) {
            holder.photoContainer.setBackground(contextRef.get().getResources().getDrawable(R.drawable.shape_screen_background));
        } else {
            holder.photoContainer.setBackgroundColor(contextRef.get().getResources().getColor(R.color.transparent));
        }
        return convertView;
    }

    /**
     * Only stores the position. The list shows the new highlight once the caller triggers a
     * redraw, for example with notifyDataSetChanged.
     */
    public void setSelectedIndex(int position){
        this.selectedIndex = position;
    }
}
