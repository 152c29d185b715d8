/*
 * Defines two groups of string function ids, one for alarm switches and one for remote control
 * commands. Each group is a @StringDef annotation with SOURCE retention, so lint checks that only
 * the listed ids are passed, but nothing is kept at runtime.
 */
package com.lorrilin.data.constant;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务功能类型
 */
public interface ServiceFunType {

  /**
   * The list must name every constant in IDS_SWITCH; an id left out here is flagged by lint when
   * passed to an annotated method or parameter.
   */
  @StringDef({
          IDS_SWITCH.ID_SECURITY,
          IDS_SWITCH.ID_SEAT_BUCKET,
          IDS_SWITCH.ID_SIDE_BRACE,
          IDS_SWITCH.ID_BATTERY_LOW,
          IDS_SWITCH.ID_POWER_FAILURE,
          IDS_SWITCH.ID_FENCE,
          IDS_SWITCH.ID_CAR_FELL,
          IDS_SWITCH.ID_SOS,
          IDS_SWITCH.ID_SERIOUS_COLLISION_ALARM
  })
  @Target({METHOD, PARAMETER})
  @Retention(RetentionPolicy.SOURCE)
  @interface IDS_SWITCH {//此数值需要没有重复
    // The values run from "1" to "9" with none repeated, which keeps the no-duplicates rule on the
    // annotation.
    String ID_SECURITY = "1";//安全防护
    String ID_SEAT_BUCKET = "2";//座桶报警
    String ID_SIDE_BRACE = "3";//侧撑报警
    String ID_BATTERY_LOW = "4";//低电报警
    String ID_POWER_FAILURE = "5";//断电报警
    String ID_FENCE = "6";
    String ID_CAR_FELL = "7";//车辆倾倒
    String ID_SERIOUS_COLLISION_ALARM = "8";//严重碰撞报警
    String ID_SOS = "9";//sos
  }

  /**
   * 远程控制功能id
   */
  @StringDef({
          // These ids reuse the same strings as IDS_SWITCH, for example "1" means lock car here
          // and security there, so a raw id can only be read once its group is known.
          IDS_CONTROL.ID_LOCK_CAR,
          IDS_CONTROL.ID_FLASHING_LIGHTS_AND_SOUNDING_HORNS,
          IDS_CONTROL.ID_FLASHING_LIGHTS,
          IDS_CONTROL.ID_SEAT_BUCKET,
          IDS_CONTROL.ID_POWER_FAILURE,
          IDS_CONTROL.ID_LONG_HEAD_LOCK,
          IDS_CONTROL.ID_DEPLOY_TROOPS_FOR_DEFENCE
  })
  @Target({METHOD, PARAMETER})
  @Retention(RetentionPolicy.SOURCE)
  @interface IDS_CONTROL {
    String ID_LOCK_CAR = "1";//锁车
    String ID_FLASHING_LIGHTS_AND_SOUNDING_HORNS = "2";//寻车
    String ID_FLASHING_LIGHTS = "3";//闪灯
    String ID_SEAT_BUCKET = "4";//座桶
    String ID_POWER_FAILURE = "5";//断电
    String ID_LONG_HEAD_LOCK = "6";//龙头锁
    String ID_DEPLOY_TROOPS_FOR_DEFENCE = "7";//布防
  }
}
