package net.fennora.sytaren.navi.layer.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.weather.entity.Forecasts;

/**
 * One day of the forecast on the mirror screen: its day of the week ("今天" for the first), the
 * day's weather and the day and night temperatures.
 */
public class MirroWeatherItemHolder extends RecyclerView.ViewHolder {
    private final TextView weekText;
    private final TextView weatherText;
    private final TextView temperatureText;

    private MirroWeatherItemHolder(@NonNull View itemView) {
        super(itemView);
        weekText = itemView.findViewById(R.id.tv_week);
        weatherText = itemView.findViewById(R.id.tv_weather);
        temperatureText = itemView.findViewById(R.id.tv_temperature);
    }

    public static MirroWeatherItemHolder createHolder(ViewGroup parent, int layoutId) {
        return new MirroWeatherItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void setModelAndPosition(Forecasts forecasts, int position) {
        weekText.setText(position == 0 ? "今天" : forecasts.getShowWeek());
        weatherText.setText(forecasts.getDayWeather());
        temperatureText.setText(forecasts.getNightTemp() + "~" + forecasts.getDayTemp() + "°");
    }

    public void onThemeChanged(Theme theme) {
        int color = theme.isDark() ? Color.WHITE : Color.BLACK;
        weekText.setTextColor(color);
        weatherText.setTextColor(color);
        temperatureText.setTextColor(color);
    }
}
