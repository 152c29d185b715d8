package com.velritra.run.intelligence;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

// Maps layout ids to generated binding implementations. It checks the tag for
// each layout id and returns the matching binding, or null when the id is unknown.
public class DataBinderMapperImpl extends DataBinderMapper {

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
}
