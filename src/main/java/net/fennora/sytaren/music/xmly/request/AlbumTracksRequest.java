package net.fennora.sytaren.music.xmly.request;

/**
 * 专辑的声音, 一页
 */
public class AlbumTracksRequest extends XMLYRequest {

    private String album_id;

    /**
     * "asc" or "desc"
     */
    private String sort;

    private int offset;

    private int limit;

    public AlbumTracksRequest(String albumId, int offset, int limit, String sort) {
        this.album_id = albumId;
        this.offset = offset;
        this.limit = limit;
        this.sort = sort;
    }

    @Override
    public String file() {
        return "albums/browse";
    }
}
