/*
 * Holds one track's data as a mutable bean: every field has a plain getter and setter with no
 * validation, so values stay exactly as set, and reference fields stay null until set. Nested
 * static classes carry the track's play addresses, cover image and announcer, and can be built on
 * their own before being attached through setPlay_info, setImage and setAnnouncer. The only logic
 * is PlayInfoBean.getPlayUrl, which picks one stream address from the play slots by a fixed order
 * of preference. Boolean getters put the is- prefix on names that already start with is, giving
 * forms such as isIs_free.
 */
package net.fennora.sytaren.music.xmly.model;

public class TrackBean {

    /**
     * Flags default to false and counters to 0 until set, so an unset bean reads as not favourite,
     * not free, not paid and so on.
     */
    private boolean is_favourite;
    private int uid;
    private int album_id;
    private boolean can_download;
    private int source;
    /**
     * Stored as a long with no unit or order check; updated_at is never compared with created_at.
     */
    private long created_at;
    private String kind;
    private int order_num;
    private ImageBeanX image;
    private int comment_count;
    private boolean is_authorized;
    private boolean is_free;
    /**
     * Stored as an int, unlike played_secs, which is a double; nothing here checks one against the
     * other or clamps either.
     */
    private int duration;
    private String title;
    private boolean is_paid;
    private AnnouncerBeanX announcer;
    private long updated_at;
    private double played_secs;
    private boolean is_sample;
    private int id;
    private String intro;
    /**
     * Here tags is a single String, while AnnouncerBeanX keeps its tags as Object; nothing in this
     * class splits or parses the value.
     */
    private String tags;
    private AlbumBean album;
    private int favorite_count;
    /**
     * Null until setPlay_info is called, so a caller reading getPlay_info().getPlayUrl() must
     * check for null first or get a NullPointerException.
     */
    private PlayInfoBean play_info;

    public PlayInfoBean getPlay_info() {
        return play_info;
    }

    public void setPlay_info(PlayInfoBean play_info) {
        this.play_info = play_info;
    }

    public boolean isIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public boolean isCan_download() {
        return can_download;
    }

    public void setCan_download(boolean can_download) {
        this.can_download = can_download;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public ImageBeanX getImage() {
        return image;
    }

    public void setImage(ImageBeanX image) {
        this.image = image;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public boolean isIs_authorized() {
        return is_authorized;
    }

    public void setIs_authorized(boolean is_authorized) {
        this.is_authorized = is_authorized;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public AnnouncerBeanX getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(AnnouncerBeanX announcer) {
        this.announcer = announcer;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public double getPlayed_secs() {
        return played_secs;
    }

    public void setPlayed_secs(double played_secs) {
        this.played_secs = played_secs;
    }

    public boolean isIs_sample() {
        return is_sample;
    }

    public void setIs_sample(boolean is_sample) {
        this.is_sample = is_sample;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    /**
     * play_count is a long, unlike the int counters above, and its field is declared after these
     * accessors; Java permits that, and it behaves like the other fields.
     */
    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    private long play_count;

    /**
     * Groups the nine address slots of a track, each independent and possibly null. Only four of
     * them feed getPlayUrl; the rest are reachable only through their own getters.
     */
    public static class PlayInfoBean {

        private PlayUrlInfo play_64_aac;
        private PlayUrlInfo play_128_aac;
        private PlayUrlInfo download_url;
        private PlayUrlInfo play_32;
        private PlayUrlInfo play_24_aac;
        private PlayUrlInfo play_24_m4a;
        private PlayUrlInfo play_64_m4a;
        private PlayUrlInfo play_64;
        private PlayUrlInfo play_amr;

        /**
         * Null-safe read used by getPlayUrl, so a missing slot yields null instead of throwing; a
         * slot that is present but holds a null url also yields null.
         */
        private static String getUrl(PlayUrlInfo playUrlInfo) {
            return playUrlInfo != null ? playUrlInfo.getUrl() : null;
        }

        /**
         * 依次取 play_64_m4a、play_24_m4a、play_64 中第一个非空地址，否则取 play_32
         */
        public String getPlayUrl() {
            // A candidate is accepted only when it is non-null and non-empty. Example: play_64_m4a
            // holds an empty url, play_24_m4a is null and play_64 holds a url, so the first two
            // checks fail and the play_64 url is returned.
            String url = getUrl(play_64_m4a);
            if (url != null && url.length() > 0) {
                return url;
            }

            url = getUrl(play_24_m4a);
            if (url != null && url.length() > 0) {
                return url;
            }

            url = getUrl(play_64);
            if (url != null && url.length() > 0) {
                return url;
            }
            // The last fallback is returned without the emptiness check, so the result is null or
            // empty when play_32 is also missing or blank; callers must handle both.
            return getUrl(play_32);
        }

        public PlayUrlInfo getPlay_64_aac() {
            return play_64_aac;
        }

        public void setPlay_64_aac(PlayUrlInfo play_64_aac) {
            this.play_64_aac = play_64_aac;
        }

        public PlayUrlInfo getPlay_128_aac() {
            return play_128_aac;
        }

        public void setPlay_128_aac(PlayUrlInfo play_128_aac) {
            this.play_128_aac = play_128_aac;
        }

        public PlayUrlInfo getDownload_url() {
            return download_url;
        }

        public void setDownload_url(PlayUrlInfo download_url) {
            this.download_url = download_url;
        }

        public PlayUrlInfo getPlay_32() {
            return play_32;
        }

        public void setPlay_32(PlayUrlInfo play_32) {
            this.play_32 = play_32;
        }

        public PlayUrlInfo getPlay_24_aac() {
            return play_24_aac;
        }

        public void setPlay_24_aac(PlayUrlInfo play_24_aac) {
            this.play_24_aac = play_24_aac;
        }

        public PlayUrlInfo getPlay_24_m4a() {
            return play_24_m4a;
        }

        public void setPlay_24_m4a(PlayUrlInfo play_24_m4a) {
            this.play_24_m4a = play_24_m4a;
        }

        public PlayUrlInfo getPlay_64_m4a() {
            return play_64_m4a;
        }

        public void setPlay_64_m4a(PlayUrlInfo play_64_m4a) {
            this.play_64_m4a = play_64_m4a;
        }

        public PlayUrlInfo getPlay_64() {
            return play_64;
        }

        public void setPlay_64(PlayUrlInfo play_64) {
            this.play_64 = play_64;
        }

        public PlayUrlInfo getPlay_amr() {
            return play_amr;
        }

        public void setPlay_amr(PlayUrlInfo play_amr) {
            this.play_amr = play_amr;
        }

        /**
         * One address with its size; both are plain values with no checks, and size is 0 when
         * never set.
         */
        public static class PlayUrlInfo {

            private int size;
            private String url;

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            /**
             * PlayInfoBean.getUrl reads this value, and for the first three slots getPlayUrl
             * treats an empty string here the same as absent.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Cover image address and its dimensions; height and width are 0 until set.
     */
    public static class ImageBeanX {

        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Announcer details; url and tags are typed Object, so any value set is kept as is and callers
     * must check its type before casting.
     */
    public static class AnnouncerBeanX {

        private String nickname;
        private boolean is_verified;
        private int popularity;
        private String avatar_url;
        private Object url;
        private int id;
        private Object tags;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isIs_verified() {
            return is_verified;
        }

        public void setIs_verified(boolean is_verified) {
            this.is_verified = is_verified;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }
    }
}
