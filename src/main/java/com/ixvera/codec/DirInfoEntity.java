package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;

/**
 * 响应结构
 * <pre>
 *      <sub>length=8</sub>
 * <table>
 *     <tr>
 *          <td>field</td>
 *          <td>size</td>
 *          <td>type</td>
 *     </tr>
 *     <tr>
 *         <td>capacity</td>
 *         <td>1</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>options</td>
 *         <td>2</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>version</td>
 *         <td>2</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>maxMusicCount</td>
 *         <td>1</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>maxSingleFileSize</td>
 *         <td>4</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>realTotalSize</td>
 *         <td>4</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>currentMusicCount</td>
 *         <td>1</td>
 *         <td>INT</td>
 *     </tr>
 * </table>
 *     <sub>length=currentMusicCount MusicInfo[]</sub>
 * <table>
 *      <tr>
 *          <td>field</td>
 *          <td>size</td>
 *          <td>type</td>
 *      </tr>
 *      <tr>
 *          <td>songid</td>
 *          <td>1</td>
 *          <td>INT</td>
 *      </tr>
 *      <tr>
 *          <td>duration</td>
 *          <td>1</td>
 *          <td>INT</td>
 *      </tr>
 * </table>
 * </pre>
 * 响应结构 end
 */
public final class DirInfoEntity extends DefaultCommandEntity {

    /**
     * Decodes the directory reply: fixed header fields in table order, then up to
     * currentMusicCount two-field song entries.
     */
    public DirInfoEntity() {
        super(20743, 8, OpSmartMusic.DirInfo.class);
    }

    @Override
    public final Object decode(final DecoderData data) {
        // Read order must match the table above; each pop advances the offset, so reordering
        // shifts every later field.
        final int capacity = data.popIntValue(17);
        final int options = data.popIntValue(18);
        final int version = data.popIntValue(18);
        final int maxMusicCount = data.popIntValue(17);
        final int maxSingleFileSize = data.popIntValue(20);
        final int realTotalSize = data.popIntValue(20);
        final int currentMusicCount = data.popIntValue(17);
        // The list is sized for the announced count, but it may end up shorter when the payload is
        // truncated.
        final ArrayList<OpSmartMusic.MusicInfo> musicInfoList = new ArrayList<>(currentMusicCount);
        // Stops early once fewer than 2 bytes remain, so a short payload yields fewer entries
        // rather than a read past the end.
        for (int i = 0; i < currentMusicCount && data.size() - data.getOffset() >= 2; i++) {
            int songId = data.popIntValue(17);
            int duration = data.popIntValue(17);
            // Uses the two-value MusicInfo form (song id and duration), not the five-field form
            // MusicInfoEntity builds.
            musicInfoList.add(new OpSmartMusic.MusicInfo(songId, duration));
        }
        return new OpSmartMusic.DirInfo(capacity, options, version, maxMusicCount, maxSingleFileSize, realTotalSize, musicInfoList);
    }
}
