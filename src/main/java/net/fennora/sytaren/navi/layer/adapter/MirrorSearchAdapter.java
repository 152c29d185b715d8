/*
 * Holds an ordered list of MirrorSearchBinder objects, each of which supplies its own layout id
 * and binding code, and shows them as RecyclerView rows. The layout id is also the view type, so
 * onCreateViewHolder builds a holder from it and onBindViewHolder passes the holder back to the
 * binder together with its data. The add and remove methods change the list and send matching
 * fine-grained notifications, while removeAllFast clears the list in one step with a full refresh.
 */
package net.fennora.sytaren.navi.layer.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MirrorSearchAdapter extends RecyclerView.Adapter<MirrorSearchHolder> {

    private List<MirrorSearchBinder> binders = new ArrayList<>();

    public void addView(int index, MirrorSearchBinder binder){
        binders.add(index, binder);
        notifyItemInserted(index);
    }

    public void addView(MirrorSearchBinder binder){
        binders.add(binder);
        // After the append the new binder is last, at index size minus one.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeView(MirrorSearchBinder binder){
        // indexOf relies on MirrorSearchBinder.equals, which compares wrapped data, so a different
        // binder of the same class holding equal data is found and removed.
        int index = binders.indexOf(binder);
        if(index != -1){
            binders.remove(index);
            notifyItemRemoved(index);
        }
    }

    public boolean contains(MirrorSearchBinder binder) {
        return binders.contains(binder);
    }

    public MirrorSearchBinder getViewBinder(int position){
        // Positions out of range return null instead of throwing, and on an empty list that covers
        // every position.
        if(position < 0 || position > (binders.size() - 1)){
            return null;
        }
        return binders.get(position);
    }

    public void notifyAllData(){
        notifyItemRangeChanged(0, getItemCount());
    }

    public List<MirrorSearchBinder> getViewBinders(){
        return binders;
    }

    @Override
    public int getItemCount() {
        return binders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id is the view type, binders that share a layout also share recycled
        // holders.
        return binders.get(position).getLayoutId();
    }

    @Override
    public void onBindViewHolder(@NonNull MirrorSearchHolder holder, int position) {
        final MirrorSearchBinder binder = binders.get(position);
        binder.onBindView(holder, binder.mBinder);
    }

    @NonNull
    @Override
    public MirrorSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MirrorSearchHolder.crateHolder(parent, viewType);
    }

    public void removeAll(){
        trimTo(0);
    }

    public void removeLast(){
        int size = binders.size();
        if(size > 0){
            binders.remove(size -1);
            notifyItemRemoved(size -1);
        }
    }

    public void removeAllFast(){
        binders.clear();
        notifyDataSetChanged();
    }

    public void removeAllSaveFirst(){
         trimTo(1);
    }

    // Removes items from the end until only the given number is left
    private void trimTo(int size){
        int nowSize = binders.size();
        if(nowSize <= size){
            return;
        }
        // Each call removes the last binder and notifies its index. With 4 binders, trimTo(1)
        // removes indexes 3, 2 and 1 over three recursive calls, then stops.
        nowSize -= 1;
        binders.remove(nowSize);
        notifyItemRemoved(nowSize);
        trimTo(size);
    }
}
