package net.fennora.sytaren.music.ui.mirror.radio;

/**
 * The provinces' radio: the stations by province, under the entry's name.
 */
public class ProvinceRadioLayer extends RadioLayer {

    @Override
    public String TAG() {
        return "ProvinceRadioLayer";
    }
}
