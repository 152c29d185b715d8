/*
 * Orders cities by their pinyin text and puts every entry whose pinyin is exactly "#" after all
 * the others.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {

        if (o2.getCityPinyin().equals("#")){
            return o1.getCityPinyin().equals("#") ? 0 : -1;
        } else if (o1.getCityPinyin().equals("#")){
            return 1;
        } else {
            // Plain String order compares UTF-16 code units, so letter case matters.
            return o1.getCityPinyin().compareTo(o2.getCityPinyin());
        }
    }
}
