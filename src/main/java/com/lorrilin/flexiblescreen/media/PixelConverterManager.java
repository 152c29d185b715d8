/*
 * Picks the pixel converter for a screen: the size string is matched against the ScreenType sizes
 * to get a type number, which then selects a new converter instance.
 */
package com.lorrilin.flexiblescreen.media;

import com.lorrilin.flexiblescreen.constant.ScreenType;

import java.util.Objects;

public class PixelConverterManager {
    public static PixelConverter getConverter(String screenSize) {
        return getConverter(getConverterType(screenSize));
    }

    /**
     * Unmatched sizes give 0, which getConverter turns into DefaultPixelConverter; the 64x32 size
     * gives 4, a TailboxPixelConverter.
     */
    public static int getConverterType(String screenSize) {
        if (Objects.equals(screenSize, ScreenType.SCREEN32x16.getSize())) {
            return 1;
        } else if (Objects.equals(screenSize, ScreenType.SCREEN64x64.getSize())) {
            return 2;
        } else if (Objects.equals(screenSize, ScreenType.SCREEN156x32.getSize())) {
            return 3;
        } else if (Objects.equals(screenSize, ScreenType.SCREEN64x32.getSize())) {
            return 4;
        }
        return 0;
    }

    /**
     * Builds a fresh instance on every call, so callers never share a converter object.
     */
    public static PixelConverter getConverter(int type) {
        switch (type) {
            case 1 : return new HelmetPixelConverter();
            case 2 : return new KnapsackPixelConverter();
            case 3 : return new AdvertisingPixelConverter();
            case 4 : return new TailboxPixelConverter();
            default: return new DefaultPixelConverter();
        }
    }
}
