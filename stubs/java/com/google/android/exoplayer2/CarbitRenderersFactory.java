/*
 * Stand-in for CarbitRenderersFactory, a vendor addition to ExoPlayer that the served ExoPlayer
 * lacks: the renderers of a player whose audio, of the given kind (music, speech, ...), goes to
 * the projected car. The car's audio sink is a device that isn't here, so the player gets the
 * served default renderers and plays on the phone, whatever the kind.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class CarbitRenderersFactory extends DefaultRenderersFactory {

    public CarbitRenderersFactory(Context context, Enum<?> audioType) {
        super(context);
    }
}
