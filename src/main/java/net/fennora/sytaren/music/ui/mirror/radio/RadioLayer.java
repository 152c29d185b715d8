package net.fennora.sytaren.music.ui.mirror.radio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.fennora.sytaren.music.ui.mirror.MusicChildLayer;
import net.fennora.sytaren.speech.IProcessInterceptor;

/**
 * The radio stations of one area (PROVINCE_NAME, PROVINCE_CODE handed in), under the area's name.
 */
public class RadioLayer extends MusicChildLayer {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        TextView title = new TextView(context);
        Bundle bundle = getArguments();
        title.setText(bundle == null ? null : bundle.getString("PROVINCE_NAME"));
        return title;
    }

    @Override
    public String[] getBizTypes() {
        return new String[]{"audio_home_page"};
    }

    @Override
    public List<String> getMvwWords() {
        return null;
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor interceptor) {
        return false;
    }

    @Override
    public String TAG() {
        return "RadioLayer";
    }
}
