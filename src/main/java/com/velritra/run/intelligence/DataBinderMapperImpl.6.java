package com.velritra.run.intelligence;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a binding for a layout root view from an integer layout id plus the tag on that view.
 * This part covers only ids 201 to 250.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
