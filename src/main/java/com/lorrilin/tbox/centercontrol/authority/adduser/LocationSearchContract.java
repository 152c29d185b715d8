package com.lorrilin.tbox.centercontrol.authority.adduser;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;

import java.util.List;

public class LocationSearchContract {

    public interface View extends IBaseView {

        /**
         * 关键字搜索结果
         *
         * @param curStr 搜索的关键字
         */
        void handleOnGetInputtips(List<LocationSearchResultEntity> data, int code, String curStr);
    }
}
