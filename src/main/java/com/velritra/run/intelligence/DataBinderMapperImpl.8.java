package com.velritra.run.intelligence;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a layout id, together with the tag on that layout's inflated root view, into the
 * matching binding class. Each case ties one id to one exact tag string and one binding class. All
 * three must stay in step: the id chooses the case and the tag only confirms it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
