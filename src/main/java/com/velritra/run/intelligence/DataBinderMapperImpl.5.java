package com.velritra.run.intelligence;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a range of layout ids to the generated view-binding implementations,
 * checking each layout tag before creating the matching binding, and returns
 * null for any other id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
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

}
