/*
 * Shows a fixed set of eight menu entries in a RecyclerView. Each row pairs the icon and the title
 * stored at the same index in two parallel arrays. A tap reports that index to the listener given
 * through setListener. Colours come from the current phone theme on every bind.
 */
package net.fennora.sytaren.music.ui.normal.xmly.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class MainFragemntAdapter extends RecyclerView.Adapter<MainFragemntAdapter.ViewHolder> {
    private OnItemClickListener mListener;
    /**
     * Its length sets getItemCount, so drawables must have at least as many entries, kept in the
     * same order; both hold eight.
     */
    private String[] mStrings = new String[]{
            "\u6bcf\u65e5\u5fc5\u542c",
            "\u7cbe\u9009\u9891\u9053",
            "\u5386\u53f2\u64ad\u653e\u8bb0\u5f55",
            "\u6211\u7684\u8ba2\u9605",
            "\u6211\u7684\u6536\u85cf",
            "\u6211\u7684\u5df2\u8d2d",
            "\u641c\u7d22",
            "\u66f4\u591a",
    };


    private int[] drawables = new int[] {
            R.drawable.xmly_daily_listen,
            R.drawable.xmly_hot_rec,
            R.drawable.xmly_history,
            R.drawable.xmly_my_sub,
            R.drawable.xmly_my_col,
            R.drawable.xmly_my_pur,
            R.drawable.ico_qq_search,
            R.drawable.xmly_more
    };

    @Override
    public MainFragemntAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_xmly_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same position indexes both arrays, so row 0 gets the first title with
        // xmly_daily_listen and row 6 gets the seventh title with ico_qq_search.
        holder.mImageView.setImageResource(drawables[position]);
        holder.mTitle.setText(mStrings[position]);
        // A new listener is made on each bind and keeps this bind's position. mListener is read
        // only when a tap happens, so setListener may be called after rows are already bound.
        holder.mLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    mListener.click(position);
                }
            }
        });


        // The theme is looked up again on every bind, so a recycled row takes the colours of the
        // theme active at that moment.
        Theme theme = ThemeManager.get().getPhoneTheme();

        holder.mDivider.setBackgroundColor(theme.color(R.color.C_List_Line));
        holder.mTitle.setTextColor(theme.color(R.color.C_Text_Main));
        holder.mLayout.setBackgroundResource(R.drawable.selector_xmly_item);
    }

    @Override
    public int getItemCount() {
        return mStrings.length;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the row index, from 0 to 7, which is the index into both arrays.
     */
    interface OnItemClickListener{
        void click(int position);
    }

    /**
     * Inner, non-static holder that keeps the four child views looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout mLayout;
        private ImageView mImageView;
        private TextView mTitle;
        private View mDivider;
        ViewHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.fragment_xmly_main_item_cl);
            mImageView = itemView.findViewById(R.id.fragment_xmly_main_item_iv);
            mTitle = itemView.findViewById(R.id.fragment_xmly_main_item_tv);
            mDivider = itemView.findViewById(R.id.view_divide);
        }
    }
}
