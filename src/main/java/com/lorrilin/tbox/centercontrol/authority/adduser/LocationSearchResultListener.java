package com.lorrilin.tbox.centercontrol.authority.adduser;

import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;

import java.util.List;

/**
 * 关键字搜索地点的结果回调
 */
public interface LocationSearchResultListener {

    void onResult(List<LocationSearchResultEntity> result, int totalCount);
}
