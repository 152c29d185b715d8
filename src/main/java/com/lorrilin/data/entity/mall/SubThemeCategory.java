/*
 * Holds one theme sub-category as Gson maps it from JSON. It can be Java-serialized, since it
 * implements Serializable and has only int and String fields.
 */
package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 主题子分类
 */

public class SubThemeCategory implements Serializable {

    /**
     * The keys cate_id, cate_name and cate_code map to cateId, name and code. pid is kept as given
     * and is not resolved to a parent object here.
     */
    @Expose @SerializedName("cate_id")   private int    cateId;
    @Expose @SerializedName("pid")       private int    pid;
    @Expose @SerializedName("cate_name") private String name;
    @Expose @SerializedName("cate_code") private String code;
    @Expose @SerializedName("cover")     private String cover;

    /**
     * This is the only constructor declared, with no no-arg form, and it assigns all five fields
     * directly.
     */
    public SubThemeCategory(int cateId, int pid, String name, String code, String cover) {
        this.cateId = cateId;
        this.pid = pid;
        this.name = name;
        this.code = code;
        this.cover = cover;
    }

    @Override
    public String toString() {
        // Labels cateId as "id" in the output, whereas ThemeCategory.toString prints "cateId".
        return "SubThemeCategory{" +
                "id=" + cateId +
                ", pid=" + pid +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }

    public int getCateId() {
        return cateId;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
