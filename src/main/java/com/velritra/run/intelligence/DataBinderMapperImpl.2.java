package com.velritra.run.intelligence;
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

/**
 * Resolves layout ids to their binding classes. Each id is tied to exactly one layout name and one
 * binding class, and the view's tag must name that same layout. The id, the tag string and the
 * constructed class therefore have to be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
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

}
