package com.velritra.run.intelligence;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps the layout ids 401 through 450 to their generated binding classes. Every id here pairs with
 * exactly one tag string and one binding class, and all three must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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
}
