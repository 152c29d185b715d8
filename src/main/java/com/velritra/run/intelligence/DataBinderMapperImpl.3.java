package com.velritra.run.intelligence;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Each case ties one id to one tag string and one binding class. All three must change together:
 * if an id is moved or a tag is edited on only one side, the view gets the wrong binding or the
 * exception below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
