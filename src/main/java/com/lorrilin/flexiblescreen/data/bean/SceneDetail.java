/*
 * Holds one scene's details as Gson maps them from JSON. Keys are matched by each field's
 * SerializedName, and the unannotated public id, title and describe fields are matched by field
 * name. The title and description getters pick the English or default text from the app's language
 * setting. AttrDTO holds up to eight named keys, and datas holds the scene's key positions.
 */
package com.lorrilin.flexiblescreen.data.bean;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.entity.KeyPosition;

import java.io.Serializable;
import java.util.List;

public class SceneDetail implements Serializable {
    /**
     * 场景id
     */
    public int id;
    public String title;
    public String describe;
    /**
     * Every private field below is bound to the snake_case key named in its annotation, so
     * renaming a Java field does not change the JSON it reads or writes.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("title_en")
    private String titleEn;
    @SerializedName("describe_en")
    private String describeEn;
    @SerializedName("type")
    private int type;
    @SerializedName("play")
    private int play;
    @SerializedName("sound_status")
    private int soundStatus;
    @SerializedName("light_status")
    private int lightStatus;
    @SerializedName("num")
    private int num;
    @SerializedName("init")
    private int init;
    @SerializedName("prior")
    private int prior;
    @SerializedName("attr")
    private AttrDTO attr;
    /**
     * This field is filled from the "battr" key and has the same AttrDTO shape as attr.
     */
    @SerializedName("battr")
    private AttrDTO defalutTtr;
    @SerializedName("create_time")
    private long createTime;
    /**
     * The list is stored as given with no copy or null check, so callers must handle null when the
     * key is absent.
     */
    @SerializedName("datas")
    private List<KeyPosition> datas;

    /**
     * Returns describeEn whenever DataComponent reports English, even if it is null, with no
     * fallback to describe.
     */
    public String getDescribe() {
        if (DataComponent.isLanguageEnglish()) {
            return describeEn;
        }
        return describe;
    }

    /**
     * Follows the same rule as getDescribe: English mode returns titleEn and never falls back to
     * title.
     */
    public String getTitle() {
        if (DataComponent.isLanguageEnglish()) {
            return titleEn;
        }
        return title;
    }

    public int getActive() {
        return active;
    }

    public AttrDTO getAttr() {
        return attr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<KeyPosition> getDatas() {
        return datas;
    }

    public AttrDTO getDefalutTtr() {
        return defalutTtr;
    }

    public int getId() {
        return id;
    }

    public int getInit() {
        return init;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public int getNum() {
        return num;
    }

    public int getPlay() {
        return play;
    }

    public int getPrior() {
        return prior;
    }

    public int getSoundStatus() {
        return soundStatus;
    }

    public int getType() {
        return type;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAttr(AttrDTO attr) {
        this.attr = attr;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDatas(List<KeyPosition> datas) {
        this.datas = datas;
    }

    public void setDefalutTtr(AttrDTO defalutTtr) {
        this.defalutTtr = defalutTtr;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlay(int play) {
        this.play = play;
    }

    public void setPrior(int prior) {
        this.prior = prior;
    }

    public void setSoundStatus(int soundStatus) {
        this.soundStatus = soundStatus;
    }

    /**
     * Sets only the default title. titleEn has no setter here, so in English mode getTitle does
     * not reflect this value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps the JSON keys "key1" to "key8" to eight fixed slots. Any slot whose key is missing
     * stays null.
     */
    public static class AttrDTO implements Serializable {
        @SerializedName("key1")
        private KeyDTO firstKey;
        @SerializedName("key2")
        private KeyDTO secondKey;
        @SerializedName("key3")
        private KeyDTO thirdKey;
        @SerializedName("key4")
        private KeyDTO fourthKey;
        @SerializedName("key5")
        private KeyDTO fifthKey;
        @SerializedName("key6")
        private KeyDTO sixthKey;
        @SerializedName("key7")
        private KeyDTO seventhKey;
        @SerializedName("key8")
        private KeyDTO eighthKey;

        /**
         * A single key entry made of an alias and a name, both read from JSON strings.
         */
        public static class KeyDTO implements Serializable {
            @SerializedName("alias")
            private String alias;
            @SerializedName("name")
            private String name;

            public String getAlias() {
                return alias;
            }

            public String getName() {
                return name;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
