package com.velritra.run.intelligence;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

// Picks the binding implementation for layout ids 251 to 300, checks the layout tag, and
// returns the matching binding, or null when the id is not in that range.
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
