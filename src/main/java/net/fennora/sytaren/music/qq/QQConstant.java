package net.fennora.sytaren.music.qq;

import com.tencent.qqmusic.third.api.contract.Data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What QQ Music last told: the song it plays (null before it told any) and its playing list.
 */
public class QQConstant {
    public static volatile Data.Song CURRENT_PLAY_SONG;

    public static final List<Data.Song> PLAY_LIST = new CopyOnWriteArrayList<>();
}
