package com.velritra.run.intelligence;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id and the root view's tag to the generated binding for that layout. Ids 351 to
 * 400 are one contiguous block of 50 layouts (400 - 351 + 1 = 50). Each id pairs with one tag and
 * one class, and the class name follows the layout name: fragment_control_garage_evbike_info
 * becomes FragmentControlGarageEvbikeInfoBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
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

}
