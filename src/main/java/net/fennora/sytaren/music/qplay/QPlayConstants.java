package net.fennora.sytaren.music.qplay;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Settings of the QQ Music pages: album covers of the cards are kept on disk as fetched and as
 * shown.
 */
public class QPlayConstants {
    public static final DiskCacheStrategy CARD_GLIDE_STRATEGY = DiskCacheStrategy.ALL;
}
