package com.velritra.run.intelligence;

public class BR {
  public static final int _all = 0;

  public static final int acc = 1;

  public static final int alarmBleBean = 2;

  public static final int batteryBindDate = 3;

  public static final int batteryChargeStatus = 4;

  public static final int batterySpecCode = 5;

  public static final int batterySpecLabel = 6;

  public static final int batteryTypeId = 7;

  public static final int batteryTypeLabel = 8;

  public static final int bean = 9;

  public static final int bindTagLabel = 10;

  public static final int bmsTlvType = 11;

  public static final int btmac = 12;

  public static final int btname = 13;

  public static final int btpin = 14;

  public static final int buyTime = 15;

  public static final int carId = 16;

  public static final int carLocationAddress = 17;

  public static final int carName = 18;

  public static final int carNickName = 19;

  public static final int carPhoto = 20;

  public static final int carType = 21;

  public static final int cityAddress = 22;

  public static final int click = 23;

  public static final int controlBleBean = 24;

  public static final int controlFourGBean = 25;

  public static final int controlFxBean = 26;

  public static final int createTime = 27;

  public static final int data = 28;

  public static final int dataBean = 29;

  public static final int defenceStatus = 30;

  public static final int deviceType = 31;

  public static final int displayDistance = 32;

  public static final int displayReplyTime = 33;

  public static final int electricQuantity = 34;

  public static final int feedbackStatus = 35;

  public static final int feedbackStatusNm = 36;

  public static final int feedbackType = 37;

  public static final int feedbackTypeNm = 38;

  public static final int fileId = 39;

  public static final int fileList = 40;

  public static final int frame = 41;

  public static final int gaodeLatLng = 42;

  public static final int gpsReportTime = 43;

  public static final int headBean = 44;

  public static final int headFlag = 45;

  public static final int homeViewModel = 46;

  public static final int iccId = 47;

  public static final int imei = 48;

  public static final int imeiGps = 49;

  public static final int inductiveUnlocking = 50;

  public static final int isBindStore = 51;

  public static final int isBindingCar = 52;

  public static final int isCamera = 53;

  public static final int isCushionInduction = 54;

  public static final int isCushionLock = 55;

  public static final int isEnhancedKickstand = 56;

  public static final int isFirstLoad = 57;

  public static final int isGps = 58;

  public static final int isHarmony = 59;

  public static final int isHillParking = 60;

  public static final int isNfc = 61;

  public static final int isScreen = 62;

  public static final int isSlipSlope = 63;

  public static final int isTelligence = 64;

  public static final int isTempleInduction = 65;

  public static final int isThinkRide = 66;

  public static final int latitude = 67;

  public static final int location = 68;

  public static final int longitude = 69;

  public static final int mac = 70;

  public static final int maxMileage = 71;

  public static final int maxRssiDistance = 72;

  public static final int mileage = 73;

  public static final int minRssiDistance = 74;

  public static final int model = 75;

  public static final int modelType = 76;

  public static final int mqHost = 77;

  public static final int mqPassword = 78;

  public static final int mqPort = 79;

  public static final int mqUsername = 80;

  public static final int msgBean = 81;

  public static final int muteStatus = 82;

  public static final int netAuthSuccess = 83;

  public static final int newAddr = 84;

  public static final int oldAddr = 85;

  public static final int online = 86;

  public static final int perfectStatus = 87;

  public static final int photoUrl = 88;

  public static final int previousUserId = 89;

  public static final int previousUserTime = 90;

  public static final int replyContent = 91;

  public static final int ridingDetailBean = 92;

  public static final int rssiA = 93;

  public static final int rssiFactor = 94;

  public static final int sensitiveness = 95;

  public static final int shareCarFlag = 96;

  public static final int simBean = 97;

  public static final int simBusiness = 98;

  public static final int simNo = 99;

  public static final int simStatus = 100;

  public static final int simType = 101;

  public static final int storeName = 102;

  public static final int velritraUserFeedbackId = 103;

  public static final int trajectory = 104;

  public static final int userId = 105;

  public static final int viewModel = 106;

  public static final int displayBuyTime = 107;
}
