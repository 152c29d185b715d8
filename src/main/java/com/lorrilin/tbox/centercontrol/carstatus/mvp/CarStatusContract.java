package com.lorrilin.tbox.centercontrol.carstatus.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.tbox.centercontrol.entity.CarStatusItemEntity;
import com.lorrilin.tbox.centercontrol.entity.VehicleStatus;

import java.util.List;
import java.util.Map;

/**
 * The car status pages share CarStatusPresenter and override only the results they show.
 */
public class CarStatusContract {

    public interface View extends IBaseView {

        /**
         * 车况
         *
         * @param updateTime 更新时间，毫秒
         */
        default void onGetCarState(List<VehicleStatus> list, long updateTime) {
        }

        /**
         * 产品自检项
         *
         * @param wakeUpFlag 是否唤醒
         */
        default void onGetProductColums(List<CarStatusItemEntity> entities, int wakeUpFlag) {
        }

        /**
         * 自检结果
         */
        default void onGetSelfInspection(int flag, Map<String, Integer> maps, long updateTime) {
        }

        /**
         * 自检请求结束
         */
        default void onRequestSelfInspection(boolean done) {
        }
    }
}
