package com.velritra.run.intelligence;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this module; the only content here is the table of binding ids and their
 * property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holder class, so the table is only filled in when InnerBrLookup is first used.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 107 fits keys 0 through 106 exactly, so filling the table never grows the arrays. A
     * new key needs a larger capacity to keep that true.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      // Id 0 is the data binding library's "_all" entry, which means every property changed, not
      // one named field. The other ids are put in ascending order with no gaps, so each put lands
      // at the end of the sparse array without shifting earlier entries. Each id must match its
      // name exactly, or a lookup gives the wrong property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "acc");
      sKeys.put(2, "alarmBleBean");
      sKeys.put(3, "batteryBindDate");
      sKeys.put(4, "batteryChargeStatus");
      sKeys.put(5, "batterySpecCode");
      sKeys.put(6, "batterySpecLabel");
      sKeys.put(7, "batteryTypeId");
      sKeys.put(8, "batteryTypeLabel");
      sKeys.put(9, "bean");
      sKeys.put(10, "bindTagLabel");
      sKeys.put(11, "bmsTlvType");
      sKeys.put(12, "btmac");
      sKeys.put(13, "btname");
      sKeys.put(14, "btpin");
      sKeys.put(15, "buyTime");
      sKeys.put(16, "carId");
      sKeys.put(17, "carLocationAddress");
      sKeys.put(18, "carName");
      sKeys.put(19, "carNickName");
      sKeys.put(20, "carPhoto");
      sKeys.put(21, "carType");
      sKeys.put(22, "cityAddress");
      sKeys.put(23, "click");
      sKeys.put(24, "controlBleBean");
      sKeys.put(25, "controlFourGBean");
      sKeys.put(26, "controlFxBean");
      sKeys.put(27, "createTime");
      sKeys.put(28, "data");
      sKeys.put(29, "dataBean");
      sKeys.put(30, "defenceStatus");
      sKeys.put(31, "deviceType");
      sKeys.put(32, "displayDistance");
      sKeys.put(33, "displayReplyTime");
      sKeys.put(34, "electricQuantity");
      sKeys.put(35, "feedbackStatus");
      sKeys.put(36, "feedbackStatusNm");
      sKeys.put(37, "feedbackType");
      sKeys.put(38, "feedbackTypeNm");
      sKeys.put(39, "fileId");
      sKeys.put(40, "fileList");
      sKeys.put(41, "frame");
      sKeys.put(42, "gaodeLatLng");
      sKeys.put(43, "gpsReportTime");
      sKeys.put(44, "headBean");
      sKeys.put(45, "headFlag");
      sKeys.put(46, "homeViewModel");
      sKeys.put(47, "iccId");
      sKeys.put(48, "imei");
      sKeys.put(49, "imeiGps");
      sKeys.put(50, "inductiveUnlocking");
      sKeys.put(51, "isBindStore");
      sKeys.put(52, "isBindingCar");
      sKeys.put(53, "isCamera");
      sKeys.put(54, "isCushionInduction");
      sKeys.put(55, "isCushionLock");
      sKeys.put(56, "isEnhancedKickstand");
      sKeys.put(57, "isFirstLoad");
      sKeys.put(58, "isGps");
      sKeys.put(59, "isHarmony");
      sKeys.put(60, "isHillParking");
      sKeys.put(61, "isNfc");
      sKeys.put(62, "isScreen");
      sKeys.put(63, "isSlipSlope");
      sKeys.put(64, "isTelligence");
      sKeys.put(65, "isTempleInduction");
      sKeys.put(66, "isThinkRide");
      sKeys.put(67, "latitude");
      sKeys.put(68, "location");
      sKeys.put(69, "longitude");
      sKeys.put(70, "mac");
      sKeys.put(71, "maxMileage");
      sKeys.put(72, "maxRssiDistance");
      sKeys.put(73, "mileage");
      sKeys.put(74, "minRssiDistance");
      sKeys.put(75, "model");
      sKeys.put(76, "modelType");
      sKeys.put(77, "mqHost");
      sKeys.put(78, "mqPassword");
      sKeys.put(79, "mqPort");
      sKeys.put(80, "mqUsername");
      sKeys.put(81, "msgBean");
      sKeys.put(82, "muteStatus");
      sKeys.put(83, "netAuthSuccess");
      sKeys.put(84, "newAddr");
      sKeys.put(85, "oldAddr");
      sKeys.put(86, "online");
      sKeys.put(87, "perfectStatus");
      sKeys.put(88, "photoUrl");
      sKeys.put(89, "previousUserId");
      sKeys.put(90, "previousUserTime");
      sKeys.put(91, "replyContent");
      sKeys.put(92, "ridingDetailBean");
      sKeys.put(93, "rssiA");
      sKeys.put(94, "rssiFactor");
      sKeys.put(95, "sensitiveness");
      sKeys.put(96, "shareCarFlag");
      sKeys.put(97, "simBean");
      sKeys.put(98, "simBusiness");
      sKeys.put(99, "simNo");
      sKeys.put(100, "simStatus");
      sKeys.put(101, "simType");
      sKeys.put(102, "storeName");
      sKeys.put(103, "velritraUserFeedbackId");
      sKeys.put(104, "trajectory");
      sKeys.put(105, "userId");
      sKeys.put(106, "viewModel");
    }
  }
}
