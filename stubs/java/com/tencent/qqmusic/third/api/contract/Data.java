/*
 * Stand-in for the QQ Music open API's data classes (com.tencent.qqmusic.third.api.contract), a
 * vendor library that no registry serves: a song with its singer and album, and a song folder,
 * as the API's JSON answers carry them (read with Gson by their field names).
 */
package com.tencent.qqmusic.third.api.contract;

public class Data {

    public static class Song {
        private String title;
        private Singer singer;
        private Album album;

        public String getTitle() {
            return title;
        }

        public Singer getSinger() {
            return singer;
        }

        public Album getAlbum() {
            return album;
        }
    }

    public static class Singer {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Album {
        private String coverUri;

        public String getCoverUri() {
            return coverUri;
        }
    }

    public static class FolderInfo {
        private String id;
        private int type;
        private String mainTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMainTitle() {
            return mainTitle;
        }
    }
}
