/*
 * Holds one wallpaper entry: its key, list position, display name, thumbnail, and separate
 * horizontal and vertical image names. convert builds instances from config JSON, and toJson
 * writes them back out; toString uses toJson. Two instances are equal when their keys match,
 * whatever their other fields hold.
 */
package net.fennora.sytaren.theme;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallpaper {
    private String key;
    private int position;
    private String horizontal;
    private String vertical;
    private String name;
    private String thumbnail;

    /**
     * Equality and hashCode both use only key, so maps and contains checks treat entries with the
     * same key as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Wallpaper wallpaper = (Wallpaper) o;
        return key.equals(wallpaper.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    /**
     * Returns null for a null wallpaper. A null field is left out of the object, since org.json's
     * put removes the key when given null.
     */
    public static JSONObject toJson(Wallpaper wallpaper) {
        try {
            if (wallpaper != null) {
                JSONObject object = new JSONObject();
                object.put("key", wallpaper.getKey());
                object.put("name", wallpaper.getName());
                object.put("thumbnail", wallpaper.getThumbnail());
                object.put("horizontal", wallpaper.getHorizontal());
                object.put("vertical", wallpaper.getVertical());
                return object;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing string fields become empty strings and a missing position becomes 0, from optString
     * and optInt; a null object gives null.
     */
    public static Wallpaper convert(JSONObject object) {
        if (object != null) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.setPosition(object.optInt("position"));
            wallpaper.setKey(object.optString("key"));
            wallpaper.setName(object.optString("name"));
            wallpaper.setThumbnail(object.optString("thumbnail"));
            wallpaper.setHorizontal(object.optString("horizontal"));
            wallpaper.setVertical(object.optString("vertical"));
            return wallpaper;
        }
        return null;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVertical() {
        return vertical;
    }

    public void setHorizontal(String horizontal) {
        this.horizontal = horizontal;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    /**
     * Gives the JSON text, or an empty string when toJson returns null.
     */
    @Override
    public String toString() {
        JSONObject object = Wallpaper.toJson(this);
        return object != null ? object.toString() : "";
    }
}
