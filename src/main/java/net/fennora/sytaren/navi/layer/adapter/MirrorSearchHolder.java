package net.fennora.sytaren.navi.layer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the mirror search list, made from the layout that its binder names; the binder finds
 * and fills the row's views.
 */
public class MirrorSearchHolder extends RecyclerView.ViewHolder {

    private MirrorSearchHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static MirrorSearchHolder crateHolder(ViewGroup parent, int layoutId) {
        return new MirrorSearchHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
