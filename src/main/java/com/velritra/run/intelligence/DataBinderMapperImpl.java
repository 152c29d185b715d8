package com.velritra.run.intelligence;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.databinding.ActivityAboutVelritraBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAccountManagementBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAgainLocationBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchScanBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAltSoundSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAreaAddressBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityAutographModifyBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryAboutBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoAllBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoC39BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoJlfbxwOtaBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoJlfbxwOtaResultBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBatteryInformationBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBbFunctionSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBbSoundEffectSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBbSoundSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBbSoundSetV2BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbFirmwareUpdateBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchScanBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbRideSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBeuozbV2RideSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarBleSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarControlLimitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarErroBleSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarErroLimitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindCarSelectBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindHandWriteCarBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindHandWriteImeiBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindHelpHandWriteBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindHelpScanCodeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindHelpShowBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindNewPhoneBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindStoreBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindingCarFailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBindingCarSuccessBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBleChooseBindBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBleMapLocationBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBleScanBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBleUnconnectBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBluetoothListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBluetoothSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBluetoothUnsearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBrowserBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityBrowserLightBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarBindSuccessBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarConnectBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarConnectSuccBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarUnBindBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarbindingInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCarbindingInfoConfirmBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityChangeBatteryInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityChargerCheckBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCityListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCodeLoginBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityControlCheckLimitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityControlMapBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityControlQuickEditBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityControlSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityControllerUntieLimitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityCorrectLoactionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDeatilAddressModifyBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDemoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDemoKtBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDeviceProbingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDeviceUntieBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityDeviceUntieEvbikeListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityElectricFenceHelpBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvBikeRechargeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeAltSettingAddKeyAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeBeuozbSettingAddKeyAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeBeuozbSettingAddKeyBleAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeInfoDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeJlfbxwSettingAddKeyAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeJlfbxwSettingAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeMsgDeatilBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyRemindBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingAddKeyResultBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeRechargeRecordBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeRfjdjtSettingAddKeyAddingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityEvbikeSettingAntiSlipSlopeTipBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFamilyListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFamilyListRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFamilyShareAddBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFamilyShareTipBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFaultCheckBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackCommitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionCommitBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionHistroyBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeAlarmBleBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeAllSuccBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeC39BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeControlBleOtaBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeControlFourGOtaBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeQgjV3BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFlowNoticeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFlowQueryBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFullScreenBrowserBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityFunctionSettingsBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityGarageBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityGarageV2BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityGuideBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityHandWriteCodeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityHomeTlBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityImmediatelyFeedBackBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlAddBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlBuyBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlFunctionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchScanBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwMoreSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwReplaceAlarmBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwSoundSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLedEffectListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLedEffectSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLightSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLightSimpleBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLocationErrorBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLogOffBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLoginOnBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLoginPhoneCodeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityLoginThirdCodeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMatchCarBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMessageNotificationBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMessageNotificationOldBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMessageSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMineEditPersonalInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMineEvbikeSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMineHistoricalTrackBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityMyGarageRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityNetWorkRechargeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityNfcBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityNicknameModifyBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityOwnerTransferDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoEndBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoMoreBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoNextBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPersonalizedOptionsBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPhoneChangeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPublishEvaluateBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPupFlowQueryBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityPwdNoticeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjFirmwareUpdateBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjFirmwareUpdateBleV3BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjFunctionSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjNfcListBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjPwdSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjReplaceAlarmBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjRideSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjSearchBleBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundEffectSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundSetV2BindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjV2RideSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityQgjV3ReplaceAlarmBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRadarSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRechargeRecordBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityReplaceAlarmBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityReplaceAlarmNoGpsBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityReplaceBatteryBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchScanBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtRideSettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtSoundSetBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityRideCountBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySalesOutletsBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySecurityLocationBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityServiceAfterSaleBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityServiceFlowQueryBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySettingBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySettingRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityShareDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityShareSuccBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySmartServiceRenewalBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySplashBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySqManagerBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityStoreNotFoundBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySysMsgBindingImpl;
import com.velritra.run.intelligence.databinding.ActivitySysMsgDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityTempCheckBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityTrackDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityTrackPlayBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityTrafficQueryBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityUnlockModeBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityUserPerfectInfoBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityUserPerfectInfoMoreBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityWebviewBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityWidgetDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ActivityWriteIdBindStoreBindingImpl;
import com.velritra.run.intelligence.databinding.CustomInfoCarLocationBindingImpl;
import com.velritra.run.intelligence.databinding.DialogAddAlarmControlBindingImpl;
import com.velritra.run.intelligence.databinding.DialogAgreeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogAgreeUpBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBatteryUpdateTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBind1BindingImpl;
import com.velritra.run.intelligence.databinding.DialogBindCarTipsBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBindLfTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBindRepeatBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBindStoreCheckMsgBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBindStoreCheckMsgErroBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBottomControlGaragePaySelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBottomFimalyInvalidBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBottomFimalyUninvalidBindingImpl;
import com.velritra.run.intelligence.databinding.DialogBottomThreeSelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogChangeCarBindingImpl;
import com.velritra.run.intelligence.databinding.DialogChangeSimAndActivationBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCheckGpsBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCheckLiveLivingBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCheckLiveWithliveBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCheckVersionBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCommBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCommNetConnectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCommTwoBtnBindingImpl;
import com.velritra.run.intelligence.databinding.DialogControlBatteryPupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogControlCheckLimitBindingImpl;
import com.velritra.run.intelligence.databinding.DialogControlLimitPupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCurrentGearSwiftFourBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCurrentGearSwiftThreeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogCushionSetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogEnergyRecoveryBindingImpl;
import com.velritra.run.intelligence.databinding.DialogErroTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogExceedToastSuccBindingImpl;
import com.velritra.run.intelligence.databinding.DialogFlowivFlowBecomeDueBindingImpl;
import com.velritra.run.intelligence.databinding.DialogFlowivFlowExceedBindingImpl;
import com.velritra.run.intelligence.databinding.DialogGpsCheckBindingImpl;
import com.velritra.run.intelligence.databinding.DialogIKnowContent14BindingImpl;
import com.velritra.run.intelligence.databinding.DialogIKnowNoTitleBindingImpl;
import com.velritra.run.intelligence.databinding.DialogIKnowWithTitleBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoCommentWithNumBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoFrameBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetAddressBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetContentMaxBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetDateBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetDateYmBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetGenderBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetNameBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectSetNameMaxBindingImpl;
import com.velritra.run.intelligence.databinding.DialogInfoSelectStartEndTimeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogKnowErroTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogKnowTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogLedModeResetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogLedModeSetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogLoadingQgjFunSetPdBindingImpl;
import com.velritra.run.intelligence.databinding.DialogLoadingTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogLoadingWithNoBgBindingImpl;
import com.velritra.run.intelligence.databinding.DialogMiddleBindingImpl;
import com.velritra.run.intelligence.databinding.DialogMiddleWechatBindingImpl;
import com.velritra.run.intelligence.databinding.DialogMyGarageChangeEvbikeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogMyGarageNameEvbikeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNearbySalesOutletsBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNetFailBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNetSuccBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNetWorkingPupBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNetWorkingPupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogNetWorkingPupScanBindingImpl;
import com.velritra.run.intelligence.databinding.DialogOtaCloseHidBindingImpl;
import com.velritra.run.intelligence.databinding.DialogOtaUpBindingImpl;
import com.velritra.run.intelligence.databinding.DialogOtaUpdateTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPaySuccTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPhotoPreviewBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomCallPhoneBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomCirclePhotoSelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomJumpMapSelectNavBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomMaginLRBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomPostureDetectionBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomVideoChangeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomVideoChangeHelloCloseBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomVideoRenameBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomVideoSelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupBottomVideoSelectSetToAccBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupCustomerBottomCallBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupCustomerBottomCallWithQyBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPupTipBottomCallBindingImpl;
import com.velritra.run.intelligence.databinding.DialogPwdSetSelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjAddKeyBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjAddKeyDelTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjBleConnectErroBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjBleLockTimeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjBleUnBindBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjBleUnBindWithVailCodeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjConnectCarBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjDeviceConnectErroBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjFirmwareUpdateSuccTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjFirmwareUpdateTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjNfcAddBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjNfcAddDeleteBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjNfcAddRenameBindingImpl;
import com.velritra.run.intelligence.databinding.DialogQgjNfcForceBindingImpl;
import com.velritra.run.intelligence.databinding.DialogRatingAppxBindingImpl;
import com.velritra.run.intelligence.databinding.DialogReturnCarBindingImpl;
import com.velritra.run.intelligence.databinding.DialogScanTipBindStoreBindingImpl;
import com.velritra.run.intelligence.databinding.DialogScanTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogScanTipImeiBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSensitiveSetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogServiceHomeProblemBindingImpl;
import com.velritra.run.intelligence.databinding.DialogShareBindingImpl;
import com.velritra.run.intelligence.databinding.DialogShareDetailUnregisterBindingImpl;
import com.velritra.run.intelligence.databinding.DialogShareFamilyLoseClickPupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogShareFamilyTakeClickPupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSharePupBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSimErroOutBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSimErroStopBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSmartServiceRenewalPaySelectBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSoftHardStartBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSoundVolumeSetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSpeedSwitchBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSpeedSwitchFourBindingImpl;
import com.velritra.run.intelligence.databinding.DialogSuccTipBindingImpl;
import com.velritra.run.intelligence.databinding.DialogTemlpeSetBindingImpl;
import com.velritra.run.intelligence.databinding.DialogTemlpeSetV2BindingImpl;
import com.velritra.run.intelligence.databinding.DialogTipsBindBindingImpl;
import com.velritra.run.intelligence.databinding.DialogTipsIntelligenceBindingImpl;
import com.velritra.run.intelligence.databinding.DialogToastBindingImpl;
import com.velritra.run.intelligence.databinding.DialogToastSuccBindingImpl;
import com.velritra.run.intelligence.databinding.DialogTrackShareBindingImpl;
import com.velritra.run.intelligence.databinding.DialogUncontrolBecomeDueBindingImpl;
import com.velritra.run.intelligence.databinding.DialogUncontrolToIntelligenceBindingImpl;
import com.velritra.run.intelligence.databinding.DialogVersionUpgradeBindingImpl;
import com.velritra.run.intelligence.databinding.DialogWidgetLayoutBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentAddNfcBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentAppCommDoubleDialogBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentAppCommSingleDialogBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentBatteryCycleHelpBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentBatteryScoreHelpBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareC39BindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionFirmwareQgjV3BindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCarMsgRevisionProductBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentCircleBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentControlBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentControlGarageEvbikeInfoBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentControlGarageFlowInfoBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentControlGarageInsuranceInfoBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeAltSettingAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeAltSettingBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingAddKeyBleListBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailCarMsgBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailFollowMsgBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailFollowMsgV2BindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeDetailInsureMsgBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeJlfbxwSettingBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentEvbikeRfjdjtSettingBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentFactoryNfcBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentFeedBackContentBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentMessageNotificationEvbikeBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentMessageNotificationSystemBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentMineBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentNfcAddBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentNfcInitBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentOwnnerBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentSalesDialogBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentSensHelpBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentServiceBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentShopBindingImpl;
import com.velritra.run.intelligence.databinding.FragmentUncontrolBindingImpl;
import com.velritra.run.intelligence.databinding.GoogleMapBindingImpl;
import com.velritra.run.intelligence.databinding.ItemAddPhotoViewBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBatteryInfoC39BindingImpl;
import com.velritra.run.intelligence.databinding.ItemBatteryInfoC39uBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBeforeBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchScanBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBindHelpBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBleChooseBindingImpl;
import com.velritra.run.intelligence.databinding.ItemBlueToothListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemCityListBasicBindingImpl;
import com.velritra.run.intelligence.databinding.ItemCityListBtnBindingImpl;
import com.velritra.run.intelligence.databinding.ItemCityListLetterBindingImpl;
import com.velritra.run.intelligence.databinding.ItemControlGarageFlowFragmentBindingImpl;
import com.velritra.run.intelligence.databinding.ItemControlSearchAddressBindingImpl;
import com.velritra.run.intelligence.databinding.ItemControlSearchSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ItemControlUnbindCarBindingImpl;
import com.velritra.run.intelligence.databinding.ItemDeviceUntieEvbikeListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyBleListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemEvbikeRechargeFragmentBindingImpl;
import com.velritra.run.intelligence.databinding.ItemEvbikeRechargeRecordBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackDetailReplyContentBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackHistroyRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackRevisionDetailBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackRevisionDetailMsgBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackTypeBtnBindingImpl;
import com.velritra.run.intelligence.databinding.ItemFeedBackTypeBtnRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ItemGarageCarBindingImpl;
import com.velritra.run.intelligence.databinding.ItemGarageV2BindingImpl;
import com.velritra.run.intelligence.databinding.ItemGuidePageBindingImpl;
import com.velritra.run.intelligence.databinding.ItemInfoChannelBindingImpl;
import com.velritra.run.intelligence.databinding.ItemInfoChannelDictBindingImpl;
import com.velritra.run.intelligence.databinding.ItemInfoChannelV3BindingImpl;
import com.velritra.run.intelligence.databinding.ItemInfoMoreFollowBindingImpl;
import com.velritra.run.intelligence.databinding.ItemInfoMoreFollowUseBindingImpl;
import com.velritra.run.intelligence.databinding.ItemIntelligenceControlSearchBindingImpl;
import com.velritra.run.intelligence.databinding.ItemLedModeBindingImpl;
import com.velritra.run.intelligence.databinding.ItemLedModeItemBindingImpl;
import com.velritra.run.intelligence.databinding.ItemLedSettingChannelBindingImpl;
import com.velritra.run.intelligence.databinding.ItemLedSettingTagBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMessageNotificationEvbikeMsgBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMessageNotificationMsgBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMessageNotificationSystemMsgBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMineFamilyEvbikeListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMineFamilyListBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMineFamilyListRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMineHistoricalTrackBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMineHistoricalTrackItemBindingImpl;
import com.velritra.run.intelligence.databinding.ItemMyGarageRevisionBindingImpl;
import com.velritra.run.intelligence.databinding.ItemNetWorkRechargeFragmentBindingImpl;
import com.velritra.run.intelligence.databinding.ItemNfcAddBindingImpl;
import com.velritra.run.intelligence.databinding.ItemNfcFactoryBindingImpl;
import com.velritra.run.intelligence.databinding.ItemOwnerTransferEvbikeBindingImpl;
import com.velritra.run.intelligence.databinding.ItemPhotoViewBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjNfcAddBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjNfcInitBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjSearchDeviceBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectChangeBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetViewBindingImpl;
import com.velritra.run.intelligence.databinding.ItemQgjSoundVolumeSetViewBindingImpl;
import com.velritra.run.intelligence.databinding.ItemRatingTagBindingImpl;
import com.velritra.run.intelligence.databinding.ItemRechargeRecordBindingImpl;
import com.velritra.run.intelligence.databinding.ItemReplaceAlarmDeviceBindingImpl;
import com.velritra.run.intelligence.databinding.ItemSalesOutletsBindingImpl;
import com.velritra.run.intelligence.databinding.ItemSmartServiceRenewalBindingImpl;
import com.velritra.run.intelligence.databinding.ItemSysMsgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Data binding mapper for this module. It holds one private int constant per LAYOUT_ name. Each value is
  * unique, and together they cover 1 through 226 with no gaps and no repeats. Because the
  * constants are private, nothing outside this class can read them. Renumbering only has to stay
  * consistent inside this class.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {

  
  /**
   * Numbering starts at 1, and no constant here is 0. Since 0 is the default value of an int
   * field, an unset int can never be mistaken for one of these constants.
   */
  private static final int LAYOUT_ACTIVITYABOUTTAILG = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYAGAINLOCATION = 3;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCH = 4;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCHBEFORE = 5;

  private static final int LAYOUT_ACTIVITYALTGPSSEARCHSCAN = 6;

  private static final int LAYOUT_ACTIVITYALTSOUNDSET = 7;

  private static final int LAYOUT_ACTIVITYAREAADDRESS = 8;

  private static final int LAYOUT_ACTIVITYAUTOGRAPHMODIFY = 9;

  private static final int LAYOUT_ACTIVITYBATTERYABOUT = 10;

  private static final int LAYOUT_ACTIVITYBATTERYINFO = 11;

  private static final int LAYOUT_ACTIVITYBATTERYINFOALL = 12;

  private static final int LAYOUT_ACTIVITYBATTERYINFOC39 = 13;

  private static final int LAYOUT_ACTIVITYBATTERYINFOJLFBXWOTA = 14;

  private static final int LAYOUT_ACTIVITYBATTERYINFOJLFBXWOTARESULT = 15;

  private static final int LAYOUT_ACTIVITYBATTERYINFORMATION = 16;

  private static final int LAYOUT_ACTIVITYBBFUNCTIONSET = 17;

  private static final int LAYOUT_ACTIVITYBBSOUNDEFFECTSET = 18;

  private static final int LAYOUT_ACTIVITYBBSOUNDSET = 19;

  private static final int LAYOUT_ACTIVITYBBSOUNDSETV2 = 20;

  private static final int LAYOUT_ACTIVITYBEUOZBFIRMWAREUPDATE = 21;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCH = 22;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCHBEFORE = 23;

  private static final int LAYOUT_ACTIVITYBEUOZBGPSSEARCHSCAN = 24;

  private static final int LAYOUT_ACTIVITYBEUOZBRIDESETTING = 25;

  private static final int LAYOUT_ACTIVITYBEUOZBV2RIDESETTING = 26;

  private static final int LAYOUT_ACTIVITYBINDCARBLESEARCH = 27;

  private static final int LAYOUT_ACTIVITYBINDCARCONTROLLIMIT = 28;

  private static final int LAYOUT_ACTIVITYBINDCARDETAIL = 29;

  private static final int LAYOUT_ACTIVITYBINDCARERROBLESEARCH = 30;

  private static final int LAYOUT_ACTIVITYBINDCARERROLIMIT = 31;

  private static final int LAYOUT_ACTIVITYBINDCARSELECT = 32;

  private static final int LAYOUT_ACTIVITYBINDHANDWRITECAR = 33;

  private static final int LAYOUT_ACTIVITYBINDHANDWRITEIMEI = 34;

  private static final int LAYOUT_ACTIVITYBINDHELPHANDWRITE = 35;

  private static final int LAYOUT_ACTIVITYBINDHELPSCANCODE = 36;

  private static final int LAYOUT_ACTIVITYBINDHELPSHOW = 37;

  /**
   * Declaration order and numeric order differ from here on. BINDINGCARFAIL and BINDINGCARSUCCESS
   * take 40 and 41, while BINDNEWPHONE and BINDSTORE below take 38 and 39. A constant's value
   * therefore cannot be inferred from its position in the list. Check the number itself before
   * reusing or inserting one.
   */
  private static final int LAYOUT_ACTIVITYBINDINGCARFAIL = 40;

  private static final int LAYOUT_ACTIVITYBINDINGCARSUCCESS = 41;

  /**
   * 38 and 39 fill the gap left open above, between BINDHELPSHOW at 37 and BINDINGCARFAIL at 40.
   * This keeps the full range 1 through 226 free of holes.
   */
  private static final int LAYOUT_ACTIVITYBINDNEWPHONE = 38;

  private static final int LAYOUT_ACTIVITYBINDSTORE = 39;

  private static final int LAYOUT_ACTIVITYBLECHOOSEBIND = 42;

  private static final int LAYOUT_ACTIVITYBLEMAPLOCATION = 43;

  private static final int LAYOUT_ACTIVITYBLESCAN = 44;

  private static final int LAYOUT_ACTIVITYBLEUNCONNECT = 45;

  private static final int LAYOUT_ACTIVITYBLUETOOTHLIST = 46;

  private static final int LAYOUT_ACTIVITYBLUETOOTHSEARCH = 47;

  private static final int LAYOUT_ACTIVITYBLUETOOTHUNSEARCH = 48;

  private static final int LAYOUT_ACTIVITYBROWSER = 49;

  private static final int LAYOUT_ACTIVITYBROWSERLIGHT = 50;

  /**
   * Values jump ahead again here. The two CARBINDINGINFO constants take 55 and 56, while the four
   * CAR constants below them take 51 through 54. The block 51 through 56 is complete, but it is
   * not in declaration order.
   */
  private static final int LAYOUT_ACTIVITYCARBINDINGINFO = 55;

  private static final int LAYOUT_ACTIVITYCARBINDINGINFOCONFIRM = 56;

  /**
   * 51 through 54 follow BROWSERLIGHT at 50. They come after 55 and 56 in the list but are
   * numerically lower.
   */
  private static final int LAYOUT_ACTIVITYCARBINDSUCCESS = 51;

  private static final int LAYOUT_ACTIVITYCARCONNECT = 52;

  private static final int LAYOUT_ACTIVITYCARCONNECTSUCC = 53;

  private static final int LAYOUT_ACTIVITYCARUNBIND = 54;

  private static final int LAYOUT_ACTIVITYCHANGEBATTERYINFO = 57;

  private static final int LAYOUT_ACTIVITYCHARGERCHECK = 58;

  private static final int LAYOUT_ACTIVITYCITYLIST = 59;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 60;

  private static final int LAYOUT_ACTIVITYCONTROLCHECKLIMIT = 61;

  private static final int LAYOUT_ACTIVITYCONTROLMAP = 62;

  private static final int LAYOUT_ACTIVITYCONTROLQUICKEDIT = 63;

  private static final int LAYOUT_ACTIVITYCONTROLSEARCH = 64;

  private static final int LAYOUT_ACTIVITYCONTROLLERUNTIELIMIT = 65;

  private static final int LAYOUT_ACTIVITYCORRECTLOACTION = 66;

  private static final int LAYOUT_ACTIVITYDEATILADDRESSMODIFY = 67;

  private static final int LAYOUT_ACTIVITYDEMO = 68;

  private static final int LAYOUT_ACTIVITYDEMOKT = 69;

  private static final int LAYOUT_ACTIVITYDEVICEPROBING = 70;

  private static final int LAYOUT_ACTIVITYDEVICEUNTIE = 71;

  private static final int LAYOUT_ACTIVITYDEVICEUNTIEEVBIKELIST = 72;

  private static final int LAYOUT_ACTIVITYELECTRICFENCE = 73;

  private static final int LAYOUT_ACTIVITYELECTRICFENCEHELP = 74;

  /**
   * 75 is skipped at this point. It belongs to EVBIKERECHARGE further down, so adding a constant
   * here must not take 75.
   */
  private static final int LAYOUT_ACTIVITYEVBIKEALTSETTINGADDKEYADDING = 76;

  private static final int LAYOUT_ACTIVITYEVBIKEBEUOZBSETTINGADDKEYADDING = 77;

  private static final int LAYOUT_ACTIVITYEVBIKEBEUOZBSETTINGADDKEYBLEADDING = 78;

  private static final int LAYOUT_ACTIVITYEVBIKEINFO = 79;

  private static final int LAYOUT_ACTIVITYEVBIKEINFODETAIL = 80;

  private static final int LAYOUT_ACTIVITYEVBIKEJLFBXWSETTINGADDKEYADDING = 81;

  private static final int LAYOUT_ACTIVITYEVBIKEJLFBXWSETTINGADDKEYLIST = 82;

  private static final int LAYOUT_ACTIVITYEVBIKELIST = 83;

  private static final int LAYOUT_ACTIVITYEVBIKEMSGDEATIL = 84;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTING = 85;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYADDING = 86;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYLIST = 87;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYREMIND = 88;

  private static final int LAYOUT_ACTIVITYEVBIKEQGJSETTINGADDKEYRESULT = 89;

  /**
   * Declared among the 80s but numbered 75. This keeps 74, 75 and 76 consecutive across
   * ELECTRICFENCEHELP, this constant and EVBIKEALTSETTINGADDKEYADDING.
   */
  private static final int LAYOUT_ACTIVITYEVBIKERECHARGE = 75;

  private static final int LAYOUT_ACTIVITYEVBIKERECHARGERECORD = 90;

  private static final int LAYOUT_ACTIVITYEVBIKERFJDJTSETTINGADDKEYADDING = 91;

  private static final int LAYOUT_ACTIVITYEVBIKESETTINGANTISLIPSLOPETIP = 92;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 93;

  private static final int LAYOUT_ACTIVITYFAMILYLISTREVISION = 94;

  private static final int LAYOUT_ACTIVITYFAMILYSHAREADD = 95;

  private static final int LAYOUT_ACTIVITYFAMILYSHARETIP = 96;

  private static final int LAYOUT_ACTIVITYFAULTCHECK = 97;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 98;

  private static final int LAYOUT_ACTIVITYFEEDBACKCOMMIT = 99;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 100;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISION = 101;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONCOMMIT = 102;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONDETAIL = 103;

  private static final int LAYOUT_ACTIVITYFEEDBACKREVISIONHISTROY = 104;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 105;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEALARMBLE = 106;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEALLSUCC = 107;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEC39 = 108;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADECONTROLBLEOTA = 109;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADECONTROLFOURGOTA = 110;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADEQGJV3 = 111;

  private static final int LAYOUT_ACTIVITYFLOWNOTICE = 112;

  private static final int LAYOUT_ACTIVITYFLOWQUERY = 113;

  private static final int LAYOUT_ACTIVITYFULLSCREENBROWSER = 114;

  private static final int LAYOUT_ACTIVITYFUNCTIONSETTINGS = 115;

  private static final int LAYOUT_ACTIVITYGARAGE = 116;

  private static final int LAYOUT_ACTIVITYGARAGEV2 = 117;

  private static final int LAYOUT_ACTIVITYGUIDE = 118;

  private static final int LAYOUT_ACTIVITYHANDWRITECODE = 119;

  private static final int LAYOUT_ACTIVITYHOMETL = 120;

  private static final int LAYOUT_ACTIVITYIMMEDIATELYFEEDBACK = 121;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLADD = 122;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLBUY = 123;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLFUNCTION = 124;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCH = 125;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCHBEFORE = 126;

  private static final int LAYOUT_ACTIVITYINTELLIGENCECONTROLSEARCHSCAN = 127;

  private static final int LAYOUT_ACTIVITYJLFBXWMORESETTING = 128;

  private static final int LAYOUT_ACTIVITYJLFBXWREPLACEALARM = 129;

  private static final int LAYOUT_ACTIVITYJLFBXWSOUNDSET = 130;

  private static final int LAYOUT_ACTIVITYLEDEFFECTLIST = 131;

  private static final int LAYOUT_ACTIVITYLEDEFFECTSET = 132;

  private static final int LAYOUT_ACTIVITYLIGHTSETTING = 133;

  private static final int LAYOUT_ACTIVITYLIGHTSIMPLE = 134;

  private static final int LAYOUT_ACTIVITYLOCATIONERROR = 135;

  /**
   * The three LOGIN constants take 137 through 139. 136 goes to LOGOFF below, even though LOGOFF
   * is declared after them.
   */
  private static final int LAYOUT_ACTIVITYLOGINON = 137;

  private static final int LAYOUT_ACTIVITYLOGINPHONECODE = 138;

  private static final int LAYOUT_ACTIVITYLOGINTHIRDCODE = 139;

  /**
   * Numbered 136, filling the slot between LOCATIONERROR at 135 and LOGINON at 137.
   */
  private static final int LAYOUT_ACTIVITYLOGOFF = 136;

  /**
   * From 140 on, declaration order and numeric order match again up to the end of the list.
   */
  private static final int LAYOUT_ACTIVITYMATCHCAR = 140;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 141;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATIONOLD = 142;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 143;

  private static final int LAYOUT_ACTIVITYMINEEDITPERSONALINFO = 144;

  private static final int LAYOUT_ACTIVITYMINEEVBIKESETTING = 145;

  private static final int LAYOUT_ACTIVITYMINEHISTORICALTRACK = 146;

  private static final int LAYOUT_ACTIVITYMYGARAGEREVISION = 147;

  private static final int LAYOUT_ACTIVITYNETWORKRECHARGE = 148;

  private static final int LAYOUT_ACTIVITYNFC = 149;

  private static final int LAYOUT_ACTIVITYNICKNAMEMODIFY = 150;

  private static final int LAYOUT_ACTIVITYOWNERTRANSFER = 151;

  private static final int LAYOUT_ACTIVITYOWNERTRANSFERDETAIL = 152;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 153;

  private static final int LAYOUT_ACTIVITYPERFECTINFOEND = 154;

  private static final int LAYOUT_ACTIVITYPERFECTINFOMORE = 155;

  private static final int LAYOUT_ACTIVITYPERFECTINFONEXT = 156;

  private static final int LAYOUT_ACTIVITYPERSONALIZEDOPTIONS = 157;

  private static final int LAYOUT_ACTIVITYPHONECHANGE = 158;

  private static final int LAYOUT_ACTIVITYPUBLISHEVALUATE = 159;

  private static final int LAYOUT_ACTIVITYPUPFLOWQUERY = 160;

  private static final int LAYOUT_ACTIVITYPWDNOTICE = 161;

  private static final int LAYOUT_ACTIVITYQGJFIRMWAREUPDATE = 162;

  private static final int LAYOUT_ACTIVITYQGJFIRMWAREUPDATEBLEV3 = 163;

  private static final int LAYOUT_ACTIVITYQGJFUNCTIONSET = 164;

  private static final int LAYOUT_ACTIVITYQGJNFCLIST = 165;

  private static final int LAYOUT_ACTIVITYQGJPWDSET = 166;

  private static final int LAYOUT_ACTIVITYQGJREPLACEALARM = 167;

  private static final int LAYOUT_ACTIVITYQGJRIDESETTING = 168;

  private static final int LAYOUT_ACTIVITYQGJSEARCHBLE = 169;

  private static final int LAYOUT_ACTIVITYQGJSOUNDEFFECTSET = 170;

  private static final int LAYOUT_ACTIVITYQGJSOUNDSET = 171;

  private static final int LAYOUT_ACTIVITYQGJSOUNDSETV2 = 172;

  private static final int LAYOUT_ACTIVITYQGJV2RIDESETTING = 173;

  private static final int LAYOUT_ACTIVITYQGJV3REPLACEALARM = 174;

  private static final int LAYOUT_ACTIVITYRADARSET = 175;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 176;

  private static final int LAYOUT_ACTIVITYREPLACEALARM = 177;

  private static final int LAYOUT_ACTIVITYREPLACEALARMNOGPS = 178;

  private static final int LAYOUT_ACTIVITYREPLACEBATTERY = 179;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCH = 180;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCHBEFORE = 181;

  private static final int LAYOUT_ACTIVITYRFJDJTGPSSEARCHSCAN = 182;

  private static final int LAYOUT_ACTIVITYRFJDJTRIDESETTING = 183;

  private static final int LAYOUT_ACTIVITYRFJDJTSOUNDSET = 184;

  private static final int LAYOUT_ACTIVITYRIDECOUNT = 185;

  private static final int LAYOUT_ACTIVITYSALESOUTLETS = 186;

  private static final int LAYOUT_ACTIVITYSECURITYLOCATION = 187;

  private static final int LAYOUT_ACTIVITYSERVICEAFTERSALE = 188;

  private static final int LAYOUT_ACTIVITYSERVICEFLOWQUERY = 189;

  private static final int LAYOUT_ACTIVITYSETTING = 190;

  private static final int LAYOUT_ACTIVITYSETTINGREVISION = 191;

  private static final int LAYOUT_ACTIVITYSHAREDETAIL = 192;

  private static final int LAYOUT_ACTIVITYSHARESUCC = 193;

  private static final int LAYOUT_ACTIVITYSMARTSERVICERENEWAL = 194;

  private static final int LAYOUT_ACTIVITYSPLASH = 195;

  private static final int LAYOUT_ACTIVITYSQMANAGER = 196;

  private static final int LAYOUT_ACTIVITYSTORENOTFOUND = 197;

  private static final int LAYOUT_ACTIVITYSYSMSG = 198;

  private static final int LAYOUT_ACTIVITYSYSMSGDETAIL = 199;

  private static final int LAYOUT_ACTIVITYTEMPCHECK = 200;

  private static final int LAYOUT_ACTIVITYTRACKDETAIL = 201;

  private static final int LAYOUT_ACTIVITYTRACKPLAY = 202;

  private static final int LAYOUT_ACTIVITYTRAFFICQUERY = 203;

  private static final int LAYOUT_ACTIVITYUNLOCKMODE = 204;

  private static final int LAYOUT_ACTIVITYUSERPERFECTINFO = 205;

  private static final int LAYOUT_ACTIVITYUSERPERFECTINFOMORE = 206;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 207;

  private static final int LAYOUT_ACTIVITYWIDGETDETAIL = 208;

  private static final int LAYOUT_ACTIVITYWRITEIDBINDSTORE = 209;

  /**
   * The ACTIVITY constants end at 209. The numbering continues without a break into the CUSTOM and
   * DIALOG constants starting at 210.
   */
  private static final int LAYOUT_CUSTOMINFOCARLOCATION = 210;

  private static final int LAYOUT_DIALOGADDALARMCONTROL = 211;

  private static final int LAYOUT_DIALOGAGREE = 212;

  private static final int LAYOUT_DIALOGAGREEUP = 213;

  private static final int LAYOUT_DIALOGBATTERYUPDATETIP = 214;

  private static final int LAYOUT_DIALOGBIND1 = 215;

  private static final int LAYOUT_DIALOGBINDCARTIPS = 216;

  private static final int LAYOUT_DIALOGBINDLFTIP = 217;

  private static final int LAYOUT_DIALOGBINDREPEAT = 218;

  private static final int LAYOUT_DIALOGBINDSTORECHECKMSG = 219;

  private static final int LAYOUT_DIALOGBINDSTORECHECKMSGERRO = 220;

  private static final int LAYOUT_DIALOGBOTTOMCONTROLGARAGEPAYSELECT = 221;

  private static final int LAYOUT_DIALOGBOTTOMFIMALYINVALID = 222;

  private static final int LAYOUT_DIALOGBOTTOMFIMALYUNINVALID = 223;

  private static final int LAYOUT_DIALOGBOTTOMTHREESELECT = 224;

  private static final int LAYOUT_DIALOGCHANGECAR = 225;

  /**
   * 226 is the highest value in use. A new constant that must not collide with an existing one
   * takes 227 or above, unless the existing values are renumbered together. Renumbering must keep
   * every value unique.
   */
  private static final int LAYOUT_DIALOGCHANGESIMANDACTIVATION = 226;

  /**
   * Sized for the 510 localized ids, the highest of which is 510.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(510);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_about_velritra, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_account_management, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_again_location, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_alt_gps_search, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_alt_gps_search_before, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_alt_gps_search_scan, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_alt_sound_set, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_area_address, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_autograph_modify, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_about, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_info, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_info_all, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_info_c39, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_info_jlfbxw_ota, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_info_jlfbxw_ota_result, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_information, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bb_function_set, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bb_sound_effect_set, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bb_sound_set, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bb_sound_set_v2, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_firmware_update, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search_before, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search_scan, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_ride_setting, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_beuozb_v2_ride_setting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_ble_search, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_control_limit, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_detail, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_erro_ble_search, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_erro_limit, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_car_select, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_hand_write_car, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_hand_write_imei, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_help_hand_write, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_help_scan_code, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_help_show, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_new_phone, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bind_store, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_binding_car_fail, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_binding_car_success, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ble_choose_bind, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ble_map_location, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ble_scan, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ble_unconnect, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bluetooth_list, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bluetooth_search, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bluetooth_unsearch, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_browser, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_browser_light, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_car_bind_success, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_car_connect, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_car_connect_succ, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_car_un_bind, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_carbinding_info, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_carbinding_info_confirm, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_change_battery_info, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_charger_check, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_city_list, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_code_login, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_control_check_limit, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_control_map, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_control_quick_edit, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_control_search, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_controller_untie_limit, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_correct_loaction, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_deatil_address_modify, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_demo, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_demo_kt, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_device_probing, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_device_untie, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_device_untie_evbike_list, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_electric_fence, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_electric_fence_help, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ev_bike_recharge, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_alt_setting_add_key_adding, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_beuozb_setting_add_key_adding, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_beuozb_setting_add_key_ble_adding, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_info, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_info_detail, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_jlfbxw_setting_add_key_adding, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_jlfbxw_setting_add_key_list, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_list, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_msg_deatil, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_adding, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_list, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_remind, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_result, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_recharge_record, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_rfjdjt_setting_add_key_adding, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_evbike_setting_anti_slip_slope_tip, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_family_list, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_family_list_revision, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_family_share_add, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_family_share_tip, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_fault_check, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_commit, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_detail, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_revision, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_revision_commit, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_revision_detail, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_feed_back_revision_histroy, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_alarm_ble, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_all_succ, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_c39, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_control_ble_ota, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_control_four_g_ota, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_qgj_v3, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_flow_notice, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_flow_query, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_full_screen_browser, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_function_settings, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_garage, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_garage_v2, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_guide, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_hand_write_code, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_home_tl, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_immediately_feed_back, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_add, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_buy, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_function, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_search, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_search_before, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_intelligence_control_search_scan, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_jlfbxw_more_setting, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_jlfbxw_replace_alarm, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_jlfbxw_sound_set, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_led_effect_list, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_led_effect_set, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_light_setting, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_light_simple, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_location_error, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_log_off, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_login_on, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_login_phone_code, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_login_third_code, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_match_car, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_message_notification, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_message_notification_old, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_message_setting, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_mine_edit_personal_info, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_mine_evbike_setting, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_mine_historical_track, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_my_garage_revision, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_net_work_recharge, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_nfc, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_nickname_modify, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_owner_transfer, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_owner_transfer_detail, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_perfect_info, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_perfect_info_end, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_perfect_info_more, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_perfect_info_next, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_personalized_options, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_phone_change, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_publish_evaluate, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_pup_flow_query, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_pwd_notice, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_firmware_update, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_firmware_update_ble_v3, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_function_set, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_nfc_list, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_pwd_set, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_replace_alarm, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_ride_setting, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_search_ble, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_sound_effect_set, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_sound_set, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_sound_set_v2, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_v2_ride_setting, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_qgj_v3_replace_alarm, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_radar_set, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_recharge_record, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_replace_alarm, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_replace_alarm_no_gps, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_replace_battery, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search_before, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search_scan, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rfjdjt_ride_setting, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rfjdjt_sound_set, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_ride_count, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sales_outlets, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_security_location, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_service_after_sale, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_service_flow_query, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_setting, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_setting_revision, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_share_detail, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_share_succ, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_smart_service_renewal, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_splash, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sq_manager, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_store_not_found, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sys_msg, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sys_msg_detail, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_temp_check, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_track_detail, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_track_play, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_traffic_query, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_unlock_mode, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_user_perfect_info, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_user_perfect_info_more, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_webview, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_widget_detail, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_write_id_bind_store, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.custom_info_car_location, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_add_alarm_control, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_agree, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_agree_up, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_battery_update_tip, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind1, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_car_tips, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_lf_tip, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_repeat, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_store_check_msg, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_store_check_msg_erro, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_control_garage_pay_select, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_fimaly_invalid, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_fimaly_uninvalid, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_three_select, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_change_car, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_change_sim_and_activation, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_check_gps, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_check_live_living, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_check_live_withlive, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_check_version, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_comm, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_comm_net_connect, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_comm_two_btn, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_control_battery_pup, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_control_check_limit, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_control_limit_pup, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_current_gear_swift_four, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_current_gear_swift_three, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_cushion_set, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_energy_recovery, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_erro_tip, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_exceed_toast_succ, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_flowiv_flow_become_due, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_flowiv_flow_exceed, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_gps_check, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_i_know_content_14, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_i_know_no_title, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_i_know_with_title, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_comment_with_num, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_frame, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_address, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_content_max, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_date, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_date_ym, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_gender, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_name, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_set_name_max, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_info_select_start_end_time, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_know_erro_tip, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_know_tip, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_led_mode_reset, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_led_mode_set, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_loading_qgj_fun_set_pd, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_loading_tip, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_loading_with_no_bg, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_middle, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_middle_wechat, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_my_garage_change_evbike, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_my_garage_name_evbike, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_nearby_sales_outlets, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_net_fail, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_net_succ, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_net_working_pup, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_net_working_pup_before, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_net_working_pup_scan, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_ota_close_hid, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_ota_up, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_ota_update_tip, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pay_succ_tip, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_photo_preview, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_call_phone, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_circle_photo_select, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_jump_map_select_nav, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_magin_l_r, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_posture_detection, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_change, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_change_hello_close, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_rename, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_select, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_select_set_to_acc, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_customer_bottom_call, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_customer_bottom_call_with_qy, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pup_tip_bottom_call, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_pwd_set_select, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_add_key, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_add_key_del_tip, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_ble_connect_erro, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_ble_lock_time, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_ble_un_bind, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_ble_un_bind_with_vail_code, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_connect_car, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_device_connect_erro, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_firmware_update_succ_tip, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_firmware_update_tip, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add_delete, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add_rename, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_force, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_rating_appx, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_return_car, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_scan_tip, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_scan_tip_bind_store, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_scan_tip_imei, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_sensitive_set, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_service_home_problem, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_share, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_share_detail_unregister, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_share_family_lose_click_pup, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_share_family_take_click_pup, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_share_pup, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_sim_erro_out, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_sim_erro_stop, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_smart_service_renewal_pay_select, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_soft_hard_start, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_sound_volume_set, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_speed_switch, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_speed_switch_four, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_succ_tip, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_temlpe_set, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_temlpe_set_v2, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_tips_bind, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_tips_intelligence, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_toast, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_toast_succ, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_track_share, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_uncontrol_become_due, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_uncontrol_to_intelligence, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_version_upgrade, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_widget_layout, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_add_nfc, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_app_comm_double_dialog, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_app_comm_single_dialog, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_battery_cycle_help, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_battery_score_help, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_car_msg_revision, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware_c39, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware_qgj_v3, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_product, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_circle, 350);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_control, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_control_garage_evbike_info, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_control_garage_flow_info, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_control_garage_insurance_info, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_alt_setting, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_alt_setting_add_key_list, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting_add_key_ble_list, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting_add_key_list, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_detail_car_msg, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_detail_follow_msg, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_detail_follow_msg_v2, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_detail_insure_msg, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_jlfbxw_setting, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting_add_key_list, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_factory_nfc, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_feed_back_content, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_message_notification_evbike, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_message_notification_system, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_mine, 371);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_nfc_add, 372);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_nfc_init, 373);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_ownner, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_sales_dialog, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_sens_help, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_service, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_shop, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.fragment_uncontrol, 379);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.google_map, 380);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_add_photo_view, 381);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_battery_info_c39, 382);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_battery_info_c39u, 383);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_beuozb_gps_search, 384);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_beuozb_gps_search_before, 385);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_beuozb_gps_search_scan, 386);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_bind_car_search_device, 387);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_bind_help, 388);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_ble_choose, 389);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_blue_tooth_list, 390);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_city_list_basic, 391);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_city_list_btn, 392);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_city_list_letter, 393);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_control_garage_flow_fragment, 394);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_control_search_address, 395);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_control_search_search, 396);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_control_unbind_car, 397);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_device_untie_evbike_list, 398);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_evbike_qgj_set_add_key_ble_list, 399);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_evbike_qgj_set_add_key_list, 400);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_evbike_recharge_fragment, 401);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_evbike_recharge_record, 402);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back, 403);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_detail, 404);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_detail_reply_content, 405);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_histroy_revision, 406);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_revision_detail, 407);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_revision_detail_msg, 408);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_type_btn, 409);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_feed_back_type_btn_revision, 410);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_garage_car, 411);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_garage_v2, 412);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_guide_page, 413);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_info_channel, 414);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_info_channel_dict, 415);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_info_channel_v3, 416);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_info_more_follow, 417);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_info_more_follow_use, 418);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_intelligence_control_search, 419);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_led_mode, 420);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_led_mode_item, 421);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_led_setting_channel, 422);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_led_setting_tag, 423);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_message_notification_evbike_msg, 424);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_message_notification_msg, 425);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_message_notification_system_msg, 426);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_mine_family_evbike_list, 427);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_mine_family_list, 428);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_mine_family_list_revision, 429);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_mine_historical_track, 430);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_mine_historical_track_item, 431);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_my_garage_revision, 432);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_net_work_recharge_fragment, 433);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_nfc_add, 434);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_nfc_factory, 435);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_owner_transfer_evbike, 436);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_photo_view, 437);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_nfc_add, 438);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_nfc_init, 439);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_search_device, 440);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_change, 441);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_set, 442);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_set_view, 443);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_qgj_sound_volume_set_view, 444);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_rating_tag, 445);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_recharge_record, 446);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_replace_alarm_device, 447);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_sales_outlets, 448);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_smart_service_renewal, 449);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_sys_msg, 450);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_user_info_more_follow, 451);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.layout_tab, 452);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.maker_info_window, 453);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.pup_electric_fence, 454);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.pup_garage_switch, 455);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.pup_ride_count_tip_c, 456);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.pup_sound_set, 457);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_battery_bms, 458);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_bb_pwd_set, 459);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_buy_price, 460);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_charging_station_list, 461);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_cs_detail, 462);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_cs_order, 463);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_csl_search, 464);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_csp_erro_report, 465);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_cspile_detail, 466);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_gps_ota_ble, 467);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_home, 468);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_img_view, 469);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_instrument_ota, 470);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_one_tap_login, 471);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_order_charging, 472);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_order_chg_complete, 473);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_order_erro, 474);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_order_succ, 475);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_paypeel_result, 476);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_pile_p_succ, 477);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_pile_pay, 478);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_pile_pay_price, 479);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rating, 480);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rating_service, 481);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_rating_update, 482);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_s_o_detail, 483);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sqlist_peeling, 484);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sqmore_peeling, 485);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_sqmore_wallpaper, 486);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_tpble_search, 487);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_tps, 488);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_tps_set, 489);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.activity_video_play, 490);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bind_buy_price_msg_erro, 491);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_control_sq_pay_select, 492);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_bottom_control_sq_pay_tips, 493);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.dialog_web, 494);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_allpeel, 495);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_bms_info, 496);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_charging_station_list, 497);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_cs_detail, 498);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_cs_order, 499);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_cs_order_cost, 500);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_cs_pile_detail, 501);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_csl_search_his, 502);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_instrument, 503);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_minepeel, 504);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_minepeel_all, 505);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_minewallpaper, 506);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_pile_pay_how, 507);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_pile_pay_price, 508);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_s_o_detail, 509);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velritra.run.intelligence.R.layout.item_wallpaper, 510);
  }

  /**
   * Resolves layout ids to their binding classes. Each id is tied to exactly one layout name and one
   * binding class, and the view's tag must name that same layout. The id, the tag string and the
   * constructed class therefore have to be changed together.
   *
   * Maps a layout id and its tag to the matching generated binding
   * implementation, or returns null when the id is unknown.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Ids run from 1 to 50 with no gaps, in ascending character order of layout name. A known id
    // with a mismatched tag throws instead of returning null, so null from this method means only
    // that the id is outside 1 to 50.
    switch(localizedLayoutId) {
      // Every case has the same shape: check the tag, then construct the binding with the
      // component and view passed through unchanged, or else throw. No case falls through, because
      // each one ends in a return or a throw.
      case  1: {
        // equals is called on the literal, so a null tag reaches the exception below instead of
        // raising a NullPointerException. The match is exact: a tag naming another layout, or one
        // without the "layout/" prefix or the "_0" suffix, does not qualify.
        if ("layout/activity_about_velritra_0".equals(tag)) {
          return new ActivityAboutVelritraBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix. String
        // concatenation prints a null tag as "null", so the message is still built when the view
        // has no tag.
        throw new IllegalArgumentException("The tag for activity_about_velritra is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_account_management_0".equals(tag)) {
          return new ActivityAccountManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_management is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_again_location_0".equals(tag)) {
          return new ActivityAgainLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_again_location is invalid. Received: " + tag);
      }
      // The comparison has to be exact here. activity_alt_gps_search is a prefix of
      // activity_alt_gps_search_before and activity_alt_gps_search_scan (cases 5 and 6), so a
      // startsWith test would send those views to this binding. The shorter name also sorts first,
      // which is why it gets the lower id.
      case  4: {
        if ("layout/activity_alt_gps_search_0".equals(tag)) {
          return new ActivityAltGpsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_gps_search is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_alt_gps_search_before_0".equals(tag)) {
          return new ActivityAltGpsSearchBeforeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_gps_search_before is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_alt_gps_search_scan_0".equals(tag)) {
          return new ActivityAltGpsSearchScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_gps_search_scan is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_alt_sound_set_0".equals(tag)) {
          return new ActivityAltSoundSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alt_sound_set is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_area_address_0".equals(tag)) {
          return new ActivityAreaAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_address is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_autograph_modify_0".equals(tag)) {
          return new ActivityAutographModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autograph_modify is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_battery_about_0".equals(tag)) {
          return new ActivityBatteryAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_about is invalid. Received: " + tag);
      }
      // activity_battery_info is likewise a prefix of the layouts in cases 12 to 16, and each of
      // those keeps its own case and class. activity_battery_info_jlfbxw_ota sorts before
      // activity_battery_information because '_' comes before 'r'.
      case  11: {
        if ("layout/activity_battery_info_0".equals(tag)) {
          return new ActivityBatteryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_battery_info_all_0".equals(tag)) {
          return new ActivityBatteryInfoAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info_all is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_battery_info_c39_0".equals(tag)) {
          return new ActivityBatteryInfoC39BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info_c39 is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_battery_info_jlfbxw_ota_0".equals(tag)) {
          return new ActivityBatteryInfoJlfbxwOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info_jlfbxw_ota is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_battery_info_jlfbxw_ota_result_0".equals(tag)) {
          return new ActivityBatteryInfoJlfbxwOtaResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_info_jlfbxw_ota_result is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_battery_information_0".equals(tag)) {
          return new ActivityBatteryInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_information is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_bb_function_set_0".equals(tag)) {
          return new ActivityBbFunctionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bb_function_set is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_bb_sound_effect_set_0".equals(tag)) {
          return new ActivityBbSoundEffectSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bb_sound_effect_set is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_bb_sound_set_0".equals(tag)) {
          return new ActivityBbSoundSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bb_sound_set is invalid. Received: " + tag);
      }
      // The v2 layout has its own id and binding class. A view inflated from activity_bb_sound_set
      // does not pass this check and throws.
      case  20: {
        if ("layout/activity_bb_sound_set_v2_0".equals(tag)) {
          return new ActivityBbSoundSetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bb_sound_set_v2 is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_beuozb_firmware_update_0".equals(tag)) {
          return new ActivityBeuozbFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_firmware_update is invalid. Received: " + tag);
      }
      // activity_beuozb_gps_search shares its prefix with cases 23 and 24, so only the exact tag
      // selects this binding, as with case 4.
      case  22: {
        if ("layout/activity_beuozb_gps_search_0".equals(tag)) {
          return new ActivityBeuozbGpsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_gps_search is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_beuozb_gps_search_before_0".equals(tag)) {
          return new ActivityBeuozbGpsSearchBeforeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_gps_search_before is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_beuozb_gps_search_scan_0".equals(tag)) {
          return new ActivityBeuozbGpsSearchScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_gps_search_scan is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_beuozb_ride_setting_0".equals(tag)) {
          return new ActivityBeuozbRideSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_ride_setting is invalid. Received: " + tag);
      }
      // As in case 20, the v2 ride-setting layout is separate from activity_beuozb_ride_setting in
      // case 25, and neither tag is accepted by the other case.
      case  26: {
        if ("layout/activity_beuozb_v2_ride_setting_0".equals(tag)) {
          return new ActivityBeuozbV2RideSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beuozb_v2_ride_setting is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_bind_car_ble_search_0".equals(tag)) {
          return new ActivityBindCarBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_ble_search is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_bind_car_control_limit_0".equals(tag)) {
          return new ActivityBindCarControlLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_control_limit is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_bind_car_detail_0".equals(tag)) {
          return new ActivityBindCarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_detail is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_bind_car_erro_ble_search_0".equals(tag)) {
          return new ActivityBindCarErroBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_erro_ble_search is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_bind_car_erro_limit_0".equals(tag)) {
          return new ActivityBindCarErroLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_erro_limit is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_bind_car_select_0".equals(tag)) {
          return new ActivityBindCarSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_select is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_bind_hand_write_car_0".equals(tag)) {
          return new ActivityBindHandWriteCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_hand_write_car is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_bind_hand_write_imei_0".equals(tag)) {
          return new ActivityBindHandWriteImeiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_hand_write_imei is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_bind_help_hand_write_0".equals(tag)) {
          return new ActivityBindHelpHandWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_help_hand_write is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_bind_help_scan_code_0".equals(tag)) {
          return new ActivityBindHelpScanCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_help_scan_code is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_bind_help_show_0".equals(tag)) {
          return new ActivityBindHelpShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_help_show is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_bind_new_phone_0".equals(tag)) {
          return new ActivityBindNewPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_new_phone is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_bind_store_0".equals(tag)) {
          return new ActivityBindStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_store is invalid. Received: " + tag);
      }
      // The activity_binding_car_* layouts come after every activity_bind_* layout (cases 27 to
      // 39). At the fifth character of that word, '_' sorts before 'i'.
      case  40: {
        if ("layout/activity_binding_car_fail_0".equals(tag)) {
          return new ActivityBindingCarFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_car_fail is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_binding_car_success_0".equals(tag)) {
          return new ActivityBindingCarSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_car_success is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_ble_choose_bind_0".equals(tag)) {
          return new ActivityBleChooseBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_choose_bind is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_ble_map_location_0".equals(tag)) {
          return new ActivityBleMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_map_location is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_ble_scan_0".equals(tag)) {
          return new ActivityBleScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_scan is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_ble_unconnect_0".equals(tag)) {
          return new ActivityBleUnconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_unconnect is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_bluetooth_list_0".equals(tag)) {
          return new ActivityBluetoothListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_list is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_bluetooth_search_0".equals(tag)) {
          return new ActivityBluetoothSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_search is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_bluetooth_unsearch_0".equals(tag)) {
          return new ActivityBluetoothUnsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_unsearch is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      // activity_browser_light extends the name activity_browser (case 49), and only the exact tag
      // selects this binding. This is the highest id this method handles.
      case  50: {
        if ("layout/activity_browser_light_0".equals(tag)) {
          return new ActivityBrowserLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser_light is invalid. Received: " + tag);
      }
    }
    // This line is reached for any id outside 1 to 50, including 0 and negative values. Callers
    // get null rather than an exception for such ids, even when the tag names a layout listed
    // above.
    return null;
  }

  /**
   * Each case ties one id to one tag string and one binding class. All three must change together:
   * if an id is moved or a tag is edited on only one side, the view gets the wrong binding or the
   * exception below.
   */
  // Maps layout ids 51..100 to their generated bindings after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The shown ids follow the ASCII order of the layout names. For example,
    // activity_ev_bike_recharge is 75, ahead of activity_evbike_alt_setting_add_key_adding at 76,
    // because '_' sorts before 'b'. So the ids track the sorted names, not when a screen was
    // added.
    switch(internalId) {
      // Every case reads the same way: compare the tag, construct on a match, otherwise throw.
      // Each case returns or throws, so no case falls through into the next.
      case  51: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // IllegalArgumentException below, never a NullPointerException. The match is exact and
        // case-sensitive, and only the variant with the _0 suffix is accepted.
        if ("layout/activity_car_bind_success_0".equals(tag)) {
          // Each call builds a new binding for the given view. Nothing here caches it, so a second
          // call with the same view yields a second instance.
          return new ActivityCarBindSuccessBindingImpl(component, view);
        }
        // A tag that does not match fails fast here instead of building a binding over a view tree
        // of another shape. String concatenation prints a null tag as "null", so the message also
        // covers a root view with no tag at all.
        throw new IllegalArgumentException("The tag for activity_car_bind_success is invalid. Received: " + tag);
      }
      case  52: {
        // The comparison is an exact equals, not a prefix test. This tag therefore never matches
        // the activity_car_connect_succ root handled at 53, even though one name starts with the
        // other.
        if ("layout/activity_car_connect_0".equals(tag)) {
          return new ActivityCarConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_connect is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_car_connect_succ_0".equals(tag)) {
          return new ActivityCarConnectSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_connect_succ is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_car_un_bind_0".equals(tag)) {
          return new ActivityCarUnBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_un_bind is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_carbinding_info_0".equals(tag)) {
          return new ActivityCarbindingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_carbinding_info is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_carbinding_info_confirm_0".equals(tag)) {
          return new ActivityCarbindingInfoConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_carbinding_info_confirm is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_change_battery_info_0".equals(tag)) {
          return new ActivityChangeBatteryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_battery_info is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_charger_check_0".equals(tag)) {
          return new ActivityChargerCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_check is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_city_list_0".equals(tag)) {
          return new ActivityCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_code_login_0".equals(tag)) {
          return new ActivityCodeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_control_check_limit_0".equals(tag)) {
          return new ActivityControlCheckLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_check_limit is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_control_map_0".equals(tag)) {
          return new ActivityControlMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_map is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_control_quick_edit_0".equals(tag)) {
          return new ActivityControlQuickEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_quick_edit is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_control_search_0".equals(tag)) {
          return new ActivityControlSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_search is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_controller_untie_limit_0".equals(tag)) {
          // activity_controller_untie_limit comes after activity_control_search at 64. The two
          // names first differ at "control_" and "controll", and '_' sorts before 'l'.
          return new ActivityControllerUntieLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_controller_untie_limit is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_correct_loaction_0".equals(tag)) {
          // The layout name, the tag and the class name must match character for character,
          // spelling included. Changing the spelling in one place alone makes this case throw.
          return new ActivityCorrectLoactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_correct_loaction is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_deatil_address_modify_0".equals(tag)) {
          // Like 157, this tag has to keep the layout file's own spelling. The generated class
          // name carries the same spelling.
          return new ActivityDeatilAddressModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deatil_address_modify is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_demo_0".equals(tag)) {
          return new ActivityDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_demo_kt_0".equals(tag)) {
          // activity_demo and activity_demo_kt are separate layouts with separate ids, 68 and 69.
          // Each is accepted only under its own tag.
          return new ActivityDemoKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo_kt is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_device_probing_0".equals(tag)) {
          return new ActivityDeviceProbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_probing is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_device_untie_0".equals(tag)) {
          return new ActivityDeviceUntieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_untie is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_device_untie_evbike_list_0".equals(tag)) {
          return new ActivityDeviceUntieEvbikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_untie_evbike_list is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_electric_fence_0".equals(tag)) {
          return new ActivityElectricFenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electric_fence is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_electric_fence_help_0".equals(tag)) {
          return new ActivityElectricFenceHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electric_fence_help is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_ev_bike_recharge_0".equals(tag)) {
          return new ActivityEvBikeRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ev_bike_recharge is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_evbike_alt_setting_add_key_adding_0".equals(tag)) {
          return new ActivityEvbikeAltSettingAddKeyAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_alt_setting_add_key_adding is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_evbike_beuozb_setting_add_key_adding_0".equals(tag)) {
          return new ActivityEvbikeBeuozbSettingAddKeyAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_beuozb_setting_add_key_adding is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_evbike_beuozb_setting_add_key_ble_adding_0".equals(tag)) {
          return new ActivityEvbikeBeuozbSettingAddKeyBleAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_beuozb_setting_add_key_ble_adding is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_evbike_info_0".equals(tag)) {
          return new ActivityEvbikeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_info is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_evbike_info_detail_0".equals(tag)) {
          // activity_evbike_info_detail is checked apart from activity_evbike_info at 79, since
          // the equals test never lets one tag stand for the other.
          return new ActivityEvbikeInfoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_info_detail is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_evbike_jlfbxw_setting_add_key_adding_0".equals(tag)) {
          return new ActivityEvbikeJlfbxwSettingAddKeyAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_jlfbxw_setting_add_key_adding is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_evbike_jlfbxw_setting_add_key_list_0".equals(tag)) {
          return new ActivityEvbikeJlfbxwSettingAddKeyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_jlfbxw_setting_add_key_list is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_evbike_list_0".equals(tag)) {
          return new ActivityEvbikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_list is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_evbike_msg_deatil_0".equals(tag)) {
          return new ActivityEvbikeMsgDeatilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_msg_deatil is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_evbike_qgj_setting_0".equals(tag)) {
          // The plain qgj_setting layout takes 85, ahead of its four add_key screens at 86..89.
          // This is because a shorter name that is a prefix of the others sorts first.
          return new ActivityEvbikeQgjSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_qgj_setting is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_evbike_qgj_setting_add_key_adding_0".equals(tag)) {
          return new ActivityEvbikeQgjSettingAddKeyAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_qgj_setting_add_key_adding is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_evbike_qgj_setting_add_key_list_0".equals(tag)) {
          return new ActivityEvbikeQgjSettingAddKeyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_qgj_setting_add_key_list is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_evbike_qgj_setting_add_key_remind_0".equals(tag)) {
          return new ActivityEvbikeQgjSettingAddKeyRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_qgj_setting_add_key_remind is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_evbike_qgj_setting_add_key_result_0".equals(tag)) {
          return new ActivityEvbikeQgjSettingAddKeyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_qgj_setting_add_key_result is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_evbike_recharge_record_0".equals(tag)) {
          return new ActivityEvbikeRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_recharge_record is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_evbike_rfjdjt_setting_add_key_adding_0".equals(tag)) {
          return new ActivityEvbikeRfjdjtSettingAddKeyAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_rfjdjt_setting_add_key_adding is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_evbike_setting_anti_slip_slope_tip_0".equals(tag)) {
          return new ActivityEvbikeSettingAntiSlipSlopeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evbike_setting_anti_slip_slope_tip is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_family_list_0".equals(tag)) {
          return new ActivityFamilyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_family_list_revision_0".equals(tag)) {
          return new ActivityFamilyListRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_list_revision is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/activity_family_share_add_0".equals(tag)) {
          return new ActivityFamilyShareAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_share_add is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_family_share_tip_0".equals(tag)) {
          return new ActivityFamilyShareTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_share_tip is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/activity_fault_check_0".equals(tag)) {
          return new ActivityFaultCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fault_check is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/activity_feed_back_commit_0".equals(tag)) {
          return new ActivityFeedBackCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_commit is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/activity_feed_back_detail_0".equals(tag)) {
          // 100 is the last id in this range. A larger id gets no match here and falls through to
          // the null return.
          return new ActivityFeedBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
      }
    }
    // Ids outside 51..100 fall through the switch and return null rather than throwing, so null
    // means the id is not handled here. An exception means the id is handled but the view does not
    // match it. A caller that treats null as a failure would reject ids that belong to another
    // range.
    return null;
  }

  // Maps layout ids to generated binding implementations. It checks the tag for
  // each layout id and returns the matching binding, or null when the id is unknown.
  /**
   * Builds a binding for internal ids 101 through 150 only. Each case block ends in either return
   * or throw, so no case falls through into the next. Every call constructs a new binding object,
   * and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Worked example: id 113 with tag "layout/activity_flow_query_0" yields
    // ActivityFlowQueryBindingImpl. Id 113 with "layout/activity_flow_notice_0" throws, even
    // though that tag is the one case 112 accepts. The id picks the case, and the tag only has to
    // confirm it.
    switch(internalId) {
      case 101: {
        // The comparison puts the literal first, so a null tag reaches the throw below instead of
        // raising NullPointerException. The tag is typed Object, so a tag that is not a String
        // also fails this check and throws. Matching is exact:
        // "layout/activity_feed_back_revision_0" passes, while a different suffix or different
        // letter case does not.
        if ("layout/activity_feed_back_revision_0".equals(tag)) {
          return new ActivityFeedBackRevisionBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as an error, not a miss. It throws here rather
        // than returning null, so a mismatched layout shows up at once instead of as a missing
        // binding. The message names the layout without the "layout/" prefix and "_0" suffix, and
        // it prints "null" when the view carries no tag.
        throw new IllegalArgumentException("The tag for activity_feed_back_revision is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_feed_back_revision_commit_0".equals(tag)) {
          return new ActivityFeedBackRevisionCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_revision_commit is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_feed_back_revision_detail_0".equals(tag)) {
          return new ActivityFeedBackRevisionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_revision_detail is invalid. Received: " + tag);
      }
      case 104: {
        // The tag string, the message and the class name all follow the layout name exactly as it
        // is spelled here. Changing one of them without the others makes this case throw on every
        // inflation, or stops it compiling.
        if ("layout/activity_feed_back_revision_histroy_0".equals(tag)) {
          return new ActivityFeedBackRevisionHistroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_revision_histroy is invalid. Received: " + tag);
      }
      // Ids follow the sorted layout names, with a shorter name placed ahead of the longer names
      // it prefixes. activity_firm_ware_upgrade is 105, and its variants such as _alarm_ble and
      // _all_succ follow at 106 to 111. Each variant checks only its own tag, so none of them
      // accepts the base layout's tag.
      case 105: {
        if ("layout/activity_firm_ware_upgrade_0".equals(tag)) {
          return new ActivityFirmWareUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_firm_ware_upgrade_alarm_ble_0".equals(tag)) {
          return new ActivityFirmWareUpgradeAlarmBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_alarm_ble is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_firm_ware_upgrade_all_succ_0".equals(tag)) {
          return new ActivityFirmWareUpgradeAllSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_all_succ is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_firm_ware_upgrade_c39_0".equals(tag)) {
          return new ActivityFirmWareUpgradeC39BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_c39 is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_firm_ware_upgrade_control_ble_ota_0".equals(tag)) {
          return new ActivityFirmWareUpgradeControlBleOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_control_ble_ota is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_firm_ware_upgrade_control_four_g_ota_0".equals(tag)) {
          return new ActivityFirmWareUpgradeControlFourGOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_control_four_g_ota is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_firm_ware_upgrade_qgj_v3_0".equals(tag)) {
          return new ActivityFirmWareUpgradeQgjV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firm_ware_upgrade_qgj_v3 is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_flow_notice_0".equals(tag)) {
          return new ActivityFlowNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_notice is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_flow_query_0".equals(tag)) {
          return new ActivityFlowQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_query is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/activity_full_screen_browser_0".equals(tag)) {
          return new ActivityFullScreenBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_browser is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_function_settings_0".equals(tag)) {
          return new ActivityFunctionSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_settings is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_garage_0".equals(tag)) {
          return new ActivityGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garage is invalid. Received: " + tag);
      }
      // activity_garage (116) and activity_garage_v2 (117) are separate layouts with separate
      // binding classes. Inflating one under the other's id throws instead of binding the wrong
      // class.
      case 117: {
        if ("layout/activity_garage_v2_0".equals(tag)) {
          return new ActivityGarageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_garage_v2 is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_hand_write_code_0".equals(tag)) {
          return new ActivityHandWriteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hand_write_code is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/activity_home_tl_0".equals(tag)) {
          return new ActivityHomeTlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_tl is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_immediately_feed_back_0".equals(tag)) {
          return new ActivityImmediatelyFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_immediately_feed_back is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_intelligence_control_add_0".equals(tag)) {
          return new ActivityIntelligenceControlAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_add is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_intelligence_control_buy_0".equals(tag)) {
          return new ActivityIntelligenceControlBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_buy is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_intelligence_control_function_0".equals(tag)) {
          return new ActivityIntelligenceControlFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_function is invalid. Received: " + tag);
      }
      // The three search layouts sit at 125, 126 and 127 in name order. Each demands its own full
      // tag, so a shared prefix such as "activity_intelligence_control_search" is never enough to
      // match.
      case 125: {
        if ("layout/activity_intelligence_control_search_0".equals(tag)) {
          return new ActivityIntelligenceControlSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_search is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/activity_intelligence_control_search_before_0".equals(tag)) {
          return new ActivityIntelligenceControlSearchBeforeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_search_before is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_intelligence_control_search_scan_0".equals(tag)) {
          return new ActivityIntelligenceControlSearchScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligence_control_search_scan is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_jlfbxw_more_setting_0".equals(tag)) {
          return new ActivityJlfbxwMoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jlfbxw_more_setting is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/activity_jlfbxw_replace_alarm_0".equals(tag)) {
          return new ActivityJlfbxwReplaceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jlfbxw_replace_alarm is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_jlfbxw_sound_set_0".equals(tag)) {
          return new ActivityJlfbxwSoundSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jlfbxw_sound_set is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_led_effect_list_0".equals(tag)) {
          return new ActivityLedEffectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_led_effect_list is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/activity_led_effect_set_0".equals(tag)) {
          return new ActivityLedEffectSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_led_effect_set is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_light_setting_0".equals(tag)) {
          return new ActivityLightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_setting is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/activity_light_simple_0".equals(tag)) {
          return new ActivityLightSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_simple is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_location_error_0".equals(tag)) {
          return new ActivityLocationErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_error is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_log_off_0".equals(tag)) {
          return new ActivityLogOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/activity_login_on_0".equals(tag)) {
          return new ActivityLoginOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_on is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/activity_login_phone_code_0".equals(tag)) {
          return new ActivityLoginPhoneCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone_code is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/activity_login_third_code_0".equals(tag)) {
          return new ActivityLoginThirdCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_third_code is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/activity_match_car_0".equals(tag)) {
          return new ActivityMatchCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_car is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/activity_message_notification_0".equals(tag)) {
          return new ActivityMessageNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
      }
      // activity_message_notification_old keeps its own id and binding class apart from 141. A
      // view tagged for one and resolved with the other's id throws.
      case 142: {
        if ("layout/activity_message_notification_old_0".equals(tag)) {
          return new ActivityMessageNotificationOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notification_old is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ActivityMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/activity_mine_edit_personal_info_0".equals(tag)) {
          return new ActivityMineEditPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_edit_personal_info is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/activity_mine_evbike_setting_0".equals(tag)) {
          return new ActivityMineEvbikeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_evbike_setting is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/activity_mine_historical_track_0".equals(tag)) {
          return new ActivityMineHistoricalTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_historical_track is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/activity_my_garage_revision_0".equals(tag)) {
          return new ActivityMyGarageRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_garage_revision is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/activity_net_work_recharge_0".equals(tag)) {
          return new ActivityNetWorkRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work_recharge is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/activity_nfc_0".equals(tag)) {
          return new ActivityNfcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nfc is invalid. Received: " + tag);
      }
      // 150 is the top of the range this method handles. A layout id above it gets null from the
      // return below until a matching case is added here.
      case 150: {
        if ("layout/activity_nickname_modify_0".equals(tag)) {
          return new ActivityNicknameModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname_modify is invalid. Received: " + tag);
      }
    }
    // Ids outside 101 to 150, including 0 and negative values, reach this line and get null
    // instead of an exception. Callers therefore see two distinct outcomes: null for an id not
    // handled here, and IllegalArgumentException for a handled id whose tag does not match.
    return null;
  }

  /**
   * Maps a range of layout ids to the generated view-binding implementations,
   * checking each layout tag before creating the matching binding, and returns
   * null for any other id.
   *
   * Builds the binding for one id from 151 to 200 after checking the view's tag. There are three
   * outcomes. When the id and the tag agree, it returns a new binding. When the id is in range but
   * the tag differs, including a null tag, it throws IllegalArgumentException. When the id is
   * outside the range, it returns null, so null is the only result that means the id is not
   * handled here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // There are no break statements because every case ends in a return or a throw. A new case
    // that ended any other way would fall through into the next case and fail that case's tag
    // check instead.
    switch(internalId) {
      // The ids here follow the alphabetical order of the layout names, for example 162
      // activity_qgj_firmware_update and then 163 activity_qgj_firmware_update_ble_v3. An id and
      // its tag literal must be changed together. A mismatched pair still compiles, but every view
      // that reaches that id then throws.
      case 151: {
        // The literal comes first, so a null tag compares as false instead of raising
        // NullPointerException, and it reaches the throw below with "Received: null". The whole
        // string must match, including the "layout/" prefix and the "_0" suffix, so a tag that
        // differs only in either part is rejected too.
        if ("layout/activity_owner_transfer_0".equals(tag)) {
          // Each call builds a new binding from the given component and view. Nothing is cached
          // here, so two calls for the same view return two different objects.
          return new ActivityOwnerTransferBindingImpl(component, view);
        }
        // This is reached only when the id was accepted but the tag did not match. The message
        // repeats the received tag, so a log shows which layout actually arrived under this id.
        throw new IllegalArgumentException("The tag for activity_owner_transfer is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/activity_owner_transfer_detail_0".equals(tag)) {
          return new ActivityOwnerTransferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_owner_transfer_detail is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/activity_perfect_info_0".equals(tag)) {
          return new ActivityPerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/activity_perfect_info_end_0".equals(tag)) {
          return new ActivityPerfectInfoEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info_end is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/activity_perfect_info_more_0".equals(tag)) {
          return new ActivityPerfectInfoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info_more is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/activity_perfect_info_next_0".equals(tag)) {
          return new ActivityPerfectInfoNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info_next is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/activity_personalized_options_0".equals(tag)) {
          return new ActivityPersonalizedOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalized_options is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/activity_phone_change_0".equals(tag)) {
          return new ActivityPhoneChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_change is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/activity_publish_evaluate_0".equals(tag)) {
          return new ActivityPublishEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_evaluate is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/activity_pup_flow_query_0".equals(tag)) {
          return new ActivityPupFlowQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pup_flow_query is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/activity_pwd_notice_0".equals(tag)) {
          return new ActivityPwdNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd_notice is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/activity_qgj_firmware_update_0".equals(tag)) {
          return new ActivityQgjFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_firmware_update is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/activity_qgj_firmware_update_ble_v3_0".equals(tag)) {
          return new ActivityQgjFirmwareUpdateBleV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_firmware_update_ble_v3 is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/activity_qgj_function_set_0".equals(tag)) {
          return new ActivityQgjFunctionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_function_set is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/activity_qgj_nfc_list_0".equals(tag)) {
          return new ActivityQgjNfcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_nfc_list is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/activity_qgj_pwd_set_0".equals(tag)) {
          return new ActivityQgjPwdSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_pwd_set is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/activity_qgj_replace_alarm_0".equals(tag)) {
          return new ActivityQgjReplaceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_replace_alarm is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/activity_qgj_ride_setting_0".equals(tag)) {
          return new ActivityQgjRideSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_ride_setting is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/activity_qgj_search_ble_0".equals(tag)) {
          return new ActivityQgjSearchBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_search_ble is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/activity_qgj_sound_effect_set_0".equals(tag)) {
          return new ActivityQgjSoundEffectSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_sound_effect_set is invalid. Received: " + tag);
      }
      case 171: {
        // 170, 171 and 172 hold three neighbouring sound layouts whose names differ only in
        // "effect" or the "_v2" ending. Swapping two of these ids would throw on the first
        // inflation of either layout.
        if ("layout/activity_qgj_sound_set_0".equals(tag)) {
          return new ActivityQgjSoundSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_sound_set is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/activity_qgj_sound_set_v2_0".equals(tag)) {
          return new ActivityQgjSoundSetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_sound_set_v2 is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/activity_qgj_v2_ride_setting_0".equals(tag)) {
          return new ActivityQgjV2RideSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_v2_ride_setting is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/activity_qgj_v3_replace_alarm_0".equals(tag)) {
          return new ActivityQgjV3ReplaceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qgj_v3_replace_alarm is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/activity_radar_set_0".equals(tag)) {
          return new ActivityRadarSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_radar_set is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/activity_recharge_record_0".equals(tag)) {
          return new ActivityRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
      }
      case 177: {
        // activity_replace_alarm, activity_replace_alarm_no_gps, activity_qgj_replace_alarm and
        // activity_qgj_v3_replace_alarm each have their own id and binding class. equals() does no
        // prefix or partial match, so the tag of one never satisfies the case of another.
        if ("layout/activity_replace_alarm_0".equals(tag)) {
          return new ActivityReplaceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_alarm is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/activity_replace_alarm_no_gps_0".equals(tag)) {
          return new ActivityReplaceAlarmNoGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_alarm_no_gps is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/activity_replace_battery_0".equals(tag)) {
          return new ActivityReplaceBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_battery is invalid. Received: " + tag);
      }
      case 180: {
        // activity_rfjdjt_gps_search comes before activity_rfjdjt_gps_search_before and
        // activity_rfjdjt_gps_search_scan because the shorter name sorts first. A view tagged with
        // one of the longer names that is sent to 180 throws rather than binding as the shorter
        // layout.
        if ("layout/activity_rfjdjt_gps_search_0".equals(tag)) {
          return new ActivityRfjdjtGpsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rfjdjt_gps_search is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/activity_rfjdjt_gps_search_before_0".equals(tag)) {
          return new ActivityRfjdjtGpsSearchBeforeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rfjdjt_gps_search_before is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/activity_rfjdjt_gps_search_scan_0".equals(tag)) {
          return new ActivityRfjdjtGpsSearchScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rfjdjt_gps_search_scan is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/activity_rfjdjt_ride_setting_0".equals(tag)) {
          return new ActivityRfjdjtRideSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rfjdjt_ride_setting is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/activity_rfjdjt_sound_set_0".equals(tag)) {
          return new ActivityRfjdjtSoundSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rfjdjt_sound_set is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/activity_ride_count_0".equals(tag)) {
          return new ActivityRideCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride_count is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/activity_sales_outlets_0".equals(tag)) {
          return new ActivitySalesOutletsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_outlets is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/activity_security_location_0".equals(tag)) {
          return new ActivitySecurityLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security_location is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/activity_service_after_sale_0".equals(tag)) {
          return new ActivityServiceAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_after_sale is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/activity_service_flow_query_0".equals(tag)) {
          return new ActivityServiceFlowQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_flow_query is invalid. Received: " + tag);
      }
      case 190: {
        // activity_setting and activity_setting_revision are separate entries, 190 and 191, with
        // separate binding classes. A tag for one is rejected under the other's id.
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/activity_setting_revision_0".equals(tag)) {
          return new ActivitySettingRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_revision is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/activity_share_detail_0".equals(tag)) {
          return new ActivityShareDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_detail is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/activity_share_succ_0".equals(tag)) {
          return new ActivityShareSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_succ is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/activity_smart_service_renewal_0".equals(tag)) {
          return new ActivitySmartServiceRenewalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_service_renewal is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/activity_sq_manager_0".equals(tag)) {
          return new ActivitySqManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sq_manager is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/activity_store_not_found_0".equals(tag)) {
          return new ActivityStoreNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_not_found is invalid. Received: " + tag);
      }
      case 198: {
        // activity_sys_msg and activity_sys_msg_detail are separate entries, 198 and 199. The
        // shorter name takes the lower id, following the same ordering as the rest of the switch.
        if ("layout/activity_sys_msg_0".equals(tag)) {
          return new ActivitySysMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_msg is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/activity_sys_msg_detail_0".equals(tag)) {
          return new ActivitySysMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_msg_detail is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/activity_temp_check_0".equals(tag)) {
          // 200 is the highest id handled here. An id of 201 or above, like any id below 151,
          // leaves the switch without a match and ends in the null return instead of an exception.
          return new ActivityTempCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp_check is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 151 to 200. Any id inside the range either returns a
    // binding or throws above, so a bad tag can never produce null here.
    return null;
  }

  /**
   * Resolves a binding for a layout root view from an integer layout id plus the tag on that view.
   * This part covers only ids 201 to 250.
   */
  // Maps layout ids 201 through 250 to their binding classes after checking the view's tag.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each id matches at most one case. Any id outside 201 to 250 skips the switch and reaches the
    // final return null. Within the range, a result is never null: it is either a new binding or
    // an exception.
    switch(internalId) {
      // Ids 201 to 250 go up in alphabetical order of layout name, from activity_track_detail to
      // dialog_info_frame, one id per layout with no gaps.
      case 201: {
        // The literal is the receiver of equals, so a null tag gives false rather than a
        // NullPointerException. A root with no tag therefore gets the IllegalArgumentException
        // below.
        if ("layout/activity_track_detail_0".equals(tag)) {
          return new ActivityTrackDetailBindingImpl(component, view);
        }
        // The message names the layout the id expected and shows the tag actually received. For
        // example, id 201 on a view tagged "layout/dialog_agree_0" reports activity_track_detail
        // and that dialog tag.
        throw new IllegalArgumentException("The tag for activity_track_detail is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/activity_track_play_0".equals(tag)) {
          return new ActivityTrackPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_play is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/activity_traffic_query_0".equals(tag)) {
          return new ActivityTrafficQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_traffic_query is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/activity_unlock_mode_0".equals(tag)) {
          return new ActivityUnlockModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_mode is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/activity_user_perfect_info_0".equals(tag)) {
          return new ActivityUserPerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_perfect_info is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/activity_user_perfect_info_more_0".equals(tag)) {
          return new ActivityUserPerfectInfoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_perfect_info_more is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/activity_widget_detail_0".equals(tag)) {
          return new ActivityWidgetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_detail is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/activity_write_id_bind_store_0".equals(tag)) {
          return new ActivityWriteIdBindStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_id_bind_store is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/custom_info_car_location_0".equals(tag)) {
          return new CustomInfoCarLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_info_car_location is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/dialog_add_alarm_control_0".equals(tag)) {
          return new DialogAddAlarmControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_alarm_control is invalid. Received: " + tag);
      }
      case 212: {
        // Matching uses whole-string equality, so id 212 will not accept
        // "layout/dialog_agree_up_0" even though it starts with the same text. That tag belongs to
        // id 213 alone.
        if ("layout/dialog_agree_0".equals(tag)) {
          return new DialogAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/dialog_agree_up_0".equals(tag)) {
          return new DialogAgreeUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree_up is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/dialog_battery_update_tip_0".equals(tag)) {
          return new DialogBatteryUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_update_tip is invalid. Received: " + tag);
      }
      case 215: {
        // The digit belongs to the layout name dialog_bind1, so the full tag is
        // "layout/dialog_bind1_0". Pairing id 215 with "layout/dialog_bind_repeat_0" still throws,
        // even though that tag is valid for id 218.
        if ("layout/dialog_bind1_0".equals(tag)) {
          return new DialogBind1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind1 is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/dialog_bind_car_tips_0".equals(tag)) {
          return new DialogBindCarTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_car_tips is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/dialog_bind_lf_tip_0".equals(tag)) {
          return new DialogBindLfTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_lf_tip is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/dialog_bind_repeat_0".equals(tag)) {
          return new DialogBindRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_repeat is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/dialog_bind_store_check_msg_0".equals(tag)) {
          return new DialogBindStoreCheckMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_store_check_msg is invalid. Received: " + tag);
      }
      case 220: {
        // The spelling "erro" must match the tag exactly. A tag spelled any other way fails this
        // case and throws.
        if ("layout/dialog_bind_store_check_msg_erro_0".equals(tag)) {
          return new DialogBindStoreCheckMsgErroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_store_check_msg_erro is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/dialog_bottom_control_garage_pay_select_0".equals(tag)) {
          return new DialogBottomControlGaragePaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_control_garage_pay_select is invalid. Received: " + tag);
      }
      case 222: {
        // Ids 222 and 223 have tags that differ only by the "un" prefix. Each id accepts only its
        // own spelling, "fimaly" included.
        if ("layout/dialog_bottom_fimaly_invalid_0".equals(tag)) {
          return new DialogBottomFimalyInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_fimaly_invalid is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/dialog_bottom_fimaly_uninvalid_0".equals(tag)) {
          return new DialogBottomFimalyUninvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_fimaly_uninvalid is invalid. Received: " + tag);
      }
      case 224: {
        // The exception thrown on a mismatch is unchecked. Nothing in this method catches it, so
        // it reaches whoever asked for the binding.
        if ("layout/dialog_bottom_three_select_0".equals(tag)) {
          return new DialogBottomThreeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_three_select is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/dialog_change_car_0".equals(tag)) {
          return new DialogChangeCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_car is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/dialog_change_sim_and_activation_0".equals(tag)) {
          return new DialogChangeSimAndActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_sim_and_activation is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/dialog_check_gps_0".equals(tag)) {
          return new DialogCheckGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_gps is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/dialog_check_live_living_0".equals(tag)) {
          return new DialogCheckLiveLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_live_living is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/dialog_check_live_withlive_0".equals(tag)) {
          return new DialogCheckLiveWithliveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_live_withlive is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/dialog_check_version_0".equals(tag)) {
          return new DialogCheckVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_version is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/dialog_comm_0".equals(tag)) {
          return new DialogCommBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/dialog_comm_net_connect_0".equals(tag)) {
          return new DialogCommNetConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_net_connect is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/dialog_comm_two_btn_0".equals(tag)) {
          return new DialogCommTwoBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comm_two_btn is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/dialog_control_battery_pup_0".equals(tag)) {
          return new DialogControlBatteryPupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_battery_pup is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/dialog_control_check_limit_0".equals(tag)) {
          return new DialogControlCheckLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_check_limit is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/dialog_control_limit_pup_0".equals(tag)) {
          return new DialogControlLimitPupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_limit_pup is invalid. Received: " + tag);
      }
      case 237: {
        // Ids 237 and 238 are separate layouts with separate binding classes. A root inflated from
        // the "three" layout cannot be bound through id 237.
        if ("layout/dialog_current_gear_swift_four_0".equals(tag)) {
          return new DialogCurrentGearSwiftFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_current_gear_swift_four is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/dialog_current_gear_swift_three_0".equals(tag)) {
          return new DialogCurrentGearSwiftThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_current_gear_swift_three is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/dialog_cushion_set_0".equals(tag)) {
          return new DialogCushionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cushion_set is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/dialog_energy_recovery_0".equals(tag)) {
          return new DialogEnergyRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_energy_recovery is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/dialog_erro_tip_0".equals(tag)) {
          return new DialogErroTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_erro_tip is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/dialog_exceed_toast_succ_0".equals(tag)) {
          return new DialogExceedToastSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exceed_toast_succ is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/dialog_flowiv_flow_become_due_0".equals(tag)) {
          return new DialogFlowivFlowBecomeDueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flowiv_flow_become_due is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/dialog_flowiv_flow_exceed_0".equals(tag)) {
          return new DialogFlowivFlowExceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flowiv_flow_exceed is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/dialog_gps_check_0".equals(tag)) {
          return new DialogGpsCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gps_check is invalid. Received: " + tag);
      }
      case 246: {
        // The name itself ends in 14, so the tag is "layout/dialog_i_know_content_14_0". Dropping
        // either number makes the check fail.
        if ("layout/dialog_i_know_content_14_0".equals(tag)) {
          return new DialogIKnowContent14BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_i_know_content_14 is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/dialog_i_know_no_title_0".equals(tag)) {
          return new DialogIKnowNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_i_know_no_title is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/dialog_i_know_with_title_0".equals(tag)) {
          return new DialogIKnowWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_i_know_with_title is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/dialog_info_comment_with_num_0".equals(tag)) {
          return new DialogInfoCommentWithNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_comment_with_num is invalid. Received: " + tag);
      }
      case 250: {
        // This is the highest id handled here. An id of 251 or above, or 200 or below, never
        // reaches a tag check.
        if ("layout/dialog_info_frame_0".equals(tag)) {
          return new DialogInfoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_frame is invalid. Received: " + tag);
      }
    }
    // Returning null instead of throwing lets a caller tell an id outside 201 to 250 apart from an
    // id in range that arrived with the wrong tag.
    return null;
  }

  // Picks the binding implementation for layout ids 251 to 300, checks the layout tag, and
  // returns the matching binding, or null when the id is not in that range.
  /**
   * Builds the binding for one layout id in the 251 to 300 block. The tag is the root view's
   * layout tag and must equal the literal for that id. For example, id 260 with tag
   * "layout/dialog_know_tip_0" yields a DialogKnowTipBindingImpl. The component and view go to the
   * binding constructor as given.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case can fall into the next and none needs a
    // break. Ids not listed skip the switch and reach the final return.
    switch(internalId) {
        // The id, the tag literal and the binding class in each case must change together. If an
        // id is paired with another layout's tag, every inflation of that layout fails with the
        // exception below. The ids here run in the same order as the layout names, 251 through 300
        // with no gaps.
        case  251: {
          // The literal is the receiver of equals, so a null tag gives false instead of a
          // NullPointerException. Null then reaches the throw and is reported as "Received: null".
          if ("layout/dialog_info_select_set_address_0".equals(tag)) {
            return new DialogInfoSelectSetAddressBindingImpl(component, view);
          }
          // A known id with the wrong tag is an error and throws. Only an id outside this block
          // returns null, so callers can tell "not mine" apart from "mine but mismatched". The
          // message drops the "layout/" prefix and the "_0" suffix and names the bare layout.
          throw new IllegalArgumentException("The tag for dialog_info_select_set_address is invalid. Received: " + tag);
        }
        case  252: {
          if ("layout/dialog_info_select_set_content_max_0".equals(tag)) {
            return new DialogInfoSelectSetContentMaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_content_max is invalid. Received: " + tag);
        }
        case  253: {
          if ("layout/dialog_info_select_set_date_0".equals(tag)) {
            return new DialogInfoSelectSetDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_date is invalid. Received: " + tag);
        }
        // The match is exact, so "layout/dialog_info_select_set_date_0" does not satisfy this case
        // even though it is a prefix of the expected tag. It throws here and is handled only by id
        // 253.
        case  254: {
          if ("layout/dialog_info_select_set_date_ym_0".equals(tag)) {
            return new DialogInfoSelectSetDateYmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_date_ym is invalid. Received: " + tag);
        }
        case  255: {
          if ("layout/dialog_info_select_set_gender_0".equals(tag)) {
            return new DialogInfoSelectSetGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_gender is invalid. Received: " + tag);
        }
        case  256: {
          if ("layout/dialog_info_select_set_name_0".equals(tag)) {
            return new DialogInfoSelectSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_name is invalid. Received: " + tag);
        }
        // Id 256's tag is a prefix of this one. Each id accepts only its own full string, so the
        // two name dialogs cannot be confused.
        case  257: {
          if ("layout/dialog_info_select_set_name_max_0".equals(tag)) {
            return new DialogInfoSelectSetNameMaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_set_name_max is invalid. Received: " + tag);
        }
        case  258: {
          if ("layout/dialog_info_select_start_end_time_0".equals(tag)) {
            return new DialogInfoSelectStartEndTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_select_start_end_time is invalid. Received: " + tag);
        }
        case  259: {
          if ("layout/dialog_know_erro_tip_0".equals(tag)) {
            return new DialogKnowErroTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_know_erro_tip is invalid. Received: " + tag);
        }
        case  260: {
          if ("layout/dialog_know_tip_0".equals(tag)) {
            return new DialogKnowTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_know_tip is invalid. Received: " + tag);
        }
        case  261: {
          if ("layout/dialog_led_mode_reset_0".equals(tag)) {
            return new DialogLedModeResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_led_mode_reset is invalid. Received: " + tag);
        }
        case  262: {
          if ("layout/dialog_led_mode_set_0".equals(tag)) {
            return new DialogLedModeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_led_mode_set is invalid. Received: " + tag);
        }
        case  263: {
          if ("layout/dialog_loading_qgj_fun_set_pd_0".equals(tag)) {
            return new DialogLoadingQgjFunSetPdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_qgj_fun_set_pd is invalid. Received: " + tag);
        }
        case  264: {
          if ("layout/dialog_loading_tip_0".equals(tag)) {
            return new DialogLoadingTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_tip is invalid. Received: " + tag);
        }
        case  265: {
          if ("layout/dialog_loading_with_no_bg_0".equals(tag)) {
            return new DialogLoadingWithNoBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_with_no_bg is invalid. Received: " + tag);
        }
        case  266: {
          if ("layout/dialog_middle_0".equals(tag)) {
            return new DialogMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_middle is invalid. Received: " + tag);
        }
        case  267: {
          if ("layout/dialog_middle_wechat_0".equals(tag)) {
            return new DialogMiddleWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_middle_wechat is invalid. Received: " + tag);
        }
        case  268: {
          if ("layout/dialog_my_garage_change_evbike_0".equals(tag)) {
            return new DialogMyGarageChangeEvbikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_garage_change_evbike is invalid. Received: " + tag);
        }
        case  269: {
          if ("layout/dialog_my_garage_name_evbike_0".equals(tag)) {
            return new DialogMyGarageNameEvbikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_garage_name_evbike is invalid. Received: " + tag);
        }
        case  270: {
          if ("layout/dialog_nearby_sales_outlets_0".equals(tag)) {
            return new DialogNearbySalesOutletsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nearby_sales_outlets is invalid. Received: " + tag);
        }
        case  271: {
          if ("layout/dialog_net_fail_0".equals(tag)) {
            return new DialogNetFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_fail is invalid. Received: " + tag);
        }
        case  272: {
          if ("layout/dialog_net_succ_0".equals(tag)) {
            return new DialogNetSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_succ is invalid. Received: " + tag);
        }
        // Ids 273, 274 and 275 share the "dialog_net_working_pup" stem. Only the exact suffix ("",
        // "_before", "_scan") chooses the case, and each binding class is tied to its own id.
        case  273: {
          if ("layout/dialog_net_working_pup_0".equals(tag)) {
            return new DialogNetWorkingPupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_working_pup is invalid. Received: " + tag);
        }
        case  274: {
          if ("layout/dialog_net_working_pup_before_0".equals(tag)) {
            return new DialogNetWorkingPupBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_working_pup_before is invalid. Received: " + tag);
        }
        case  275: {
          if ("layout/dialog_net_working_pup_scan_0".equals(tag)) {
            return new DialogNetWorkingPupScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_working_pup_scan is invalid. Received: " + tag);
        }
        case  276: {
          if ("layout/dialog_ota_close_hid_0".equals(tag)) {
            return new DialogOtaCloseHidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ota_close_hid is invalid. Received: " + tag);
        }
        // "dialog_ota_up" and "dialog_ota_update_tip" start with the same text. Exact equality
        // keeps id 277 from taking the update tip's tag.
        case  277: {
          if ("layout/dialog_ota_up_0".equals(tag)) {
            return new DialogOtaUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ota_up is invalid. Received: " + tag);
        }
        case  278: {
          if ("layout/dialog_ota_update_tip_0".equals(tag)) {
            return new DialogOtaUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ota_update_tip is invalid. Received: " + tag);
        }
        case  279: {
          if ("layout/dialog_pay_succ_tip_0".equals(tag)) {
            return new DialogPaySuccTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_succ_tip is invalid. Received: " + tag);
        }
        case  280: {
          if ("layout/dialog_photo_preview_0".equals(tag)) {
            return new DialogPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_preview is invalid. Received: " + tag);
        }
        case  281: {
          if ("layout/dialog_pup_bottom_call_phone_0".equals(tag)) {
            return new DialogPupBottomCallPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_call_phone is invalid. Received: " + tag);
        }
        case  282: {
          if ("layout/dialog_pup_bottom_circle_photo_select_0".equals(tag)) {
            return new DialogPupBottomCirclePhotoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_circle_photo_select is invalid. Received: " + tag);
        }
        case  283: {
          if ("layout/dialog_pup_bottom_jump_map_select_nav_0".equals(tag)) {
            return new DialogPupBottomJumpMapSelectNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_jump_map_select_nav is invalid. Received: " + tag);
        }
        case  284: {
          if ("layout/dialog_pup_bottom_magin_l_r_0".equals(tag)) {
            return new DialogPupBottomMaginLRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_magin_l_r is invalid. Received: " + tag);
        }
        case  285: {
          if ("layout/dialog_pup_bottom_posture_detection_0".equals(tag)) {
            return new DialogPupBottomPostureDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_posture_detection is invalid. Received: " + tag);
        }
        case  286: {
          if ("layout/dialog_pup_bottom_video_change_0".equals(tag)) {
            return new DialogPupBottomVideoChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_video_change is invalid. Received: " + tag);
        }
        // Id 286's tag is a prefix of this one. A view inflated from the hello_close layout but
        // looked up with id 286 throws rather than getting the shorter binding.
        case  287: {
          if ("layout/dialog_pup_bottom_video_change_hello_close_0".equals(tag)) {
            return new DialogPupBottomVideoChangeHelloCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_video_change_hello_close is invalid. Received: " + tag);
        }
        case  288: {
          if ("layout/dialog_pup_bottom_video_rename_0".equals(tag)) {
            return new DialogPupBottomVideoRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_video_rename is invalid. Received: " + tag);
        }
        case  289: {
          if ("layout/dialog_pup_bottom_video_select_0".equals(tag)) {
            return new DialogPupBottomVideoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_video_select is invalid. Received: " + tag);
        }
        // The "_set_to_acc" variant has its own id. A tag of
        // "layout/dialog_pup_bottom_video_select_0" is accepted only by id 289.
        case  290: {
          if ("layout/dialog_pup_bottom_video_select_set_to_acc_0".equals(tag)) {
            return new DialogPupBottomVideoSelectSetToAccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_bottom_video_select_set_to_acc is invalid. Received: " + tag);
        }
        case  291: {
          if ("layout/dialog_pup_customer_bottom_call_0".equals(tag)) {
            return new DialogPupCustomerBottomCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_customer_bottom_call is invalid. Received: " + tag);
        }
        // This is the "_with_qy" form of id 291's layout and has a separate binding class. The two
        // ids must not be swapped.
        case  292: {
          if ("layout/dialog_pup_customer_bottom_call_with_qy_0".equals(tag)) {
            return new DialogPupCustomerBottomCallWithQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_customer_bottom_call_with_qy is invalid. Received: " + tag);
        }
        case  293: {
          if ("layout/dialog_pup_tip_bottom_call_0".equals(tag)) {
            return new DialogPupTipBottomCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pup_tip_bottom_call is invalid. Received: " + tag);
        }
        case  294: {
          if ("layout/dialog_pwd_set_select_0".equals(tag)) {
            return new DialogPwdSetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pwd_set_select is invalid. Received: " + tag);
        }
        case  295: {
          if ("layout/dialog_qgj_add_key_0".equals(tag)) {
            return new DialogQgjAddKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_add_key is invalid. Received: " + tag);
        }
        // The delete-tip dialog extends id 295's name. Exact matching keeps each key dialog on its
        // own binding.
        case  296: {
          if ("layout/dialog_qgj_add_key_del_tip_0".equals(tag)) {
            return new DialogQgjAddKeyDelTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_add_key_del_tip is invalid. Received: " + tag);
        }
        case  297: {
          if ("layout/dialog_qgj_ble_connect_erro_0".equals(tag)) {
            return new DialogQgjBleConnectErroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_ble_connect_erro is invalid. Received: " + tag);
        }
        case  298: {
          if ("layout/dialog_qgj_ble_lock_time_0".equals(tag)) {
            return new DialogQgjBleLockTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_ble_lock_time is invalid. Received: " + tag);
        }
        case  299: {
          if ("layout/dialog_qgj_ble_un_bind_0".equals(tag)) {
            return new DialogQgjBleUnBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_ble_un_bind is invalid. Received: " + tag);
        }
        // This is the top of the block. A layout given id 301 or higher is not handled here and
        // falls through to the null return.
        case  300: {
          if ("layout/dialog_qgj_ble_un_bind_with_vail_code_0".equals(tag)) {
            return new DialogQgjBleUnBindWithVailCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qgj_ble_un_bind_with_vail_code is invalid. Received: " + tag);
        }
    }
    // Null means the id is outside 251 to 300; it does not mean a tag mismatch, which throws
    // above. Callers must treat null as "look elsewhere", not as a binding.
    return null;
  }

  /**
   * Resolves a layout id, together with the tag on that layout's inflated root view, into the
   * matching binding class. Each case ties one id to one exact tag string and one binding class. All
   * three must stay in step: the id chooses the case and the tag only confirms it.
   */
  // Maps layout ids 301-350 to their generated dialog and fragment bindings, checking each
  // view's layout tag; unknown ids yield null.
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. An id outside
    // 301-350 matches no case and skips the switch entirely. A new layout needs its own case
    // number, because a repeated case label does not compile.
    switch(localizedLayoutId) {
      case  301: {
        // The string literal calls equals, so a null tag does not raise a NullPointerException. It
        // fails the match and reaches the throw below, with "Received: null" in the message. The
        // test is exact equality, not a prefix test. For example, id 305 with tag
        // "layout/dialog_qgj_nfc_add_0" builds DialogQgjNfcAddBindingImpl. The same id with
        // "layout/dialog_qgj_nfc_add_delete_0" throws, even though that tag is the valid one for
        // 306.
        if ("layout/dialog_qgj_connect_car_0".equals(tag)) {
          return new DialogQgjConnectCarBindingImpl(component, view);
        }
        // A known id with a wrong tag is a hard error rather than a null result. This lets a
        // caller tell an id outside this range (null) from a view whose tag disagrees with the id
        // it was bound under. The message includes the received tag, which shows what the view was
        // actually tagged with.
        throw new IllegalArgumentException("The tag for dialog_qgj_connect_car is invalid. Received: " + tag);
      }
      case  302: {
        // Every tag here ends in _0, and each case accepts only that form. A view tagged with the
        // same layout name but any other suffix throws.
        if ("layout/dialog_qgj_device_connect_erro_0".equals(tag)) {
          return new DialogQgjDeviceConnectErroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_device_connect_erro is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/dialog_qgj_firmware_update_succ_tip_0".equals(tag)) {
          return new DialogQgjFirmwareUpdateSuccTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_firmware_update_succ_tip is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/dialog_qgj_firmware_update_tip_0".equals(tag)) {
          return new DialogQgjFirmwareUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_firmware_update_tip is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/dialog_qgj_nfc_add_0".equals(tag)) {
          return new DialogQgjNfcAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_nfc_add is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/dialog_qgj_nfc_add_delete_0".equals(tag)) {
          return new DialogQgjNfcAddDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_nfc_add_delete is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/dialog_qgj_nfc_add_rename_0".equals(tag)) {
          return new DialogQgjNfcAddRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_nfc_add_rename is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/dialog_qgj_nfc_force_0".equals(tag)) {
          return new DialogQgjNfcForceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qgj_nfc_force is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/dialog_rating_appx_0".equals(tag)) {
          return new DialogRatingAppxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_appx is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/dialog_return_car_0".equals(tag)) {
          return new DialogReturnCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_car is invalid. Received: " + tag);
      }
      case  311: {
        // Three neighbouring layouts start with dialog_scan_tip. Only this exact tag is accepted
        // for 311, so the tags of 312 and 313 fall to the throw under this id.
        if ("layout/dialog_scan_tip_0".equals(tag)) {
          return new DialogScanTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_tip is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/dialog_scan_tip_bind_store_0".equals(tag)) {
          return new DialogScanTipBindStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_tip_bind_store is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/dialog_scan_tip_imei_0".equals(tag)) {
          return new DialogScanTipImeiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_tip_imei is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/dialog_sensitive_set_0".equals(tag)) {
          return new DialogSensitiveSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sensitive_set is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/dialog_service_home_problem_0".equals(tag)) {
          return new DialogServiceHomeProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_home_problem is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/dialog_share_detail_unregister_0".equals(tag)) {
          return new DialogShareDetailUnregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_detail_unregister is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/dialog_share_family_lose_click_pup_0".equals(tag)) {
          return new DialogShareFamilyLoseClickPupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_family_lose_click_pup is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/dialog_share_family_take_click_pup_0".equals(tag)) {
          return new DialogShareFamilyTakeClickPupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_family_take_click_pup is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/dialog_share_pup_0".equals(tag)) {
          return new DialogSharePupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_pup is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/dialog_sim_erro_out_0".equals(tag)) {
          return new DialogSimErroOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sim_erro_out is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/dialog_sim_erro_stop_0".equals(tag)) {
          return new DialogSimErroStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sim_erro_stop is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/dialog_smart_service_renewal_pay_select_0".equals(tag)) {
          return new DialogSmartServiceRenewalPaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smart_service_renewal_pay_select is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/dialog_soft_hard_start_0".equals(tag)) {
          return new DialogSoftHardStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_soft_hard_start is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/dialog_sound_volume_set_0".equals(tag)) {
          return new DialogSoundVolumeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sound_volume_set is invalid. Received: " + tag);
      }
      case  326: {
        // Ids 326 and 327 differ only by the _four suffix. Passing either id with the other's tag
        // throws, so the two binding classes are never swapped by tag alone.
        if ("layout/dialog_speed_switch_0".equals(tag)) {
          return new DialogSpeedSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_switch is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/dialog_speed_switch_four_0".equals(tag)) {
          return new DialogSpeedSwitchFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_switch_four is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/dialog_succ_tip_0".equals(tag)) {
          return new DialogSuccTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_succ_tip is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/dialog_temlpe_set_0".equals(tag)) {
          return new DialogTemlpeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_temlpe_set is invalid. Received: " + tag);
      }
      case  330: {
        // Ids 329 and 330 differ only by _v2. The same exact-match rule keeps a view tagged for
        // one from being bound under the other's id.
        if ("layout/dialog_temlpe_set_v2_0".equals(tag)) {
          return new DialogTemlpeSetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_temlpe_set_v2 is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/dialog_tips_bind_0".equals(tag)) {
          return new DialogTipsBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips_bind is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/dialog_tips_intelligence_0".equals(tag)) {
          return new DialogTipsIntelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips_intelligence is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/dialog_toast_0".equals(tag)) {
          return new DialogToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/dialog_toast_succ_0".equals(tag)) {
          return new DialogToastSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toast_succ is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/dialog_track_share_0".equals(tag)) {
          return new DialogTrackShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_track_share is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/dialog_uncontrol_become_due_0".equals(tag)) {
          return new DialogUncontrolBecomeDueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uncontrol_become_due is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/dialog_uncontrol_to_intelligence_0".equals(tag)) {
          return new DialogUncontrolToIntelligenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uncontrol_to_intelligence is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/dialog_version_upgrade_0".equals(tag)) {
          return new DialogVersionUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_upgrade is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/dialog_widget_layout_0".equals(tag)) {
          return new DialogWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_widget_layout is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/fragment_add_nfc_0".equals(tag)) {
          return new FragmentAddNfcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_nfc is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/fragment_app_comm_double_dialog_0".equals(tag)) {
          return new FragmentAppCommDoubleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_comm_double_dialog is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/fragment_app_comm_single_dialog_0".equals(tag)) {
          return new FragmentAppCommSingleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_comm_single_dialog is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/fragment_battery_cycle_help_0".equals(tag)) {
          return new FragmentBatteryCycleHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_cycle_help is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/fragment_battery_score_help_0".equals(tag)) {
          return new FragmentBatteryScoreHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_score_help is invalid. Received: " + tag);
      }
      case  345: {
        // Ids 345-349 all start with fragment_car_msg_revision, and several names extend a shorter
        // one in the group. Exact equality keeps them apart. For example, the tag for 347
        // (firmware_c39) under id 346 (firmware) throws instead of binding.
        if ("layout/fragment_car_msg_revision_0".equals(tag)) {
          return new FragmentCarMsgRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_msg_revision is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/fragment_car_msg_revision_firmware_0".equals(tag)) {
          return new FragmentCarMsgRevisionFirmwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_msg_revision_firmware is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/fragment_car_msg_revision_firmware_c39_0".equals(tag)) {
          return new FragmentCarMsgRevisionFirmwareC39BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_msg_revision_firmware_c39 is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/fragment_car_msg_revision_firmware_qgj_v3_0".equals(tag)) {
          return new FragmentCarMsgRevisionFirmwareQgjV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_msg_revision_firmware_qgj_v3 is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/fragment_car_msg_revision_product_0".equals(tag)) {
          return new FragmentCarMsgRevisionProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_msg_revision_product is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/fragment_circle_0".equals(tag)) {
          return new FragmentCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
      }
    }
    // Only ids outside 301-350 reach this line, because every matched case returns or throws
    // first. The null tells the caller that this range does not cover the id.
    return null;
  }

  /**
   * Maps a layout id and the root view's tag to the generated binding for that layout. Ids 351 to
   * 400 are one contiguous block of 50 layouts (400 - 351 + 1 = 50). Each id pairs with one tag and
   * one class, and the class name follows the layout name: fragment_control_garage_evbike_info
   * becomes FragmentControlGarageEvbikeInfoBindingImpl.
   *
   * Maps layout ids 351 to 400 to their binding implementation classes, checking the
   * view's layout tag before construction. Returns null for ids outside this range.
   */
  private final ViewDataBinding internalGetViewDataBinding7(
      final DataBindingComponent component, final View view, final int internalId,
      final Object tag) {
    // Every case is a block that ends in either a return or a throw, so control never falls
    // through to the next id. A new case must keep that shape. Otherwise a tag mismatch would drop
    // into the neighbouring case's check and throw with the wrong layout name.
    switch(internalId) {
        // Id 351 is the first id this method accepts. Anything lower reaches the final return null
        // without a tag check.
        case 351: {
          // The string literal is the receiver of equals, so a null tag compares false instead of
          // throwing a NullPointerException. A view with no tag therefore gets the
          // IllegalArgumentException below, and the message ends in "Received: null". The match is
          // exact, so the tag must be exactly "layout/", then the layout name, then "_0". Any
          // other spelling is rejected.
          if ("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          // A mismatched tag throws rather than returning null. This keeps "known id, wrong view"
          // separate from "id not handled here", which is the only case that yields null. The
          // message carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case 352: {
          if ("layout/fragment_control_garage_evbike_info_0".equals(tag)) {
            return new FragmentControlGarageEvbikeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_garage_evbike_info is invalid. Received: " + tag);
        }
        case 353: {
          if ("layout/fragment_control_garage_flow_info_0".equals(tag)) {
            return new FragmentControlGarageFlowInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_garage_flow_info is invalid. Received: " + tag);
        }
        case 354: {
          if ("layout/fragment_control_garage_insurance_info_0".equals(tag)) {
            return new FragmentControlGarageInsuranceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_garage_insurance_info is invalid. Received: " + tag);
        }
        case 355: {
          if ("layout/fragment_evbike_alt_setting_0".equals(tag)) {
            return new FragmentEvbikeAltSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_alt_setting is invalid. Received: " + tag);
        }
        case 356: {
          if ("layout/fragment_evbike_alt_setting_add_key_list_0".equals(tag)) {
            return new FragmentEvbikeAltSettingAddKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_alt_setting_add_key_list is invalid. Received: " + tag);
        }
        case 357: {
          if ("layout/fragment_evbike_beuozb_setting_0".equals(tag)) {
            return new FragmentEvbikeBeuozbSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_beuozb_setting is invalid. Received: " + tag);
        }
        case 358: {
          if ("layout/fragment_evbike_beuozb_setting_add_key_ble_list_0".equals(tag)) {
            return new FragmentEvbikeBeuozbSettingAddKeyBleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_beuozb_setting_add_key_ble_list is invalid. Received: " + tag);
        }
        case 359: {
          if ("layout/fragment_evbike_beuozb_setting_add_key_list_0".equals(tag)) {
            return new FragmentEvbikeBeuozbSettingAddKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_beuozb_setting_add_key_list is invalid. Received: " + tag);
        }
        case 360: {
          if ("layout/fragment_evbike_detail_car_msg_0".equals(tag)) {
            return new FragmentEvbikeDetailCarMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_detail_car_msg is invalid. Received: " + tag);
        }
        // Cases 361 and 362 differ only by the "_v2" part of the tag. Because the check is exact
        // equality and not a prefix test, a view tagged
        // "layout/fragment_evbike_detail_follow_msg_v2_0" never matches 361 and always gets the V2
        // class. Each binding class expects its own layout.
        case 361: {
          if ("layout/fragment_evbike_detail_follow_msg_0".equals(tag)) {
            return new FragmentEvbikeDetailFollowMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_detail_follow_msg is invalid. Received: " + tag);
        }
        case 362: {
          if ("layout/fragment_evbike_detail_follow_msg_v2_0".equals(tag)) {
            return new FragmentEvbikeDetailFollowMsgV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_detail_follow_msg_v2 is invalid. Received: " + tag);
        }
        case 363: {
          if ("layout/fragment_evbike_detail_insure_msg_0".equals(tag)) {
            return new FragmentEvbikeDetailInsureMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_detail_insure_msg is invalid. Received: " + tag);
        }
        case 364: {
          if ("layout/fragment_evbike_jlfbxw_setting_0".equals(tag)) {
            return new FragmentEvbikeJlfbxwSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_jlfbxw_setting is invalid. Received: " + tag);
        }
        case 365: {
          if ("layout/fragment_evbike_rfjdjt_setting_0".equals(tag)) {
            return new FragmentEvbikeRfjdjtSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_rfjdjt_setting is invalid. Received: " + tag);
        }
        case 366: {
          if ("layout/fragment_evbike_rfjdjt_setting_add_key_list_0".equals(tag)) {
            return new FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evbike_rfjdjt_setting_add_key_list is invalid. Received: " + tag);
        }
        case 367: {
          if ("layout/fragment_factory_nfc_0".equals(tag)) {
            return new FragmentFactoryNfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_factory_nfc is invalid. Received: " + tag);
        }
        case 368: {
          if ("layout/fragment_feed_back_content_0".equals(tag)) {
            return new FragmentFeedBackContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back_content is invalid. Received: " + tag);
        }
        case 369: {
          if ("layout/fragment_message_notification_evbike_0".equals(tag)) {
            return new FragmentMessageNotificationEvbikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_notification_evbike is invalid. Received: " + tag);
        }
        case 370: {
          if ("layout/fragment_message_notification_system_0".equals(tag)) {
            return new FragmentMessageNotificationSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_notification_system is invalid. Received: " + tag);
        }
        case 371: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case 372: {
          if ("layout/fragment_nfc_add_0".equals(tag)) {
            return new FragmentNfcAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_add is invalid. Received: " + tag);
        }
        case 373: {
          if ("layout/fragment_nfc_init_0".equals(tag)) {
            return new FragmentNfcInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_init is invalid. Received: " + tag);
        }
        // The layout name is spelled "ownner" in the id, the tag, the message and the class name
        // alike. Renaming it in one place only would make this case throw for every view.
        case 374: {
          if ("layout/fragment_ownner_0".equals(tag)) {
            return new FragmentOwnnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ownner is invalid. Received: " + tag);
        }
        case 375: {
          if ("layout/fragment_sales_dialog_0".equals(tag)) {
            return new FragmentSalesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_dialog is invalid. Received: " + tag);
        }
        case 376: {
          if ("layout/fragment_sens_help_0".equals(tag)) {
            return new FragmentSensHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sens_help is invalid. Received: " + tag);
        }
        case 377: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case 378: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case 379: {
          if ("layout/fragment_uncontrol_0".equals(tag)) {
            return new FragmentUncontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uncontrol is invalid. Received: " + tag);
        }
        // Id 380 is the only one in this block whose layout name starts with neither "fragment_"
        // nor "item_". The tag still follows the same "layout/<name>_0" form.
        case 380: {
          if ("layout/google_map_0".equals(tag)) {
            return new GoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for google_map is invalid. Received: " + tag);
        }
        case 381: {
          if ("layout/item_add_photo_view_0".equals(tag)) {
            return new ItemAddPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_photo_view is invalid. Received: " + tag);
        }
        // Cases 382 and 383 share the prefix "item_battery_info_c39". The exact comparison keeps
        // "item_battery_info_c39u_0" away from the c39 case, and each resolves to its own class.
        case 382: {
          if ("layout/item_battery_info_c39_0".equals(tag)) {
            return new ItemBatteryInfoC39BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info_c39 is invalid. Received: " + tag);
        }
        case 383: {
          if ("layout/item_battery_info_c39u_0".equals(tag)) {
            return new ItemBatteryInfoC39uBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info_c39u is invalid. Received: " + tag);
        }
        // Cases 384 to 386 form another family that shares a prefix: "item_beuozb_gps_search",
        // then that name plus "_before" and "_scan". Here too only the whole tag selects the
        // class, so reordering these cases does not change which one matches.
        case 384: {
          if ("layout/item_beuozb_gps_search_0".equals(tag)) {
            return new ItemBeuozbGpsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beuozb_gps_search is invalid. Received: " + tag);
        }
        case 385: {
          if ("layout/item_beuozb_gps_search_before_0".equals(tag)) {
            return new ItemBeuozbGpsSearchBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beuozb_gps_search_before is invalid. Received: " + tag);
        }
        case 386: {
          if ("layout/item_beuozb_gps_search_scan_0".equals(tag)) {
            return new ItemBeuozbGpsSearchScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beuozb_gps_search_scan is invalid. Received: " + tag);
        }
        case 387: {
          if ("layout/item_bind_car_search_device_0".equals(tag)) {
            return new ItemBindCarSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_car_search_device is invalid. Received: " + tag);
        }
        case 388: {
          if ("layout/item_bind_help_0".equals(tag)) {
            return new ItemBindHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_help is invalid. Received: " + tag);
        }
        case 389: {
          if ("layout/item_ble_choose_0".equals(tag)) {
            return new ItemBleChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_choose is invalid. Received: " + tag);
        }
        case 390: {
          if ("layout/item_blue_tooth_list_0".equals(tag)) {
            return new ItemBlueToothListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blue_tooth_list is invalid. Received: " + tag);
        }
        // Ids 391 to 393 are three separate row layouts for the city list: basic, btn and letter.
        // A view inflated from one of them is rejected by the other two cases.
        case 391: {
          if ("layout/item_city_list_basic_0".equals(tag)) {
            return new ItemCityListBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_list_basic is invalid. Received: " + tag);
        }
        case 392: {
          if ("layout/item_city_list_btn_0".equals(tag)) {
            return new ItemCityListBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_list_btn is invalid. Received: " + tag);
        }
        case 393: {
          if ("layout/item_city_list_letter_0".equals(tag)) {
            return new ItemCityListLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_list_letter is invalid. Received: " + tag);
        }
        case 394: {
          if ("layout/item_control_garage_flow_fragment_0".equals(tag)) {
            return new ItemControlGarageFlowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_garage_flow_fragment is invalid. Received: " + tag);
        }
        case 395: {
          if ("layout/item_control_search_address_0".equals(tag)) {
            return new ItemControlSearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_search_address is invalid. Received: " + tag);
        }
        case 396: {
          if ("layout/item_control_search_search_0".equals(tag)) {
            return new ItemControlSearchSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_search_search is invalid. Received: " + tag);
        }
        case 397: {
          if ("layout/item_control_unbind_car_0".equals(tag)) {
            return new ItemControlUnbindCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_unbind_car is invalid. Received: " + tag);
        }
        case 398: {
          if ("layout/item_device_untie_evbike_list_0".equals(tag)) {
            return new ItemDeviceUntieEvbikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_untie_evbike_list is invalid. Received: " + tag);
        }
        // Cases 399 and 400 differ only by "_ble" in the middle of the name. The exact comparison
        // tells them apart regardless of their order in the switch.
        case 399: {
          if ("layout/item_evbike_qgj_set_add_key_ble_list_0".equals(tag)) {
            return new ItemEvbikeQgjSetAddKeyBleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evbike_qgj_set_add_key_ble_list is invalid. Received: " + tag);
        }
        // Id 400 is the last id this method accepts. Anything higher reaches the final return
        // null.
        case 400: {
          if ("layout/item_evbike_qgj_set_add_key_list_0".equals(tag)) {
            return new ItemEvbikeQgjSetAddKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evbike_qgj_set_add_key_list is invalid. Received: " + tag);
        }
    }
    // Null is reached only when internalId is outside 351 to 400, since every id inside the range
    // either returns a binding or throws. A caller that gets null knows this method did not handle
    // the id, not that the view's tag was wrong.
    return null;
  }

  /**
   * Maps the layout ids 401 through 450 to their generated binding classes. Every id here pairs with
   * exactly one tag string and one binding class, and all three must change together.
   */
  // Picks the binding for layout ids 401 through 450 after checking the view tag.
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case compares the tag with a string literal on the left, so a null tag gives false
    // rather than a NullPointerException. The null then falls through to the throw, and its
    // message reads "Received: null".
    switch(internalId) {
      // Each tag has the form "layout/" + layout name + "_0", and only that exact "_0" form is
      // accepted. Any other suffix on the same layout name still throws.
      case  401: {
        if ("layout/item_evbike_recharge_fragment_0".equals(tag)) {
          return new ItemEvbikeRechargeFragmentBindingImpl(component, view);
        }
        // A mismatched tag throws instead of returning null, so a view inflated from another
        // layout fails here rather than being bound to the wrong class. The message names the
        // layout without the "layout/" prefix and the "_0" suffix; for example, it shows
        // item_evbike_recharge_fragment, not the full tag.
        throw new IllegalArgumentException("The tag for item_evbike_recharge_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/item_evbike_recharge_record_0".equals(tag)) {
          return new ItemEvbikeRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_evbike_recharge_record is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/item_feed_back_0".equals(tag)) {
          return new ItemFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back is invalid. Received: " + tag);
      }
      // The match is exact. "layout/item_feed_back_0" and "layout/item_feed_back_detail_0" share
      // the item_feed_back stem, so a prefix or contains test would send one layout's view to the
      // other's binding.
      case  404: {
        if ("layout/item_feed_back_detail_0".equals(tag)) {
          return new ItemFeedBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_detail is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/item_feed_back_detail_reply_content_0".equals(tag)) {
          return new ItemFeedBackDetailReplyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_detail_reply_content is invalid. Received: " + tag);
      }
      case  406: {
        // The tag spells "histroy", and so do the class name and the message. The string must stay
        // identical to the layout name, spelling included, or this case always throws.
        if ("layout/item_feed_back_histroy_revision_0".equals(tag)) {
          return new ItemFeedBackHistroyRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_histroy_revision is invalid. Received: " + tag);
      }
      // Cases 407 and 408 pair item_feed_back_revision_detail with the same name plus "_msg". The
      // exact equals is what separates them.
      case  407: {
        if ("layout/item_feed_back_revision_detail_0".equals(tag)) {
          return new ItemFeedBackRevisionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_revision_detail is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/item_feed_back_revision_detail_msg_0".equals(tag)) {
          return new ItemFeedBackRevisionDetailMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_revision_detail_msg is invalid. Received: " + tag);
      }
      // Cases 409 and 410 differ only by the "_revision" ending. This is the same exact-match need
      // as 403 and 404, and each string must keep its own id.
      case  409: {
        if ("layout/item_feed_back_type_btn_0".equals(tag)) {
          return new ItemFeedBackTypeBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_type_btn is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/item_feed_back_type_btn_revision_0".equals(tag)) {
          return new ItemFeedBackTypeBtnRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back_type_btn_revision is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/item_garage_car_0".equals(tag)) {
          return new ItemGarageCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_garage_car is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/item_garage_v2_0".equals(tag)) {
          return new ItemGarageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_garage_v2 is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/item_guide_page_0".equals(tag)) {
          return new ItemGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_page is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/item_info_channel_0".equals(tag)) {
          return new ItemInfoChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_channel is invalid. Received: " + tag);
      }
      // Ids 414, 415 and 416 are three layouts built on item_info_channel. Each accepts only its
      // own full tag, so a view tagged "layout/item_info_channel_0" arriving with id 415 throws.
      case  415: {
        if ("layout/item_info_channel_dict_0".equals(tag)) {
          return new ItemInfoChannelDictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_channel_dict is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/item_info_channel_v3_0".equals(tag)) {
          return new ItemInfoChannelV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_channel_v3 is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/item_info_more_follow_0".equals(tag)) {
          return new ItemInfoMoreFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_more_follow is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/item_info_more_follow_use_0".equals(tag)) {
          return new ItemInfoMoreFollowUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_more_follow_use is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/item_intelligence_control_search_0".equals(tag)) {
          return new ItemIntelligenceControlSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intelligence_control_search is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/item_led_mode_0".equals(tag)) {
          return new ItemLedModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_led_mode is invalid. Received: " + tag);
      }
      // Here item_led_mode_item extends the name of item_led_mode at id 420. Swapping the two
      // strings would construct the wrong binding class, and it would do so without an error,
      // because both tags are valid.
      case  421: {
        if ("layout/item_led_mode_item_0".equals(tag)) {
          return new ItemLedModeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_led_mode_item is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/item_led_setting_channel_0".equals(tag)) {
          return new ItemLedSettingChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_led_setting_channel is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/item_led_setting_tag_0".equals(tag)) {
          return new ItemLedSettingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_led_setting_tag is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/item_message_notification_evbike_msg_0".equals(tag)) {
          return new ItemMessageNotificationEvbikeMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notification_evbike_msg is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/item_message_notification_msg_0".equals(tag)) {
          return new ItemMessageNotificationMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notification_msg is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/item_message_notification_system_msg_0".equals(tag)) {
          return new ItemMessageNotificationSystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notification_system_msg is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/item_mine_family_evbike_list_0".equals(tag)) {
          return new ItemMineFamilyEvbikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_family_evbike_list is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/item_mine_family_list_0".equals(tag)) {
          return new ItemMineFamilyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_family_list is invalid. Received: " + tag);
      }
      // Ids 428 and 429 separate item_mine_family_list from its "_revision" form. Both bindings
      // use the same constructor shape, so only the tag check keeps them apart.
      case  429: {
        if ("layout/item_mine_family_list_revision_0".equals(tag)) {
          return new ItemMineFamilyListRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_family_list_revision is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/item_mine_historical_track_0".equals(tag)) {
          return new ItemMineHistoricalTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_historical_track is invalid. Received: " + tag);
      }
      // Ids 430 and 431 are item_mine_historical_track and the same name plus "_item". Each must
      // stay paired with its own binding class.
      case  431: {
        if ("layout/item_mine_historical_track_item_0".equals(tag)) {
          return new ItemMineHistoricalTrackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_historical_track_item is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/item_my_garage_revision_0".equals(tag)) {
          return new ItemMyGarageRevisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_garage_revision is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/item_net_work_recharge_fragment_0".equals(tag)) {
          return new ItemNetWorkRechargeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_work_recharge_fragment is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/item_nfc_add_0".equals(tag)) {
          return new ItemNfcAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nfc_add is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/item_nfc_factory_0".equals(tag)) {
          return new ItemNfcFactoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nfc_factory is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/item_owner_transfer_evbike_0".equals(tag)) {
          return new ItemOwnerTransferEvbikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_transfer_evbike is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/item_photo_view_0".equals(tag)) {
          return new ItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/item_qgj_nfc_add_0".equals(tag)) {
          return new ItemQgjNfcAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_nfc_add is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/item_qgj_nfc_init_0".equals(tag)) {
          return new ItemQgjNfcInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_nfc_init is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/item_qgj_search_device_0".equals(tag)) {
          return new ItemQgjSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_search_device is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/item_qgj_sound_effect_change_0".equals(tag)) {
          return new ItemQgjSoundEffectChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_sound_effect_change is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/item_qgj_sound_effect_set_0".equals(tag)) {
          return new ItemQgjSoundEffectSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_sound_effect_set is invalid. Received: " + tag);
      }
      // The tag item_qgj_sound_effect_set_view at 443 extends item_qgj_sound_effect_set at 442.
      // Keep the "_view" ending on the id whose class name also ends in SetView.
      case  443: {
        if ("layout/item_qgj_sound_effect_set_view_0".equals(tag)) {
          return new ItemQgjSoundEffectSetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_sound_effect_set_view is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/item_qgj_sound_volume_set_view_0".equals(tag)) {
          return new ItemQgjSoundVolumeSetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qgj_sound_volume_set_view is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/item_rating_tag_0".equals(tag)) {
          return new ItemRatingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_tag is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/item_recharge_record_0".equals(tag)) {
          return new ItemRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/item_replace_alarm_device_0".equals(tag)) {
          return new ItemReplaceAlarmDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replace_alarm_device is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/item_sales_outlets_0".equals(tag)) {
          return new ItemSalesOutletsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sales_outlets is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/item_smart_service_renewal_0".equals(tag)) {
          return new ItemSmartServiceRenewalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_smart_service_renewal is invalid. Received: " + tag);
      }
      // This is the last id handled here. An id of 451 or above gets no case and returns null at
      // the end of the method.
      case  450: {
        if ("layout/item_sys_msg_0".equals(tag)) {
          return new ItemSysMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_msg is invalid. Received: " + tag);
      }
    }
    // Only ids outside 401..450 reach this line, because every case inside that range either
    // returns a binding or throws. A null result therefore means this method has no case for the
    // id, not that the tag was wrong, and the caller has to handle that null.
    return null;
  }

  /**
   * Handles localized ids 451 to 500; any other id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding9(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  451: {
        // The view's tag must equal the layout's tag string; a mismatched tag throws rather than
        // falling through to another case.
        if ("layout/item_user_info_more_follow_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemUserInfoMoreFollowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_more_follow is invalid. Received: " + tag);
      }
      case  452: {
        if ("layout/layout_tab_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.LayoutTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
      }
      case  453: {
        if ("layout/maker_info_window_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.MakerInfoWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for maker_info_window is invalid. Received: " + tag);
      }
      case  454: {
        if ("layout/pup_electric_fence_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupElectricFenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_electric_fence is invalid. Received: " + tag);
      }
      case  455: {
        if ("layout/pup_garage_switch_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupGarageSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_garage_switch is invalid. Received: " + tag);
      }
      case  456: {
        if ("layout/pup_ride_count_tip_c_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupRideCountTipCBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_ride_count_tip_c is invalid. Received: " + tag);
      }
      case  457: {
        if ("layout/pup_sound_set_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.PupSoundSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pup_sound_set is invalid. Received: " + tag);
      }
      case  458: {
        if ("layout/activity_battery_bms_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityBatteryBmsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_bms is invalid. Received: " + tag);
      }
      case  459: {
        if ("layout/activity_bb_pwd_set_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityBbPwdSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bb_pwd_set is invalid. Received: " + tag);
      }
      case  460: {
        if ("layout/activity_buy_price_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityBuyPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_price is invalid. Received: " + tag);
      }
      case  461: {
        if ("layout/activity_charging_station_list_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityChargingStationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_station_list is invalid. Received: " + tag);
      }
      case  462: {
        if ("layout/activity_cs_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityCsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cs_detail is invalid. Received: " + tag);
      }
      case  463: {
        if ("layout/activity_cs_order_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityCsOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cs_order is invalid. Received: " + tag);
      }
      case  464: {
        if ("layout/activity_csl_search_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityCslSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_csl_search is invalid. Received: " + tag);
      }
      case  465: {
        if ("layout/activity_csp_erro_report_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityCspErroReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_csp_erro_report is invalid. Received: " + tag);
      }
      case  466: {
        if ("layout/activity_cspile_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityCspileDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cspile_detail is invalid. Received: " + tag);
      }
      case  467: {
        if ("layout/activity_gps_ota_ble_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityGpsOtaBleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gps_ota_ble is invalid. Received: " + tag);
      }
      case  468: {
        if ("layout/activity_home_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  469: {
        if ("layout/activity_img_view_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityImgViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_img_view is invalid. Received: " + tag);
      }
      case  470: {
        if ("layout/activity_instrument_ota_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityInstrumentOtaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_instrument_ota is invalid. Received: " + tag);
      }
      case  471: {
        if ("layout/activity_one_tap_login_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityOneTapLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_tap_login is invalid. Received: " + tag);
      }
      case  472: {
        if ("layout/activity_order_charging_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityOrderChargingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_charging is invalid. Received: " + tag);
      }
      case  473: {
        if ("layout/activity_order_chg_complete_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityOrderChgCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_chg_complete is invalid. Received: " + tag);
      }
      case  474: {
        if ("layout/activity_order_erro_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityOrderErroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_erro is invalid. Received: " + tag);
      }
      case  475: {
        if ("layout/activity_order_succ_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityOrderSuccBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_succ is invalid. Received: " + tag);
      }
      case  476: {
        if ("layout/activity_paypeel_result_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityPaypeelResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_paypeel_result is invalid. Received: " + tag);
      }
      case  477: {
        if ("layout/activity_pile_p_succ_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityPilePSuccBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pile_p_succ is invalid. Received: " + tag);
      }
      case  478: {
        if ("layout/activity_pile_pay_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityPilePayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pile_pay is invalid. Received: " + tag);
      }
      case  479: {
        if ("layout/activity_pile_pay_price_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityPilePayPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pile_pay_price is invalid. Received: " + tag);
      }
      case  480: {
        if ("layout/activity_rating_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityRatingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
      }
      case  481: {
        if ("layout/activity_rating_service_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityRatingServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_service is invalid. Received: " + tag);
      }
      case  482: {
        if ("layout/activity_rating_update_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityRatingUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_update is invalid. Received: " + tag);
      }
      case  483: {
        if ("layout/activity_s_o_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivitySODetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_s_o_detail is invalid. Received: " + tag);
      }
      case  484: {
        if ("layout/activity_sqlist_peeling_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivitySqlistPeelingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqlist_peeling is invalid. Received: " + tag);
      }
      case  485: {
        if ("layout/activity_sqmore_peeling_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivitySqmorePeelingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqmore_peeling is invalid. Received: " + tag);
      }
      case  486: {
        if ("layout/activity_sqmore_wallpaper_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivitySqmoreWallpaperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sqmore_wallpaper is invalid. Received: " + tag);
      }
      case  487: {
        if ("layout/activity_tpble_search_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityTpbleSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tpble_search is invalid. Received: " + tag);
      }
      case  488: {
        if ("layout/activity_tps_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityTpsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tps is invalid. Received: " + tag);
      }
      case  489: {
        if ("layout/activity_tps_set_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityTpsSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tps_set is invalid. Received: " + tag);
      }
      case  490: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ActivityVideoPlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  491: {
        if ("layout/dialog_bind_buy_price_msg_erro_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.DialogBindBuyPriceMsgErroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_buy_price_msg_erro is invalid. Received: " + tag);
      }
      case  492: {
        if ("layout/dialog_bottom_control_sq_pay_select_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.DialogBottomControlSqPaySelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_control_sq_pay_select is invalid. Received: " + tag);
      }
      case  493: {
        if ("layout/dialog_bottom_control_sq_pay_tips_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.DialogBottomControlSqPayTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_control_sq_pay_tips is invalid. Received: " + tag);
      }
      case  494: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.DialogWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      case  495: {
        if ("layout/item_allpeel_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemAllpeelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_allpeel is invalid. Received: " + tag);
      }
      case  496: {
        if ("layout/item_bms_info_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemBmsInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bms_info is invalid. Received: " + tag);
      }
      case  497: {
        if ("layout/item_charging_station_list_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemChargingStationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_charging_station_list is invalid. Received: " + tag);
      }
      case  498: {
        if ("layout/item_cs_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemCsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cs_detail is invalid. Received: " + tag);
      }
      case  499: {
        if ("layout/item_cs_order_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemCsOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cs_order is invalid. Received: " + tag);
      }
      case  500: {
        if ("layout/item_cs_order_cost_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemCsOrderCostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cs_order_cost is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  /**
   * Handles localized ids 501 to 510; any other id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding10(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  501: {
        if ("layout/item_cs_pile_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemCsPileDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cs_pile_detail is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/item_csl_search_his_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemCslSearchHisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_csl_search_his is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/item_instrument_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemInstrumentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_instrument is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/item_minepeel_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemMinepeelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_minepeel is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/item_minepeel_all_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemMinepeelAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_minepeel_all is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/item_minewallpaper_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemMinewallpaperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_minewallpaper is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/item_pile_pay_how_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemPilePayHowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pile_pay_how is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/item_pile_pay_price_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemPilePayPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pile_pay_price is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/item_s_o_detail_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemSODetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_s_o_detail is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/item_wallpaper_0".equals(tag)) {
          return new com.velritra.run.intelligence.databinding.ItemWallpaperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, so localized ids start at 1 and 0 means
    // this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // A handled layout without a view tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are split into groups of 50, each handled by its own method.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return internalGetViewDataBinding9(bindingComponent, view, localizedLayoutId, tag);
        case 10:
          return internalGetViewDataBinding10(bindingComponent, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, matching the "not handled" value used by the
    // lookups above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renlatec.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table of binding ids and their property names.
   *
   * Holder class, so the table is only filled in when InnerBrLookup is first used.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 108 fits keys 0 through 107 exactly, so filling the table never grows the arrays. A
     * new key needs a larger capacity to keep that true.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(108);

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
      sKeys.put(107, "displayBuyTime");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(510);

    static {
      sKeys.put("layout/activity_about_velritra_0", com.velritra.run.intelligence.R.layout.activity_about_velritra);
      sKeys.put("layout/activity_account_management_0", com.velritra.run.intelligence.R.layout.activity_account_management);
      sKeys.put("layout/activity_again_location_0", com.velritra.run.intelligence.R.layout.activity_again_location);
      sKeys.put("layout/activity_alt_gps_search_0", com.velritra.run.intelligence.R.layout.activity_alt_gps_search);
      sKeys.put("layout/activity_alt_gps_search_before_0", com.velritra.run.intelligence.R.layout.activity_alt_gps_search_before);
      sKeys.put("layout/activity_alt_gps_search_scan_0", com.velritra.run.intelligence.R.layout.activity_alt_gps_search_scan);
      sKeys.put("layout/activity_alt_sound_set_0", com.velritra.run.intelligence.R.layout.activity_alt_sound_set);
      sKeys.put("layout/activity_area_address_0", com.velritra.run.intelligence.R.layout.activity_area_address);
      sKeys.put("layout/activity_autograph_modify_0", com.velritra.run.intelligence.R.layout.activity_autograph_modify);
      sKeys.put("layout/activity_battery_about_0", com.velritra.run.intelligence.R.layout.activity_battery_about);
      sKeys.put("layout/activity_battery_info_0", com.velritra.run.intelligence.R.layout.activity_battery_info);
      sKeys.put("layout/activity_battery_info_all_0", com.velritra.run.intelligence.R.layout.activity_battery_info_all);
      sKeys.put("layout/activity_battery_info_c39_0", com.velritra.run.intelligence.R.layout.activity_battery_info_c39);
      sKeys.put("layout/activity_battery_info_jlfbxw_ota_0", com.velritra.run.intelligence.R.layout.activity_battery_info_jlfbxw_ota);
      sKeys.put("layout/activity_battery_info_jlfbxw_ota_result_0", com.velritra.run.intelligence.R.layout.activity_battery_info_jlfbxw_ota_result);
      sKeys.put("layout/activity_battery_information_0", com.velritra.run.intelligence.R.layout.activity_battery_information);
      sKeys.put("layout/activity_bb_function_set_0", com.velritra.run.intelligence.R.layout.activity_bb_function_set);
      sKeys.put("layout/activity_bb_sound_effect_set_0", com.velritra.run.intelligence.R.layout.activity_bb_sound_effect_set);
      sKeys.put("layout/activity_bb_sound_set_0", com.velritra.run.intelligence.R.layout.activity_bb_sound_set);
      sKeys.put("layout/activity_bb_sound_set_v2_0", com.velritra.run.intelligence.R.layout.activity_bb_sound_set_v2);
      sKeys.put("layout/activity_beuozb_firmware_update_0", com.velritra.run.intelligence.R.layout.activity_beuozb_firmware_update);
      sKeys.put("layout/activity_beuozb_gps_search_0", com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search);
      sKeys.put("layout/activity_beuozb_gps_search_before_0", com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search_before);
      sKeys.put("layout/activity_beuozb_gps_search_scan_0", com.velritra.run.intelligence.R.layout.activity_beuozb_gps_search_scan);
      sKeys.put("layout/activity_beuozb_ride_setting_0", com.velritra.run.intelligence.R.layout.activity_beuozb_ride_setting);
      sKeys.put("layout/activity_beuozb_v2_ride_setting_0", com.velritra.run.intelligence.R.layout.activity_beuozb_v2_ride_setting);
      sKeys.put("layout/activity_bind_car_ble_search_0", com.velritra.run.intelligence.R.layout.activity_bind_car_ble_search);
      sKeys.put("layout/activity_bind_car_control_limit_0", com.velritra.run.intelligence.R.layout.activity_bind_car_control_limit);
      sKeys.put("layout/activity_bind_car_detail_0", com.velritra.run.intelligence.R.layout.activity_bind_car_detail);
      sKeys.put("layout/activity_bind_car_erro_ble_search_0", com.velritra.run.intelligence.R.layout.activity_bind_car_erro_ble_search);
      sKeys.put("layout/activity_bind_car_erro_limit_0", com.velritra.run.intelligence.R.layout.activity_bind_car_erro_limit);
      sKeys.put("layout/activity_bind_car_select_0", com.velritra.run.intelligence.R.layout.activity_bind_car_select);
      sKeys.put("layout/activity_bind_hand_write_car_0", com.velritra.run.intelligence.R.layout.activity_bind_hand_write_car);
      sKeys.put("layout/activity_bind_hand_write_imei_0", com.velritra.run.intelligence.R.layout.activity_bind_hand_write_imei);
      sKeys.put("layout/activity_bind_help_hand_write_0", com.velritra.run.intelligence.R.layout.activity_bind_help_hand_write);
      sKeys.put("layout/activity_bind_help_scan_code_0", com.velritra.run.intelligence.R.layout.activity_bind_help_scan_code);
      sKeys.put("layout/activity_bind_help_show_0", com.velritra.run.intelligence.R.layout.activity_bind_help_show);
      sKeys.put("layout/activity_bind_new_phone_0", com.velritra.run.intelligence.R.layout.activity_bind_new_phone);
      sKeys.put("layout/activity_bind_store_0", com.velritra.run.intelligence.R.layout.activity_bind_store);
      sKeys.put("layout/activity_binding_car_fail_0", com.velritra.run.intelligence.R.layout.activity_binding_car_fail);
      sKeys.put("layout/activity_binding_car_success_0", com.velritra.run.intelligence.R.layout.activity_binding_car_success);
      sKeys.put("layout/activity_ble_choose_bind_0", com.velritra.run.intelligence.R.layout.activity_ble_choose_bind);
      sKeys.put("layout/activity_ble_map_location_0", com.velritra.run.intelligence.R.layout.activity_ble_map_location);
      sKeys.put("layout/activity_ble_scan_0", com.velritra.run.intelligence.R.layout.activity_ble_scan);
      sKeys.put("layout/activity_ble_unconnect_0", com.velritra.run.intelligence.R.layout.activity_ble_unconnect);
      sKeys.put("layout/activity_bluetooth_list_0", com.velritra.run.intelligence.R.layout.activity_bluetooth_list);
      sKeys.put("layout/activity_bluetooth_search_0", com.velritra.run.intelligence.R.layout.activity_bluetooth_search);
      sKeys.put("layout/activity_bluetooth_unsearch_0", com.velritra.run.intelligence.R.layout.activity_bluetooth_unsearch);
      sKeys.put("layout/activity_browser_0", com.velritra.run.intelligence.R.layout.activity_browser);
      sKeys.put("layout/activity_browser_light_0", com.velritra.run.intelligence.R.layout.activity_browser_light);
      sKeys.put("layout/activity_car_bind_success_0", com.velritra.run.intelligence.R.layout.activity_car_bind_success);
      sKeys.put("layout/activity_car_connect_0", com.velritra.run.intelligence.R.layout.activity_car_connect);
      sKeys.put("layout/activity_car_connect_succ_0", com.velritra.run.intelligence.R.layout.activity_car_connect_succ);
      sKeys.put("layout/activity_car_un_bind_0", com.velritra.run.intelligence.R.layout.activity_car_un_bind);
      sKeys.put("layout/activity_carbinding_info_0", com.velritra.run.intelligence.R.layout.activity_carbinding_info);
      sKeys.put("layout/activity_carbinding_info_confirm_0", com.velritra.run.intelligence.R.layout.activity_carbinding_info_confirm);
      sKeys.put("layout/activity_change_battery_info_0", com.velritra.run.intelligence.R.layout.activity_change_battery_info);
      sKeys.put("layout/activity_charger_check_0", com.velritra.run.intelligence.R.layout.activity_charger_check);
      sKeys.put("layout/activity_city_list_0", com.velritra.run.intelligence.R.layout.activity_city_list);
      sKeys.put("layout/activity_code_login_0", com.velritra.run.intelligence.R.layout.activity_code_login);
      sKeys.put("layout/activity_control_check_limit_0", com.velritra.run.intelligence.R.layout.activity_control_check_limit);
      sKeys.put("layout/activity_control_map_0", com.velritra.run.intelligence.R.layout.activity_control_map);
      sKeys.put("layout/activity_control_quick_edit_0", com.velritra.run.intelligence.R.layout.activity_control_quick_edit);
      sKeys.put("layout/activity_control_search_0", com.velritra.run.intelligence.R.layout.activity_control_search);
      sKeys.put("layout/activity_controller_untie_limit_0", com.velritra.run.intelligence.R.layout.activity_controller_untie_limit);
      sKeys.put("layout/activity_correct_loaction_0", com.velritra.run.intelligence.R.layout.activity_correct_loaction);
      sKeys.put("layout/activity_deatil_address_modify_0", com.velritra.run.intelligence.R.layout.activity_deatil_address_modify);
      sKeys.put("layout/activity_demo_0", com.velritra.run.intelligence.R.layout.activity_demo);
      sKeys.put("layout/activity_demo_kt_0", com.velritra.run.intelligence.R.layout.activity_demo_kt);
      sKeys.put("layout/activity_device_probing_0", com.velritra.run.intelligence.R.layout.activity_device_probing);
      sKeys.put("layout/activity_device_untie_0", com.velritra.run.intelligence.R.layout.activity_device_untie);
      sKeys.put("layout/activity_device_untie_evbike_list_0", com.velritra.run.intelligence.R.layout.activity_device_untie_evbike_list);
      sKeys.put("layout/activity_electric_fence_0", com.velritra.run.intelligence.R.layout.activity_electric_fence);
      sKeys.put("layout/activity_electric_fence_help_0", com.velritra.run.intelligence.R.layout.activity_electric_fence_help);
      sKeys.put("layout/activity_ev_bike_recharge_0", com.velritra.run.intelligence.R.layout.activity_ev_bike_recharge);
      sKeys.put("layout/activity_evbike_alt_setting_add_key_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_alt_setting_add_key_adding);
      sKeys.put("layout/activity_evbike_beuozb_setting_add_key_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_beuozb_setting_add_key_adding);
      sKeys.put("layout/activity_evbike_beuozb_setting_add_key_ble_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_beuozb_setting_add_key_ble_adding);
      sKeys.put("layout/activity_evbike_info_0", com.velritra.run.intelligence.R.layout.activity_evbike_info);
      sKeys.put("layout/activity_evbike_info_detail_0", com.velritra.run.intelligence.R.layout.activity_evbike_info_detail);
      sKeys.put("layout/activity_evbike_jlfbxw_setting_add_key_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_jlfbxw_setting_add_key_adding);
      sKeys.put("layout/activity_evbike_jlfbxw_setting_add_key_list_0", com.velritra.run.intelligence.R.layout.activity_evbike_jlfbxw_setting_add_key_list);
      sKeys.put("layout/activity_evbike_list_0", com.velritra.run.intelligence.R.layout.activity_evbike_list);
      sKeys.put("layout/activity_evbike_msg_deatil_0", com.velritra.run.intelligence.R.layout.activity_evbike_msg_deatil);
      sKeys.put("layout/activity_evbike_qgj_setting_0", com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting);
      sKeys.put("layout/activity_evbike_qgj_setting_add_key_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_adding);
      sKeys.put("layout/activity_evbike_qgj_setting_add_key_list_0", com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_list);
      sKeys.put("layout/activity_evbike_qgj_setting_add_key_remind_0", com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_remind);
      sKeys.put("layout/activity_evbike_qgj_setting_add_key_result_0", com.velritra.run.intelligence.R.layout.activity_evbike_qgj_setting_add_key_result);
      sKeys.put("layout/activity_evbike_recharge_record_0", com.velritra.run.intelligence.R.layout.activity_evbike_recharge_record);
      sKeys.put("layout/activity_evbike_rfjdjt_setting_add_key_adding_0", com.velritra.run.intelligence.R.layout.activity_evbike_rfjdjt_setting_add_key_adding);
      sKeys.put("layout/activity_evbike_setting_anti_slip_slope_tip_0", com.velritra.run.intelligence.R.layout.activity_evbike_setting_anti_slip_slope_tip);
      sKeys.put("layout/activity_family_list_0", com.velritra.run.intelligence.R.layout.activity_family_list);
      sKeys.put("layout/activity_family_list_revision_0", com.velritra.run.intelligence.R.layout.activity_family_list_revision);
      sKeys.put("layout/activity_family_share_add_0", com.velritra.run.intelligence.R.layout.activity_family_share_add);
      sKeys.put("layout/activity_family_share_tip_0", com.velritra.run.intelligence.R.layout.activity_family_share_tip);
      sKeys.put("layout/activity_fault_check_0", com.velritra.run.intelligence.R.layout.activity_fault_check);
      sKeys.put("layout/activity_feed_back_0", com.velritra.run.intelligence.R.layout.activity_feed_back);
      sKeys.put("layout/activity_feed_back_commit_0", com.velritra.run.intelligence.R.layout.activity_feed_back_commit);
      sKeys.put("layout/activity_feed_back_detail_0", com.velritra.run.intelligence.R.layout.activity_feed_back_detail);
      sKeys.put("layout/activity_feed_back_revision_0", com.velritra.run.intelligence.R.layout.activity_feed_back_revision);
      sKeys.put("layout/activity_feed_back_revision_commit_0", com.velritra.run.intelligence.R.layout.activity_feed_back_revision_commit);
      sKeys.put("layout/activity_feed_back_revision_detail_0", com.velritra.run.intelligence.R.layout.activity_feed_back_revision_detail);
      sKeys.put("layout/activity_feed_back_revision_histroy_0", com.velritra.run.intelligence.R.layout.activity_feed_back_revision_histroy);
      sKeys.put("layout/activity_firm_ware_upgrade_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade);
      sKeys.put("layout/activity_firm_ware_upgrade_alarm_ble_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_alarm_ble);
      sKeys.put("layout/activity_firm_ware_upgrade_all_succ_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_all_succ);
      sKeys.put("layout/activity_firm_ware_upgrade_c39_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_c39);
      sKeys.put("layout/activity_firm_ware_upgrade_control_ble_ota_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_control_ble_ota);
      sKeys.put("layout/activity_firm_ware_upgrade_control_four_g_ota_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_control_four_g_ota);
      sKeys.put("layout/activity_firm_ware_upgrade_qgj_v3_0", com.velritra.run.intelligence.R.layout.activity_firm_ware_upgrade_qgj_v3);
      sKeys.put("layout/activity_flow_notice_0", com.velritra.run.intelligence.R.layout.activity_flow_notice);
      sKeys.put("layout/activity_flow_query_0", com.velritra.run.intelligence.R.layout.activity_flow_query);
      sKeys.put("layout/activity_full_screen_browser_0", com.velritra.run.intelligence.R.layout.activity_full_screen_browser);
      sKeys.put("layout/activity_function_settings_0", com.velritra.run.intelligence.R.layout.activity_function_settings);
      sKeys.put("layout/activity_garage_0", com.velritra.run.intelligence.R.layout.activity_garage);
      sKeys.put("layout/activity_garage_v2_0", com.velritra.run.intelligence.R.layout.activity_garage_v2);
      sKeys.put("layout/activity_guide_0", com.velritra.run.intelligence.R.layout.activity_guide);
      sKeys.put("layout/activity_hand_write_code_0", com.velritra.run.intelligence.R.layout.activity_hand_write_code);
      sKeys.put("layout/activity_home_tl_0", com.velritra.run.intelligence.R.layout.activity_home_tl);
      sKeys.put("layout/activity_immediately_feed_back_0", com.velritra.run.intelligence.R.layout.activity_immediately_feed_back);
      sKeys.put("layout/activity_intelligence_control_add_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_add);
      sKeys.put("layout/activity_intelligence_control_buy_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_buy);
      sKeys.put("layout/activity_intelligence_control_function_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_function);
      sKeys.put("layout/activity_intelligence_control_search_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_search);
      sKeys.put("layout/activity_intelligence_control_search_before_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_search_before);
      sKeys.put("layout/activity_intelligence_control_search_scan_0", com.velritra.run.intelligence.R.layout.activity_intelligence_control_search_scan);
      sKeys.put("layout/activity_jlfbxw_more_setting_0", com.velritra.run.intelligence.R.layout.activity_jlfbxw_more_setting);
      sKeys.put("layout/activity_jlfbxw_replace_alarm_0", com.velritra.run.intelligence.R.layout.activity_jlfbxw_replace_alarm);
      sKeys.put("layout/activity_jlfbxw_sound_set_0", com.velritra.run.intelligence.R.layout.activity_jlfbxw_sound_set);
      sKeys.put("layout/activity_led_effect_list_0", com.velritra.run.intelligence.R.layout.activity_led_effect_list);
      sKeys.put("layout/activity_led_effect_set_0", com.velritra.run.intelligence.R.layout.activity_led_effect_set);
      sKeys.put("layout/activity_light_setting_0", com.velritra.run.intelligence.R.layout.activity_light_setting);
      sKeys.put("layout/activity_light_simple_0", com.velritra.run.intelligence.R.layout.activity_light_simple);
      sKeys.put("layout/activity_location_error_0", com.velritra.run.intelligence.R.layout.activity_location_error);
      sKeys.put("layout/activity_log_off_0", com.velritra.run.intelligence.R.layout.activity_log_off);
      sKeys.put("layout/activity_login_on_0", com.velritra.run.intelligence.R.layout.activity_login_on);
      sKeys.put("layout/activity_login_phone_code_0", com.velritra.run.intelligence.R.layout.activity_login_phone_code);
      sKeys.put("layout/activity_login_third_code_0", com.velritra.run.intelligence.R.layout.activity_login_third_code);
      sKeys.put("layout/activity_match_car_0", com.velritra.run.intelligence.R.layout.activity_match_car);
      sKeys.put("layout/activity_message_notification_0", com.velritra.run.intelligence.R.layout.activity_message_notification);
      sKeys.put("layout/activity_message_notification_old_0", com.velritra.run.intelligence.R.layout.activity_message_notification_old);
      sKeys.put("layout/activity_message_setting_0", com.velritra.run.intelligence.R.layout.activity_message_setting);
      sKeys.put("layout/activity_mine_edit_personal_info_0", com.velritra.run.intelligence.R.layout.activity_mine_edit_personal_info);
      sKeys.put("layout/activity_mine_evbike_setting_0", com.velritra.run.intelligence.R.layout.activity_mine_evbike_setting);
      sKeys.put("layout/activity_mine_historical_track_0", com.velritra.run.intelligence.R.layout.activity_mine_historical_track);
      sKeys.put("layout/activity_my_garage_revision_0", com.velritra.run.intelligence.R.layout.activity_my_garage_revision);
      sKeys.put("layout/activity_net_work_recharge_0", com.velritra.run.intelligence.R.layout.activity_net_work_recharge);
      sKeys.put("layout/activity_nfc_0", com.velritra.run.intelligence.R.layout.activity_nfc);
      sKeys.put("layout/activity_nickname_modify_0", com.velritra.run.intelligence.R.layout.activity_nickname_modify);
      sKeys.put("layout/activity_owner_transfer_0", com.velritra.run.intelligence.R.layout.activity_owner_transfer);
      sKeys.put("layout/activity_owner_transfer_detail_0", com.velritra.run.intelligence.R.layout.activity_owner_transfer_detail);
      sKeys.put("layout/activity_perfect_info_0", com.velritra.run.intelligence.R.layout.activity_perfect_info);
      sKeys.put("layout/activity_perfect_info_end_0", com.velritra.run.intelligence.R.layout.activity_perfect_info_end);
      sKeys.put("layout/activity_perfect_info_more_0", com.velritra.run.intelligence.R.layout.activity_perfect_info_more);
      sKeys.put("layout/activity_perfect_info_next_0", com.velritra.run.intelligence.R.layout.activity_perfect_info_next);
      sKeys.put("layout/activity_personalized_options_0", com.velritra.run.intelligence.R.layout.activity_personalized_options);
      sKeys.put("layout/activity_phone_change_0", com.velritra.run.intelligence.R.layout.activity_phone_change);
      sKeys.put("layout/activity_publish_evaluate_0", com.velritra.run.intelligence.R.layout.activity_publish_evaluate);
      sKeys.put("layout/activity_pup_flow_query_0", com.velritra.run.intelligence.R.layout.activity_pup_flow_query);
      sKeys.put("layout/activity_pwd_notice_0", com.velritra.run.intelligence.R.layout.activity_pwd_notice);
      sKeys.put("layout/activity_qgj_firmware_update_0", com.velritra.run.intelligence.R.layout.activity_qgj_firmware_update);
      sKeys.put("layout/activity_qgj_firmware_update_ble_v3_0", com.velritra.run.intelligence.R.layout.activity_qgj_firmware_update_ble_v3);
      sKeys.put("layout/activity_qgj_function_set_0", com.velritra.run.intelligence.R.layout.activity_qgj_function_set);
      sKeys.put("layout/activity_qgj_nfc_list_0", com.velritra.run.intelligence.R.layout.activity_qgj_nfc_list);
      sKeys.put("layout/activity_qgj_pwd_set_0", com.velritra.run.intelligence.R.layout.activity_qgj_pwd_set);
      sKeys.put("layout/activity_qgj_replace_alarm_0", com.velritra.run.intelligence.R.layout.activity_qgj_replace_alarm);
      sKeys.put("layout/activity_qgj_ride_setting_0", com.velritra.run.intelligence.R.layout.activity_qgj_ride_setting);
      sKeys.put("layout/activity_qgj_search_ble_0", com.velritra.run.intelligence.R.layout.activity_qgj_search_ble);
      sKeys.put("layout/activity_qgj_sound_effect_set_0", com.velritra.run.intelligence.R.layout.activity_qgj_sound_effect_set);
      sKeys.put("layout/activity_qgj_sound_set_0", com.velritra.run.intelligence.R.layout.activity_qgj_sound_set);
      sKeys.put("layout/activity_qgj_sound_set_v2_0", com.velritra.run.intelligence.R.layout.activity_qgj_sound_set_v2);
      sKeys.put("layout/activity_qgj_v2_ride_setting_0", com.velritra.run.intelligence.R.layout.activity_qgj_v2_ride_setting);
      sKeys.put("layout/activity_qgj_v3_replace_alarm_0", com.velritra.run.intelligence.R.layout.activity_qgj_v3_replace_alarm);
      sKeys.put("layout/activity_radar_set_0", com.velritra.run.intelligence.R.layout.activity_radar_set);
      sKeys.put("layout/activity_recharge_record_0", com.velritra.run.intelligence.R.layout.activity_recharge_record);
      sKeys.put("layout/activity_replace_alarm_0", com.velritra.run.intelligence.R.layout.activity_replace_alarm);
      sKeys.put("layout/activity_replace_alarm_no_gps_0", com.velritra.run.intelligence.R.layout.activity_replace_alarm_no_gps);
      sKeys.put("layout/activity_replace_battery_0", com.velritra.run.intelligence.R.layout.activity_replace_battery);
      sKeys.put("layout/activity_rfjdjt_gps_search_0", com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search);
      sKeys.put("layout/activity_rfjdjt_gps_search_before_0", com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search_before);
      sKeys.put("layout/activity_rfjdjt_gps_search_scan_0", com.velritra.run.intelligence.R.layout.activity_rfjdjt_gps_search_scan);
      sKeys.put("layout/activity_rfjdjt_ride_setting_0", com.velritra.run.intelligence.R.layout.activity_rfjdjt_ride_setting);
      sKeys.put("layout/activity_rfjdjt_sound_set_0", com.velritra.run.intelligence.R.layout.activity_rfjdjt_sound_set);
      sKeys.put("layout/activity_ride_count_0", com.velritra.run.intelligence.R.layout.activity_ride_count);
      sKeys.put("layout/activity_sales_outlets_0", com.velritra.run.intelligence.R.layout.activity_sales_outlets);
      sKeys.put("layout/activity_security_location_0", com.velritra.run.intelligence.R.layout.activity_security_location);
      sKeys.put("layout/activity_service_after_sale_0", com.velritra.run.intelligence.R.layout.activity_service_after_sale);
      sKeys.put("layout/activity_service_flow_query_0", com.velritra.run.intelligence.R.layout.activity_service_flow_query);
      sKeys.put("layout/activity_setting_0", com.velritra.run.intelligence.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_revision_0", com.velritra.run.intelligence.R.layout.activity_setting_revision);
      sKeys.put("layout/activity_share_detail_0", com.velritra.run.intelligence.R.layout.activity_share_detail);
      sKeys.put("layout/activity_share_succ_0", com.velritra.run.intelligence.R.layout.activity_share_succ);
      sKeys.put("layout/activity_smart_service_renewal_0", com.velritra.run.intelligence.R.layout.activity_smart_service_renewal);
      sKeys.put("layout/activity_splash_0", com.velritra.run.intelligence.R.layout.activity_splash);
      sKeys.put("layout/activity_sq_manager_0", com.velritra.run.intelligence.R.layout.activity_sq_manager);
      sKeys.put("layout/activity_store_not_found_0", com.velritra.run.intelligence.R.layout.activity_store_not_found);
      sKeys.put("layout/activity_sys_msg_0", com.velritra.run.intelligence.R.layout.activity_sys_msg);
      sKeys.put("layout/activity_sys_msg_detail_0", com.velritra.run.intelligence.R.layout.activity_sys_msg_detail);
      sKeys.put("layout/activity_temp_check_0", com.velritra.run.intelligence.R.layout.activity_temp_check);
      sKeys.put("layout/activity_track_detail_0", com.velritra.run.intelligence.R.layout.activity_track_detail);
      sKeys.put("layout/activity_track_play_0", com.velritra.run.intelligence.R.layout.activity_track_play);
      sKeys.put("layout/activity_traffic_query_0", com.velritra.run.intelligence.R.layout.activity_traffic_query);
      sKeys.put("layout/activity_unlock_mode_0", com.velritra.run.intelligence.R.layout.activity_unlock_mode);
      sKeys.put("layout/activity_user_perfect_info_0", com.velritra.run.intelligence.R.layout.activity_user_perfect_info);
      sKeys.put("layout/activity_user_perfect_info_more_0", com.velritra.run.intelligence.R.layout.activity_user_perfect_info_more);
      sKeys.put("layout/activity_webview_0", com.velritra.run.intelligence.R.layout.activity_webview);
      sKeys.put("layout/activity_widget_detail_0", com.velritra.run.intelligence.R.layout.activity_widget_detail);
      sKeys.put("layout/activity_write_id_bind_store_0", com.velritra.run.intelligence.R.layout.activity_write_id_bind_store);
      sKeys.put("layout/custom_info_car_location_0", com.velritra.run.intelligence.R.layout.custom_info_car_location);
      sKeys.put("layout/dialog_add_alarm_control_0", com.velritra.run.intelligence.R.layout.dialog_add_alarm_control);
      sKeys.put("layout/dialog_agree_0", com.velritra.run.intelligence.R.layout.dialog_agree);
      sKeys.put("layout/dialog_agree_up_0", com.velritra.run.intelligence.R.layout.dialog_agree_up);
      sKeys.put("layout/dialog_battery_update_tip_0", com.velritra.run.intelligence.R.layout.dialog_battery_update_tip);
      sKeys.put("layout/dialog_bind1_0", com.velritra.run.intelligence.R.layout.dialog_bind1);
      sKeys.put("layout/dialog_bind_car_tips_0", com.velritra.run.intelligence.R.layout.dialog_bind_car_tips);
      sKeys.put("layout/dialog_bind_lf_tip_0", com.velritra.run.intelligence.R.layout.dialog_bind_lf_tip);
      sKeys.put("layout/dialog_bind_repeat_0", com.velritra.run.intelligence.R.layout.dialog_bind_repeat);
      sKeys.put("layout/dialog_bind_store_check_msg_0", com.velritra.run.intelligence.R.layout.dialog_bind_store_check_msg);
      sKeys.put("layout/dialog_bind_store_check_msg_erro_0", com.velritra.run.intelligence.R.layout.dialog_bind_store_check_msg_erro);
      sKeys.put("layout/dialog_bottom_control_garage_pay_select_0", com.velritra.run.intelligence.R.layout.dialog_bottom_control_garage_pay_select);
      sKeys.put("layout/dialog_bottom_fimaly_invalid_0", com.velritra.run.intelligence.R.layout.dialog_bottom_fimaly_invalid);
      sKeys.put("layout/dialog_bottom_fimaly_uninvalid_0", com.velritra.run.intelligence.R.layout.dialog_bottom_fimaly_uninvalid);
      sKeys.put("layout/dialog_bottom_three_select_0", com.velritra.run.intelligence.R.layout.dialog_bottom_three_select);
      sKeys.put("layout/dialog_change_car_0", com.velritra.run.intelligence.R.layout.dialog_change_car);
      sKeys.put("layout/dialog_change_sim_and_activation_0", com.velritra.run.intelligence.R.layout.dialog_change_sim_and_activation);
      sKeys.put("layout/dialog_check_gps_0", com.velritra.run.intelligence.R.layout.dialog_check_gps);
      sKeys.put("layout/dialog_check_live_living_0", com.velritra.run.intelligence.R.layout.dialog_check_live_living);
      sKeys.put("layout/dialog_check_live_withlive_0", com.velritra.run.intelligence.R.layout.dialog_check_live_withlive);
      sKeys.put("layout/dialog_check_version_0", com.velritra.run.intelligence.R.layout.dialog_check_version);
      sKeys.put("layout/dialog_comm_0", com.velritra.run.intelligence.R.layout.dialog_comm);
      sKeys.put("layout/dialog_comm_net_connect_0", com.velritra.run.intelligence.R.layout.dialog_comm_net_connect);
      sKeys.put("layout/dialog_comm_two_btn_0", com.velritra.run.intelligence.R.layout.dialog_comm_two_btn);
      sKeys.put("layout/dialog_control_battery_pup_0", com.velritra.run.intelligence.R.layout.dialog_control_battery_pup);
      sKeys.put("layout/dialog_control_check_limit_0", com.velritra.run.intelligence.R.layout.dialog_control_check_limit);
      sKeys.put("layout/dialog_control_limit_pup_0", com.velritra.run.intelligence.R.layout.dialog_control_limit_pup);
      sKeys.put("layout/dialog_current_gear_swift_four_0", com.velritra.run.intelligence.R.layout.dialog_current_gear_swift_four);
      sKeys.put("layout/dialog_current_gear_swift_three_0", com.velritra.run.intelligence.R.layout.dialog_current_gear_swift_three);
      sKeys.put("layout/dialog_cushion_set_0", com.velritra.run.intelligence.R.layout.dialog_cushion_set);
      sKeys.put("layout/dialog_energy_recovery_0", com.velritra.run.intelligence.R.layout.dialog_energy_recovery);
      sKeys.put("layout/dialog_erro_tip_0", com.velritra.run.intelligence.R.layout.dialog_erro_tip);
      sKeys.put("layout/dialog_exceed_toast_succ_0", com.velritra.run.intelligence.R.layout.dialog_exceed_toast_succ);
      sKeys.put("layout/dialog_flowiv_flow_become_due_0", com.velritra.run.intelligence.R.layout.dialog_flowiv_flow_become_due);
      sKeys.put("layout/dialog_flowiv_flow_exceed_0", com.velritra.run.intelligence.R.layout.dialog_flowiv_flow_exceed);
      sKeys.put("layout/dialog_gps_check_0", com.velritra.run.intelligence.R.layout.dialog_gps_check);
      sKeys.put("layout/dialog_i_know_content_14_0", com.velritra.run.intelligence.R.layout.dialog_i_know_content_14);
      sKeys.put("layout/dialog_i_know_no_title_0", com.velritra.run.intelligence.R.layout.dialog_i_know_no_title);
      sKeys.put("layout/dialog_i_know_with_title_0", com.velritra.run.intelligence.R.layout.dialog_i_know_with_title);
      sKeys.put("layout/dialog_info_comment_with_num_0", com.velritra.run.intelligence.R.layout.dialog_info_comment_with_num);
      sKeys.put("layout/dialog_info_frame_0", com.velritra.run.intelligence.R.layout.dialog_info_frame);
      sKeys.put("layout/dialog_info_select_set_address_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_address);
      sKeys.put("layout/dialog_info_select_set_content_max_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_content_max);
      sKeys.put("layout/dialog_info_select_set_date_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_date);
      sKeys.put("layout/dialog_info_select_set_date_ym_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_date_ym);
      sKeys.put("layout/dialog_info_select_set_gender_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_gender);
      sKeys.put("layout/dialog_info_select_set_name_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_name);
      sKeys.put("layout/dialog_info_select_set_name_max_0", com.velritra.run.intelligence.R.layout.dialog_info_select_set_name_max);
      sKeys.put("layout/dialog_info_select_start_end_time_0", com.velritra.run.intelligence.R.layout.dialog_info_select_start_end_time);
      sKeys.put("layout/dialog_know_erro_tip_0", com.velritra.run.intelligence.R.layout.dialog_know_erro_tip);
      sKeys.put("layout/dialog_know_tip_0", com.velritra.run.intelligence.R.layout.dialog_know_tip);
      sKeys.put("layout/dialog_led_mode_reset_0", com.velritra.run.intelligence.R.layout.dialog_led_mode_reset);
      sKeys.put("layout/dialog_led_mode_set_0", com.velritra.run.intelligence.R.layout.dialog_led_mode_set);
      sKeys.put("layout/dialog_loading_qgj_fun_set_pd_0", com.velritra.run.intelligence.R.layout.dialog_loading_qgj_fun_set_pd);
      sKeys.put("layout/dialog_loading_tip_0", com.velritra.run.intelligence.R.layout.dialog_loading_tip);
      sKeys.put("layout/dialog_loading_with_no_bg_0", com.velritra.run.intelligence.R.layout.dialog_loading_with_no_bg);
      sKeys.put("layout/dialog_middle_0", com.velritra.run.intelligence.R.layout.dialog_middle);
      sKeys.put("layout/dialog_middle_wechat_0", com.velritra.run.intelligence.R.layout.dialog_middle_wechat);
      sKeys.put("layout/dialog_my_garage_change_evbike_0", com.velritra.run.intelligence.R.layout.dialog_my_garage_change_evbike);
      sKeys.put("layout/dialog_my_garage_name_evbike_0", com.velritra.run.intelligence.R.layout.dialog_my_garage_name_evbike);
      sKeys.put("layout/dialog_nearby_sales_outlets_0", com.velritra.run.intelligence.R.layout.dialog_nearby_sales_outlets);
      sKeys.put("layout/dialog_net_fail_0", com.velritra.run.intelligence.R.layout.dialog_net_fail);
      sKeys.put("layout/dialog_net_succ_0", com.velritra.run.intelligence.R.layout.dialog_net_succ);
      sKeys.put("layout/dialog_net_working_pup_0", com.velritra.run.intelligence.R.layout.dialog_net_working_pup);
      sKeys.put("layout/dialog_net_working_pup_before_0", com.velritra.run.intelligence.R.layout.dialog_net_working_pup_before);
      sKeys.put("layout/dialog_net_working_pup_scan_0", com.velritra.run.intelligence.R.layout.dialog_net_working_pup_scan);
      sKeys.put("layout/dialog_ota_close_hid_0", com.velritra.run.intelligence.R.layout.dialog_ota_close_hid);
      sKeys.put("layout/dialog_ota_up_0", com.velritra.run.intelligence.R.layout.dialog_ota_up);
      sKeys.put("layout/dialog_ota_update_tip_0", com.velritra.run.intelligence.R.layout.dialog_ota_update_tip);
      sKeys.put("layout/dialog_pay_succ_tip_0", com.velritra.run.intelligence.R.layout.dialog_pay_succ_tip);
      sKeys.put("layout/dialog_photo_preview_0", com.velritra.run.intelligence.R.layout.dialog_photo_preview);
      sKeys.put("layout/dialog_pup_bottom_call_phone_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_call_phone);
      sKeys.put("layout/dialog_pup_bottom_circle_photo_select_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_circle_photo_select);
      sKeys.put("layout/dialog_pup_bottom_jump_map_select_nav_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_jump_map_select_nav);
      sKeys.put("layout/dialog_pup_bottom_magin_l_r_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_magin_l_r);
      sKeys.put("layout/dialog_pup_bottom_posture_detection_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_posture_detection);
      sKeys.put("layout/dialog_pup_bottom_video_change_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_change);
      sKeys.put("layout/dialog_pup_bottom_video_change_hello_close_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_change_hello_close);
      sKeys.put("layout/dialog_pup_bottom_video_rename_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_rename);
      sKeys.put("layout/dialog_pup_bottom_video_select_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_select);
      sKeys.put("layout/dialog_pup_bottom_video_select_set_to_acc_0", com.velritra.run.intelligence.R.layout.dialog_pup_bottom_video_select_set_to_acc);
      sKeys.put("layout/dialog_pup_customer_bottom_call_0", com.velritra.run.intelligence.R.layout.dialog_pup_customer_bottom_call);
      sKeys.put("layout/dialog_pup_customer_bottom_call_with_qy_0", com.velritra.run.intelligence.R.layout.dialog_pup_customer_bottom_call_with_qy);
      sKeys.put("layout/dialog_pup_tip_bottom_call_0", com.velritra.run.intelligence.R.layout.dialog_pup_tip_bottom_call);
      sKeys.put("layout/dialog_pwd_set_select_0", com.velritra.run.intelligence.R.layout.dialog_pwd_set_select);
      sKeys.put("layout/dialog_qgj_add_key_0", com.velritra.run.intelligence.R.layout.dialog_qgj_add_key);
      sKeys.put("layout/dialog_qgj_add_key_del_tip_0", com.velritra.run.intelligence.R.layout.dialog_qgj_add_key_del_tip);
      sKeys.put("layout/dialog_qgj_ble_connect_erro_0", com.velritra.run.intelligence.R.layout.dialog_qgj_ble_connect_erro);
      sKeys.put("layout/dialog_qgj_ble_lock_time_0", com.velritra.run.intelligence.R.layout.dialog_qgj_ble_lock_time);
      sKeys.put("layout/dialog_qgj_ble_un_bind_0", com.velritra.run.intelligence.R.layout.dialog_qgj_ble_un_bind);
      sKeys.put("layout/dialog_qgj_ble_un_bind_with_vail_code_0", com.velritra.run.intelligence.R.layout.dialog_qgj_ble_un_bind_with_vail_code);
      sKeys.put("layout/dialog_qgj_connect_car_0", com.velritra.run.intelligence.R.layout.dialog_qgj_connect_car);
      sKeys.put("layout/dialog_qgj_device_connect_erro_0", com.velritra.run.intelligence.R.layout.dialog_qgj_device_connect_erro);
      sKeys.put("layout/dialog_qgj_firmware_update_succ_tip_0", com.velritra.run.intelligence.R.layout.dialog_qgj_firmware_update_succ_tip);
      sKeys.put("layout/dialog_qgj_firmware_update_tip_0", com.velritra.run.intelligence.R.layout.dialog_qgj_firmware_update_tip);
      sKeys.put("layout/dialog_qgj_nfc_add_0", com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add);
      sKeys.put("layout/dialog_qgj_nfc_add_delete_0", com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add_delete);
      sKeys.put("layout/dialog_qgj_nfc_add_rename_0", com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_add_rename);
      sKeys.put("layout/dialog_qgj_nfc_force_0", com.velritra.run.intelligence.R.layout.dialog_qgj_nfc_force);
      sKeys.put("layout/dialog_rating_appx_0", com.velritra.run.intelligence.R.layout.dialog_rating_appx);
      sKeys.put("layout/dialog_return_car_0", com.velritra.run.intelligence.R.layout.dialog_return_car);
      sKeys.put("layout/dialog_scan_tip_0", com.velritra.run.intelligence.R.layout.dialog_scan_tip);
      sKeys.put("layout/dialog_scan_tip_bind_store_0", com.velritra.run.intelligence.R.layout.dialog_scan_tip_bind_store);
      sKeys.put("layout/dialog_scan_tip_imei_0", com.velritra.run.intelligence.R.layout.dialog_scan_tip_imei);
      sKeys.put("layout/dialog_sensitive_set_0", com.velritra.run.intelligence.R.layout.dialog_sensitive_set);
      sKeys.put("layout/dialog_service_home_problem_0", com.velritra.run.intelligence.R.layout.dialog_service_home_problem);
      sKeys.put("layout/dialog_share_0", com.velritra.run.intelligence.R.layout.dialog_share);
      sKeys.put("layout/dialog_share_detail_unregister_0", com.velritra.run.intelligence.R.layout.dialog_share_detail_unregister);
      sKeys.put("layout/dialog_share_family_lose_click_pup_0", com.velritra.run.intelligence.R.layout.dialog_share_family_lose_click_pup);
      sKeys.put("layout/dialog_share_family_take_click_pup_0", com.velritra.run.intelligence.R.layout.dialog_share_family_take_click_pup);
      sKeys.put("layout/dialog_share_pup_0", com.velritra.run.intelligence.R.layout.dialog_share_pup);
      sKeys.put("layout/dialog_sim_erro_out_0", com.velritra.run.intelligence.R.layout.dialog_sim_erro_out);
      sKeys.put("layout/dialog_sim_erro_stop_0", com.velritra.run.intelligence.R.layout.dialog_sim_erro_stop);
      sKeys.put("layout/dialog_smart_service_renewal_pay_select_0", com.velritra.run.intelligence.R.layout.dialog_smart_service_renewal_pay_select);
      sKeys.put("layout/dialog_soft_hard_start_0", com.velritra.run.intelligence.R.layout.dialog_soft_hard_start);
      sKeys.put("layout/dialog_sound_volume_set_0", com.velritra.run.intelligence.R.layout.dialog_sound_volume_set);
      sKeys.put("layout/dialog_speed_switch_0", com.velritra.run.intelligence.R.layout.dialog_speed_switch);
      sKeys.put("layout/dialog_speed_switch_four_0", com.velritra.run.intelligence.R.layout.dialog_speed_switch_four);
      sKeys.put("layout/dialog_succ_tip_0", com.velritra.run.intelligence.R.layout.dialog_succ_tip);
      sKeys.put("layout/dialog_temlpe_set_0", com.velritra.run.intelligence.R.layout.dialog_temlpe_set);
      sKeys.put("layout/dialog_temlpe_set_v2_0", com.velritra.run.intelligence.R.layout.dialog_temlpe_set_v2);
      sKeys.put("layout/dialog_tips_bind_0", com.velritra.run.intelligence.R.layout.dialog_tips_bind);
      sKeys.put("layout/dialog_tips_intelligence_0", com.velritra.run.intelligence.R.layout.dialog_tips_intelligence);
      sKeys.put("layout/dialog_toast_0", com.velritra.run.intelligence.R.layout.dialog_toast);
      sKeys.put("layout/dialog_toast_succ_0", com.velritra.run.intelligence.R.layout.dialog_toast_succ);
      sKeys.put("layout/dialog_track_share_0", com.velritra.run.intelligence.R.layout.dialog_track_share);
      sKeys.put("layout/dialog_uncontrol_become_due_0", com.velritra.run.intelligence.R.layout.dialog_uncontrol_become_due);
      sKeys.put("layout/dialog_uncontrol_to_intelligence_0", com.velritra.run.intelligence.R.layout.dialog_uncontrol_to_intelligence);
      sKeys.put("layout/dialog_version_upgrade_0", com.velritra.run.intelligence.R.layout.dialog_version_upgrade);
      sKeys.put("layout/dialog_widget_layout_0", com.velritra.run.intelligence.R.layout.dialog_widget_layout);
      sKeys.put("layout/fragment_add_nfc_0", com.velritra.run.intelligence.R.layout.fragment_add_nfc);
      sKeys.put("layout/fragment_app_comm_double_dialog_0", com.velritra.run.intelligence.R.layout.fragment_app_comm_double_dialog);
      sKeys.put("layout/fragment_app_comm_single_dialog_0", com.velritra.run.intelligence.R.layout.fragment_app_comm_single_dialog);
      sKeys.put("layout/fragment_battery_cycle_help_0", com.velritra.run.intelligence.R.layout.fragment_battery_cycle_help);
      sKeys.put("layout/fragment_battery_score_help_0", com.velritra.run.intelligence.R.layout.fragment_battery_score_help);
      sKeys.put("layout/fragment_car_msg_revision_0", com.velritra.run.intelligence.R.layout.fragment_car_msg_revision);
      sKeys.put("layout/fragment_car_msg_revision_firmware_0", com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware);
      sKeys.put("layout/fragment_car_msg_revision_firmware_c39_0", com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware_c39);
      sKeys.put("layout/fragment_car_msg_revision_firmware_qgj_v3_0", com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_firmware_qgj_v3);
      sKeys.put("layout/fragment_car_msg_revision_product_0", com.velritra.run.intelligence.R.layout.fragment_car_msg_revision_product);
      sKeys.put("layout/fragment_circle_0", com.velritra.run.intelligence.R.layout.fragment_circle);
      sKeys.put("layout/fragment_control_0", com.velritra.run.intelligence.R.layout.fragment_control);
      sKeys.put("layout/fragment_control_garage_evbike_info_0", com.velritra.run.intelligence.R.layout.fragment_control_garage_evbike_info);
      sKeys.put("layout/fragment_control_garage_flow_info_0", com.velritra.run.intelligence.R.layout.fragment_control_garage_flow_info);
      sKeys.put("layout/fragment_control_garage_insurance_info_0", com.velritra.run.intelligence.R.layout.fragment_control_garage_insurance_info);
      sKeys.put("layout/fragment_evbike_alt_setting_0", com.velritra.run.intelligence.R.layout.fragment_evbike_alt_setting);
      sKeys.put("layout/fragment_evbike_alt_setting_add_key_list_0", com.velritra.run.intelligence.R.layout.fragment_evbike_alt_setting_add_key_list);
      sKeys.put("layout/fragment_evbike_beuozb_setting_0", com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting);
      sKeys.put("layout/fragment_evbike_beuozb_setting_add_key_ble_list_0", com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting_add_key_ble_list);
      sKeys.put("layout/fragment_evbike_beuozb_setting_add_key_list_0", com.velritra.run.intelligence.R.layout.fragment_evbike_beuozb_setting_add_key_list);
      sKeys.put("layout/fragment_evbike_detail_car_msg_0", com.velritra.run.intelligence.R.layout.fragment_evbike_detail_car_msg);
      sKeys.put("layout/fragment_evbike_detail_follow_msg_0", com.velritra.run.intelligence.R.layout.fragment_evbike_detail_follow_msg);
      sKeys.put("layout/fragment_evbike_detail_follow_msg_v2_0", com.velritra.run.intelligence.R.layout.fragment_evbike_detail_follow_msg_v2);
      sKeys.put("layout/fragment_evbike_detail_insure_msg_0", com.velritra.run.intelligence.R.layout.fragment_evbike_detail_insure_msg);
      sKeys.put("layout/fragment_evbike_jlfbxw_setting_0", com.velritra.run.intelligence.R.layout.fragment_evbike_jlfbxw_setting);
      sKeys.put("layout/fragment_evbike_rfjdjt_setting_0", com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting);
      sKeys.put("layout/fragment_evbike_rfjdjt_setting_add_key_list_0", com.velritra.run.intelligence.R.layout.fragment_evbike_rfjdjt_setting_add_key_list);
      sKeys.put("layout/fragment_factory_nfc_0", com.velritra.run.intelligence.R.layout.fragment_factory_nfc);
      sKeys.put("layout/fragment_feed_back_content_0", com.velritra.run.intelligence.R.layout.fragment_feed_back_content);
      sKeys.put("layout/fragment_message_notification_evbike_0", com.velritra.run.intelligence.R.layout.fragment_message_notification_evbike);
      sKeys.put("layout/fragment_message_notification_system_0", com.velritra.run.intelligence.R.layout.fragment_message_notification_system);
      sKeys.put("layout/fragment_mine_0", com.velritra.run.intelligence.R.layout.fragment_mine);
      sKeys.put("layout/fragment_nfc_add_0", com.velritra.run.intelligence.R.layout.fragment_nfc_add);
      sKeys.put("layout/fragment_nfc_init_0", com.velritra.run.intelligence.R.layout.fragment_nfc_init);
      sKeys.put("layout/fragment_ownner_0", com.velritra.run.intelligence.R.layout.fragment_ownner);
      sKeys.put("layout/fragment_sales_dialog_0", com.velritra.run.intelligence.R.layout.fragment_sales_dialog);
      sKeys.put("layout/fragment_sens_help_0", com.velritra.run.intelligence.R.layout.fragment_sens_help);
      sKeys.put("layout/fragment_service_0", com.velritra.run.intelligence.R.layout.fragment_service);
      sKeys.put("layout/fragment_shop_0", com.velritra.run.intelligence.R.layout.fragment_shop);
      sKeys.put("layout/fragment_uncontrol_0", com.velritra.run.intelligence.R.layout.fragment_uncontrol);
      sKeys.put("layout/google_map_0", com.velritra.run.intelligence.R.layout.google_map);
      sKeys.put("layout/item_add_photo_view_0", com.velritra.run.intelligence.R.layout.item_add_photo_view);
      sKeys.put("layout/item_battery_info_c39_0", com.velritra.run.intelligence.R.layout.item_battery_info_c39);
      sKeys.put("layout/item_battery_info_c39u_0", com.velritra.run.intelligence.R.layout.item_battery_info_c39u);
      sKeys.put("layout/item_beuozb_gps_search_0", com.velritra.run.intelligence.R.layout.item_beuozb_gps_search);
      sKeys.put("layout/item_beuozb_gps_search_before_0", com.velritra.run.intelligence.R.layout.item_beuozb_gps_search_before);
      sKeys.put("layout/item_beuozb_gps_search_scan_0", com.velritra.run.intelligence.R.layout.item_beuozb_gps_search_scan);
      sKeys.put("layout/item_bind_car_search_device_0", com.velritra.run.intelligence.R.layout.item_bind_car_search_device);
      sKeys.put("layout/item_bind_help_0", com.velritra.run.intelligence.R.layout.item_bind_help);
      sKeys.put("layout/item_ble_choose_0", com.velritra.run.intelligence.R.layout.item_ble_choose);
      sKeys.put("layout/item_blue_tooth_list_0", com.velritra.run.intelligence.R.layout.item_blue_tooth_list);
      sKeys.put("layout/item_city_list_basic_0", com.velritra.run.intelligence.R.layout.item_city_list_basic);
      sKeys.put("layout/item_city_list_btn_0", com.velritra.run.intelligence.R.layout.item_city_list_btn);
      sKeys.put("layout/item_city_list_letter_0", com.velritra.run.intelligence.R.layout.item_city_list_letter);
      sKeys.put("layout/item_control_garage_flow_fragment_0", com.velritra.run.intelligence.R.layout.item_control_garage_flow_fragment);
      sKeys.put("layout/item_control_search_address_0", com.velritra.run.intelligence.R.layout.item_control_search_address);
      sKeys.put("layout/item_control_search_search_0", com.velritra.run.intelligence.R.layout.item_control_search_search);
      sKeys.put("layout/item_control_unbind_car_0", com.velritra.run.intelligence.R.layout.item_control_unbind_car);
      sKeys.put("layout/item_device_untie_evbike_list_0", com.velritra.run.intelligence.R.layout.item_device_untie_evbike_list);
      sKeys.put("layout/item_evbike_qgj_set_add_key_ble_list_0", com.velritra.run.intelligence.R.layout.item_evbike_qgj_set_add_key_ble_list);
      sKeys.put("layout/item_evbike_qgj_set_add_key_list_0", com.velritra.run.intelligence.R.layout.item_evbike_qgj_set_add_key_list);
      sKeys.put("layout/item_evbike_recharge_fragment_0", com.velritra.run.intelligence.R.layout.item_evbike_recharge_fragment);
      sKeys.put("layout/item_evbike_recharge_record_0", com.velritra.run.intelligence.R.layout.item_evbike_recharge_record);
      sKeys.put("layout/item_feed_back_0", com.velritra.run.intelligence.R.layout.item_feed_back);
      sKeys.put("layout/item_feed_back_detail_0", com.velritra.run.intelligence.R.layout.item_feed_back_detail);
      sKeys.put("layout/item_feed_back_detail_reply_content_0", com.velritra.run.intelligence.R.layout.item_feed_back_detail_reply_content);
      sKeys.put("layout/item_feed_back_histroy_revision_0", com.velritra.run.intelligence.R.layout.item_feed_back_histroy_revision);
      sKeys.put("layout/item_feed_back_revision_detail_0", com.velritra.run.intelligence.R.layout.item_feed_back_revision_detail);
      sKeys.put("layout/item_feed_back_revision_detail_msg_0", com.velritra.run.intelligence.R.layout.item_feed_back_revision_detail_msg);
      sKeys.put("layout/item_feed_back_type_btn_0", com.velritra.run.intelligence.R.layout.item_feed_back_type_btn);
      sKeys.put("layout/item_feed_back_type_btn_revision_0", com.velritra.run.intelligence.R.layout.item_feed_back_type_btn_revision);
      sKeys.put("layout/item_garage_car_0", com.velritra.run.intelligence.R.layout.item_garage_car);
      sKeys.put("layout/item_garage_v2_0", com.velritra.run.intelligence.R.layout.item_garage_v2);
      sKeys.put("layout/item_guide_page_0", com.velritra.run.intelligence.R.layout.item_guide_page);
      sKeys.put("layout/item_info_channel_0", com.velritra.run.intelligence.R.layout.item_info_channel);
      sKeys.put("layout/item_info_channel_dict_0", com.velritra.run.intelligence.R.layout.item_info_channel_dict);
      sKeys.put("layout/item_info_channel_v3_0", com.velritra.run.intelligence.R.layout.item_info_channel_v3);
      sKeys.put("layout/item_info_more_follow_0", com.velritra.run.intelligence.R.layout.item_info_more_follow);
      sKeys.put("layout/item_info_more_follow_use_0", com.velritra.run.intelligence.R.layout.item_info_more_follow_use);
      sKeys.put("layout/item_intelligence_control_search_0", com.velritra.run.intelligence.R.layout.item_intelligence_control_search);
      sKeys.put("layout/item_led_mode_0", com.velritra.run.intelligence.R.layout.item_led_mode);
      sKeys.put("layout/item_led_mode_item_0", com.velritra.run.intelligence.R.layout.item_led_mode_item);
      sKeys.put("layout/item_led_setting_channel_0", com.velritra.run.intelligence.R.layout.item_led_setting_channel);
      sKeys.put("layout/item_led_setting_tag_0", com.velritra.run.intelligence.R.layout.item_led_setting_tag);
      sKeys.put("layout/item_message_notification_evbike_msg_0", com.velritra.run.intelligence.R.layout.item_message_notification_evbike_msg);
      sKeys.put("layout/item_message_notification_msg_0", com.velritra.run.intelligence.R.layout.item_message_notification_msg);
      sKeys.put("layout/item_message_notification_system_msg_0", com.velritra.run.intelligence.R.layout.item_message_notification_system_msg);
      sKeys.put("layout/item_mine_family_evbike_list_0", com.velritra.run.intelligence.R.layout.item_mine_family_evbike_list);
      sKeys.put("layout/item_mine_family_list_0", com.velritra.run.intelligence.R.layout.item_mine_family_list);
      sKeys.put("layout/item_mine_family_list_revision_0", com.velritra.run.intelligence.R.layout.item_mine_family_list_revision);
      sKeys.put("layout/item_mine_historical_track_0", com.velritra.run.intelligence.R.layout.item_mine_historical_track);
      sKeys.put("layout/item_mine_historical_track_item_0", com.velritra.run.intelligence.R.layout.item_mine_historical_track_item);
      sKeys.put("layout/item_my_garage_revision_0", com.velritra.run.intelligence.R.layout.item_my_garage_revision);
      sKeys.put("layout/item_net_work_recharge_fragment_0", com.velritra.run.intelligence.R.layout.item_net_work_recharge_fragment);
      sKeys.put("layout/item_nfc_add_0", com.velritra.run.intelligence.R.layout.item_nfc_add);
      sKeys.put("layout/item_nfc_factory_0", com.velritra.run.intelligence.R.layout.item_nfc_factory);
      sKeys.put("layout/item_owner_transfer_evbike_0", com.velritra.run.intelligence.R.layout.item_owner_transfer_evbike);
      sKeys.put("layout/item_photo_view_0", com.velritra.run.intelligence.R.layout.item_photo_view);
      sKeys.put("layout/item_qgj_nfc_add_0", com.velritra.run.intelligence.R.layout.item_qgj_nfc_add);
      sKeys.put("layout/item_qgj_nfc_init_0", com.velritra.run.intelligence.R.layout.item_qgj_nfc_init);
      sKeys.put("layout/item_qgj_search_device_0", com.velritra.run.intelligence.R.layout.item_qgj_search_device);
      sKeys.put("layout/item_qgj_sound_effect_change_0", com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_change);
      sKeys.put("layout/item_qgj_sound_effect_set_0", com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_set);
      sKeys.put("layout/item_qgj_sound_effect_set_view_0", com.velritra.run.intelligence.R.layout.item_qgj_sound_effect_set_view);
      sKeys.put("layout/item_qgj_sound_volume_set_view_0", com.velritra.run.intelligence.R.layout.item_qgj_sound_volume_set_view);
      sKeys.put("layout/item_rating_tag_0", com.velritra.run.intelligence.R.layout.item_rating_tag);
      sKeys.put("layout/item_recharge_record_0", com.velritra.run.intelligence.R.layout.item_recharge_record);
      sKeys.put("layout/item_replace_alarm_device_0", com.velritra.run.intelligence.R.layout.item_replace_alarm_device);
      sKeys.put("layout/item_sales_outlets_0", com.velritra.run.intelligence.R.layout.item_sales_outlets);
      sKeys.put("layout/item_smart_service_renewal_0", com.velritra.run.intelligence.R.layout.item_smart_service_renewal);
      sKeys.put("layout/item_sys_msg_0", com.velritra.run.intelligence.R.layout.item_sys_msg);
      sKeys.put("layout/item_user_info_more_follow_0", com.velritra.run.intelligence.R.layout.item_user_info_more_follow);
      sKeys.put("layout/layout_tab_0", com.velritra.run.intelligence.R.layout.layout_tab);
      sKeys.put("layout/maker_info_window_0", com.velritra.run.intelligence.R.layout.maker_info_window);
      sKeys.put("layout/pup_electric_fence_0", com.velritra.run.intelligence.R.layout.pup_electric_fence);
      sKeys.put("layout/pup_garage_switch_0", com.velritra.run.intelligence.R.layout.pup_garage_switch);
      sKeys.put("layout/pup_ride_count_tip_c_0", com.velritra.run.intelligence.R.layout.pup_ride_count_tip_c);
      sKeys.put("layout/pup_sound_set_0", com.velritra.run.intelligence.R.layout.pup_sound_set);
      sKeys.put("layout/activity_battery_bms_0", com.velritra.run.intelligence.R.layout.activity_battery_bms);
      sKeys.put("layout/activity_bb_pwd_set_0", com.velritra.run.intelligence.R.layout.activity_bb_pwd_set);
      sKeys.put("layout/activity_buy_price_0", com.velritra.run.intelligence.R.layout.activity_buy_price);
      sKeys.put("layout/activity_charging_station_list_0", com.velritra.run.intelligence.R.layout.activity_charging_station_list);
      sKeys.put("layout/activity_cs_detail_0", com.velritra.run.intelligence.R.layout.activity_cs_detail);
      sKeys.put("layout/activity_cs_order_0", com.velritra.run.intelligence.R.layout.activity_cs_order);
      sKeys.put("layout/activity_csl_search_0", com.velritra.run.intelligence.R.layout.activity_csl_search);
      sKeys.put("layout/activity_csp_erro_report_0", com.velritra.run.intelligence.R.layout.activity_csp_erro_report);
      sKeys.put("layout/activity_cspile_detail_0", com.velritra.run.intelligence.R.layout.activity_cspile_detail);
      sKeys.put("layout/activity_gps_ota_ble_0", com.velritra.run.intelligence.R.layout.activity_gps_ota_ble);
      sKeys.put("layout/activity_home_0", com.velritra.run.intelligence.R.layout.activity_home);
      sKeys.put("layout/activity_img_view_0", com.velritra.run.intelligence.R.layout.activity_img_view);
      sKeys.put("layout/activity_instrument_ota_0", com.velritra.run.intelligence.R.layout.activity_instrument_ota);
      sKeys.put("layout/activity_one_tap_login_0", com.velritra.run.intelligence.R.layout.activity_one_tap_login);
      sKeys.put("layout/activity_order_charging_0", com.velritra.run.intelligence.R.layout.activity_order_charging);
      sKeys.put("layout/activity_order_chg_complete_0", com.velritra.run.intelligence.R.layout.activity_order_chg_complete);
      sKeys.put("layout/activity_order_erro_0", com.velritra.run.intelligence.R.layout.activity_order_erro);
      sKeys.put("layout/activity_order_succ_0", com.velritra.run.intelligence.R.layout.activity_order_succ);
      sKeys.put("layout/activity_paypeel_result_0", com.velritra.run.intelligence.R.layout.activity_paypeel_result);
      sKeys.put("layout/activity_pile_p_succ_0", com.velritra.run.intelligence.R.layout.activity_pile_p_succ);
      sKeys.put("layout/activity_pile_pay_0", com.velritra.run.intelligence.R.layout.activity_pile_pay);
      sKeys.put("layout/activity_pile_pay_price_0", com.velritra.run.intelligence.R.layout.activity_pile_pay_price);
      sKeys.put("layout/activity_rating_0", com.velritra.run.intelligence.R.layout.activity_rating);
      sKeys.put("layout/activity_rating_service_0", com.velritra.run.intelligence.R.layout.activity_rating_service);
      sKeys.put("layout/activity_rating_update_0", com.velritra.run.intelligence.R.layout.activity_rating_update);
      sKeys.put("layout/activity_s_o_detail_0", com.velritra.run.intelligence.R.layout.activity_s_o_detail);
      sKeys.put("layout/activity_sqlist_peeling_0", com.velritra.run.intelligence.R.layout.activity_sqlist_peeling);
      sKeys.put("layout/activity_sqmore_peeling_0", com.velritra.run.intelligence.R.layout.activity_sqmore_peeling);
      sKeys.put("layout/activity_sqmore_wallpaper_0", com.velritra.run.intelligence.R.layout.activity_sqmore_wallpaper);
      sKeys.put("layout/activity_tpble_search_0", com.velritra.run.intelligence.R.layout.activity_tpble_search);
      sKeys.put("layout/activity_tps_0", com.velritra.run.intelligence.R.layout.activity_tps);
      sKeys.put("layout/activity_tps_set_0", com.velritra.run.intelligence.R.layout.activity_tps_set);
      sKeys.put("layout/activity_video_play_0", com.velritra.run.intelligence.R.layout.activity_video_play);
      sKeys.put("layout/dialog_bind_buy_price_msg_erro_0", com.velritra.run.intelligence.R.layout.dialog_bind_buy_price_msg_erro);
      sKeys.put("layout/dialog_bottom_control_sq_pay_select_0", com.velritra.run.intelligence.R.layout.dialog_bottom_control_sq_pay_select);
      sKeys.put("layout/dialog_bottom_control_sq_pay_tips_0", com.velritra.run.intelligence.R.layout.dialog_bottom_control_sq_pay_tips);
      sKeys.put("layout/dialog_web_0", com.velritra.run.intelligence.R.layout.dialog_web);
      sKeys.put("layout/item_allpeel_0", com.velritra.run.intelligence.R.layout.item_allpeel);
      sKeys.put("layout/item_bms_info_0", com.velritra.run.intelligence.R.layout.item_bms_info);
      sKeys.put("layout/item_charging_station_list_0", com.velritra.run.intelligence.R.layout.item_charging_station_list);
      sKeys.put("layout/item_cs_detail_0", com.velritra.run.intelligence.R.layout.item_cs_detail);
      sKeys.put("layout/item_cs_order_0", com.velritra.run.intelligence.R.layout.item_cs_order);
      sKeys.put("layout/item_cs_order_cost_0", com.velritra.run.intelligence.R.layout.item_cs_order_cost);
      sKeys.put("layout/item_cs_pile_detail_0", com.velritra.run.intelligence.R.layout.item_cs_pile_detail);
      sKeys.put("layout/item_csl_search_his_0", com.velritra.run.intelligence.R.layout.item_csl_search_his);
      sKeys.put("layout/item_instrument_0", com.velritra.run.intelligence.R.layout.item_instrument);
      sKeys.put("layout/item_minepeel_0", com.velritra.run.intelligence.R.layout.item_minepeel);
      sKeys.put("layout/item_minepeel_all_0", com.velritra.run.intelligence.R.layout.item_minepeel_all);
      sKeys.put("layout/item_minewallpaper_0", com.velritra.run.intelligence.R.layout.item_minewallpaper);
      sKeys.put("layout/item_pile_pay_how_0", com.velritra.run.intelligence.R.layout.item_pile_pay_how);
      sKeys.put("layout/item_pile_pay_price_0", com.velritra.run.intelligence.R.layout.item_pile_pay_price);
      sKeys.put("layout/item_s_o_detail_0", com.velritra.run.intelligence.R.layout.item_s_o_detail);
      sKeys.put("layout/item_wallpaper_0", com.velritra.run.intelligence.R.layout.item_wallpaper);
    }
  }
}
