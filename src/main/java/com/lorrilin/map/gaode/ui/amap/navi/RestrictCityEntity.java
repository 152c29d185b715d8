/*
 * Holds one city's entry with its list of rules, and turns a JSON response into a list of such
 * entries. parseJson reads the city list only when the response's code is 1 and citynums is above
 * zero. In every other case it returns an empty list rather than null, and that includes when
 * parsing throws.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import com.pelnorex.thinkride.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RestrictCityEntity implements Serializable{

    private int citycode;
    private int rulenums;
    private String cityname;
    private String pinyin;
    private String title;
    /**
     * Each rule is a RulesEntity; the list is whatever was assigned to it and may be null.
     */
    private List<RulesEntity> rules;

    public static List<RestrictCityEntity> parseJson(String json){
        List<RestrictCityEntity> restrictCityEntities = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            int citynums = jsonObject.optInt("citynums");
            // A missing code or citynums reads as 0 through optInt. So {"code":1,"citynums":0}
            // skips parsing and returns the empty list.
            if(code == 1 && citynums>0){
               // getString throws if "citys" is absent; the catch below then leaves the empty list
               // in place. The TypeToken names the element type, not the list type.
               restrictCityEntities= JsonUtils.parseList(jsonObject.getString("citys"),new TypeToken<RestrictCityEntity>(){});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return restrictCityEntities;
    }

    @Override
    public String toString() {
        return "RestrictCityEntity{" +
                "citycode=" + citycode +
                ", rulenums=" + rulenums +
                ", cityname='" + cityname + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", title='" + title + '\'' +
                ", rules=" + rules +
                '}';
    }

    public int getCitycode() {
        return citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getRulenums() {
        return rulenums;
    }

    public List<RulesEntity> getRules() {
        return rules;
    }

    public String getTitle() {
        return title;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRulenums(int rulenums) {
        this.rulenums = rulenums;
    }

    public void setRules(List<RulesEntity> rules) {
        this.rules = rules;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
