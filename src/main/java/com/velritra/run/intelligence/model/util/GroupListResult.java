package com.velritra.run.intelligence.model.util;

import java.util.List;

/**
 * 分组结果：组内第一个对象、组内全部对象、个数
 */
public class GroupListResult {
    private Object modelObject;
    private List<?> modelObjectList;
    private int count;

    public GroupListResult(Object modelObject, List<?> modelObjectList) {
        this.modelObject = modelObject;
        this.modelObjectList = modelObjectList;
        this.count = modelObjectList.size();
    }

    public Object getModelObject() {
        return modelObject;
    }

    public List<?> getModelObjectList() {
        return modelObjectList;
    }

    public int getCount() {
        return count;
    }
}
