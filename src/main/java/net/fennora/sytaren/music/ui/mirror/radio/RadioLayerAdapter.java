package net.fennora.sytaren.music.ui.mirror.radio;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.fennora.sytaren.music.R;

/**
 * The radio home's entries, in the order the layer opens them: local, province, network and
 * history radio. A tap tells the listener the entry's position.
 */
public class RadioLayerAdapter extends RecyclerView.Adapter<RadioLayerAdapter.ViewHolder> {
    private static final int[] ENTRIES = {R.string.local_radio, R.string.province_radio,
            R.string.network_radio, R.string.history_radio};

    private final Context mContext;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RadioLayerAdapter(Context context) {
        mContext = context;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The string ids of the entries, in their order.
     */
    public int[] getmStrings() {
        return ENTRIES.clone();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (64 * mContext.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(ENTRIES[position]);
        holder.title.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ENTRIES.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView view) {
            super(view);
            title = view;
        }
    }
}
