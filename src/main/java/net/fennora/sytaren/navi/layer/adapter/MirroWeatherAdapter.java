/*
 * Shows weather forecasts as horizontal RecyclerView rows, each inflated from the portrait mirror
 * item layout and sized as a fraction of the parent's width. setWeatherForecast swaps in a new
 * list and redraws every row. onCreateViewHolder records the parent width, which setParentWidth
 * can also set, and onBindViewHolder reads it to size each row before handing the holder its
 * forecast and the current theme.
 */
package net.fennora.sytaren.navi.layer.adapter;

import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.weather.entity.Forecasts;

public class MirroWeatherAdapter extends RecyclerView.Adapter<MirroWeatherItemHolder> {
    private List<Forecasts> forecasts;
    private List<MirroWeatherItemHolder> holders = new ArrayList<>();
    private int parentWidth;

    public MirroWeatherAdapter() {
        Application application = MainApplication.getInstance();
        OrientationManager.get().isLand(application);
        OrientationManager.get().getMirrorScreenType();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never asked to
        // read a missing list.
        return forecasts != null && !forecasts.isEmpty() ? forecasts.size() : 0;
    }

    @Override
    public MirroWeatherItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MirroWeatherItemHolder holder = MirroWeatherItemHolder.createHolder(parent, R.layout.mirror_weather_port_item);
        // The width is read again each time a holder is created; before the parent has been laid
        // out getWidth returns 0, and rows bound with that width get width 0.
        parentWidth = parent.getWidth();
        return holder;
    }

    public void setWeatherForecast(List<Forecasts> list) {
        this.forecasts = list;
        holders.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MirroWeatherItemHolder holder, int position) {
        int width = parentWidth;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Landscape with mirror screen type 1 fits four rows across the parent, otherwise three: a
        // 1200 px parent gives 300 px or 400 px rows.
        if (OrientationManager.get().isLand(holder.itemView.getContext())
                && OrientationManager.get().getMirrorScreenType() == 1) {
            lp.width = (int) (width * 1f / 4f);
        }else {
            lp.width = (int) (width * 1f / 3f);
        }
        holder.setModelAndPosition(forecasts.get(position), position);
        // The theme is applied on every bind, so a recycled holder shows the current theme rather
        // than the one it was created with.
        holder.onThemeChanged(ThemeManager.get().getTheme());
    }

    public void setParentWidth(int width) {
        this.parentWidth = width;
    }

}
