package com.cytefen.thinkride.ft.insidenavi.groupadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupBindListener;
import unnamed.GroupHeaderClickListener;
import unnamed.GroupViewBinder;

/**
 * A list made of groups: each group is an optional header, its children and an optional footer.
 * Subclasses give the counts, the layouts and bind each row.
 */
public abstract class AbsGroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    private static final int KIND_HEADER = 0;
    private static final int KIND_CHILD = 1;
    private static final int KIND_FOOTER = 2;

    protected Context mContext;
    private GroupHeaderClickListener onHeaderClickListener;
    private GroupBindListener onFooterClickListener;
    private GroupViewBinder onChildClickListener;
    /**
     * Children per group as last laid out, so a removal can be told how many rows went.
     */
    private final List<Integer> childCounts = new ArrayList<>();

    public AbsGroupAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(GroupViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(GroupViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(GroupHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(GroupBindListener listener) {
        onFooterClickListener = listener;
    }

    public void setOnChildClickListener(GroupViewBinder listener) {
        onChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        refreshChildCounts();
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countOfGroup(i);
        }
        return count;
    }

    /**
     * The layout of the row is its view type.
     */
    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] == KIND_HEADER) {
            return getHeaderLayout(place[0]);
        } else if (place[1] == KIND_FOOTER) {
            return getFooterLayout(place[0]);
        }
        return getChildLayout(place[0]);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        int[] place = locate(position);
        final int groupPosition = place[0];
        if (place[1] == KIND_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onBindGroup(AbsGroupAdapter.this, holder, groupPosition);
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (place[1] == KIND_FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    onFooterClickListener.onGroupBind(AbsGroupAdapter.this, holder, groupPosition);
                }
            });
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            final int childPosition = place[2];
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onBindGroupViewHolder(AbsGroupAdapter.this, holder, groupPosition, childPosition);
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    public void notifyDataChanged() {
        refreshChildCounts();
        notifyDataSetChanged();
    }

    /**
     * Tells the list that the children of a group are now shown.
     */
    public void notifyChildrenInserted(int groupPosition) {
        refreshChildCounts();
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(firstChildPosition(groupPosition), count);
        }
    }

    /**
     * Tells the list that the children a group had are gone.
     */
    public void notifyChildrenRemoved(int groupPosition) {
        int count = groupPosition < childCounts.size() ? childCounts.get(groupPosition) : 0;
        refreshChildCounts();
        if (count > 0) {
            notifyItemRangeRemoved(firstChildPosition(groupPosition), count);
        }
    }

    private void refreshChildCounts() {
        childCounts.clear();
        for (int i = 0; i < getGroupCount(); i++) {
            childCounts.add(getChildrenCount(i));
        }
    }

    private int countOfGroup(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int firstChildPosition(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countOfGroup(i);
        }
        return position + (hasHeader(groupPosition) ? 1 : 0);
    }

    /**
     * Group, kind of row and child index of a list position.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int count = countOfGroup(group);
            if (position < start + count) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[]{group, KIND_HEADER, -1};
                    }
                    offset--;
                }
                if (offset < getChildrenCount(group)) {
                    return new int[]{group, KIND_CHILD, offset};
                }
                return new int[]{group, KIND_FOOTER, -1};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
