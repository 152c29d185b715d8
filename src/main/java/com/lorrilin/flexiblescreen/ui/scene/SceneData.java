/*
 * A Gson-mapped scene record that holds its key positions, titles and descriptions in two
 * languages, and a type that selects its scene code. Being Serializable lets SceneFragment pass it
 * through a Bundle. The text getters choose the English or default field from DataComponent's
 * language flag. getScene folds type and id into one code, which isDefault and SceneManager
 * compare against SceneMode values.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.entity.KeyPosition;

import java.io.Serializable;
import java.util.List;

public class SceneData implements Serializable {
    @SerializedName("active") private int active;
    @SerializedName("datas") private List<KeyPosition> datas;
    @SerializedName("describe") private String describe;
    @SerializedName("describe_en") private String describeEn;
    @SerializedName("id") private int id;
    @SerializedName("init") private int init;
    @SerializedName("num") private int num;
    @SerializedName("title") private String title;
    @SerializedName("title_en") private String titleEn;
    @SerializedName("type") private int type;

    /**
     * The language flag is checked on every call, so the returned text follows a language switch
     * without reloading.
     */
    public String getDescribe() {
        return DataComponent.isLanguageEnglish() ? this.describeEn : this.describe;
    }

    public String getTitle() {
        return DataComponent.isLanguageEnglish() ? this.titleEn : this.title;
    }

    /**
     * True as soon as one key position reports a resource; a null or empty list gives false.
     */
    public boolean hasResource() {
        if (this.datas == null || this.datas.isEmpty()) {
            return false;
        }
        for (KeyPosition keyPosition : this.datas) {
            if (keyPosition.hasResource()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types 1 and 2 are always default; any other type is default only if its id is 1 or 1001. For
     * example, type 3 with id 7 gives scene 7 and false.
     */
    public boolean isDefault() {
        int scene = getScene();
        return scene == 1 || scene == 1001;
    }

    @Override
    public String toString() {
        return "SceneData{id=" + this.id + ", type=" + this.type + ", active=" + this.active + ", title='" + this.title + '\'' + ", describe='" + this.describe + '\'' + ", num=" + this.num + ", init=" + this.init + ", datas=" + this.datas + '}';
    }

    public int getActive() {
        return this.active;
    }

    public List<KeyPosition> getDatas() {
        return this.datas;
    }

    public int getId() {
        return this.id;
    }

    public int getInit() {
        return this.init;
    }

    public int getNum() {
        return this.num;
    }

    /**
     * Type 1 maps to TURN (1), type 2 maps to LANE (1001), and every other type uses its own id as
     * the scene code.
     */
    public int getScene() {
        if (this.type == 1) {
            return 1;
        }
        return this.type == 2 ? SceneMode.LANE : this.id;
    }

    public int getType() {
        return this.type;
    }

    public void setActive(int i) {
        this.active = i;
    }

    public void setDatas(List<KeyPosition> list) {
        this.datas = list;
    }

    public void setDescribe(String str) {
        this.describe = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setInit(int i) {
        this.init = i;
    }

    public void setNum(int i) {
        this.num = i;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(int i) {
        this.type = i;
    }
}
