/*
 * Holds one theme-mall category with its list of SubThemeCategory children, as Gson maps it from
 * JSON. Both classes implement Serializable, so the whole tree can be Java-serialized provided the
 * List implementation is serializable too.
 */
package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 主题商城 分类
 */

public class ThemeCategory implements Serializable {

    @Expose @SerializedName("cate_id")   private int                  cateId;
    @Expose @SerializedName("pid")       private int                  pid;
    @Expose @SerializedName("cate_name") private String               name;
    @Expose @SerializedName("cate_code") private String               code;
    @Expose @SerializedName("cover")     private String               cover;
    /**
     * Stays null when the JSON lacks "children" and no constructor or setter supplies it.
     */
    @Expose @SerializedName("children")  private List<SubThemeCategory> children;

    /**
     * Creates an empty category for callers that fill it through setters; children starts null.
     */
    public ThemeCategory() {
    }

    /**
     * Stores the given children list itself, so later changes to that list show up in this
     * category.
     */
    public ThemeCategory(int cateId, int pid, String name, String code, String cover, List<SubThemeCategory> children) {
        this.cateId = cateId;
        this.pid = pid;
        this.name = name;
        this.code = code;
        this.cover = cover;
        this.children = children;
    }

    @Override
    public String toString() {
        // children prints through the List's toString, which calls SubThemeCategory.toString for
        // each element, or prints 'null' when the list is unset.
        return "ThemeCategory{" +
                "cateId=" + cateId +
                ", pid=" + pid +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", cover='" + cover + '\'' +
                ", children=" + children +
                '}';
    }

    public int getCateId() {
        return cateId;
    }

    public List<SubThemeCategory> getChildren() {
        return children;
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

    public void setChildren(List<SubThemeCategory> children) {
        this.children = children;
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
