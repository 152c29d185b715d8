/*
 * Parses bot message attachments into typed template objects. On construction the single instance
 * builds a table from each template class's TmpId annotation value to that class. parseNotify and
 * parseRequest read the "id" field of the attachment's JSON, create the matching class by
 * reflection, fill it with fromJson and link it back to its source attachment. Any id not in the
 * table, and any exception along the way, leads to a null result instead of a thrown error.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import android.text.TextUtils;

import com.qiyukf.BotRequestAttachment;
import com.qiyukf.BotNotifyAttachment;
import com.qiyukf.BotTemplate;
import com.qiyukf.JsonUtils;
import com.qiyukf.ListSelectTemplate;
import com.qiyukf.MultiSelectTemplate;
import com.qiyukf.PopupTemplate;
import com.qiyukf.ProductTemplate;
import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActionListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ActivityTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.BubbleNodeListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardPopupTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.CardTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.DrawerListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingLabelTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.HorizontalSlidingListTmp;
import com.qiyukf.unicorn.protocol.attach.bot.notification.LogisticTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderDetailTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderListTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.OrderStatusTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RadioBtnTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RefundTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ReplayAskedTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.TextNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.WorkSheetTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.FormRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.request.WorkSheetRequestTmp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BotTemplateParser {

    private static final String TAG = "BotTemplateParser";

    /**
     * Shared instance, created on the first call to getInstance and reused by later calls.
     */
    private static BotTemplateParser instance;

    /**
     * Filled only by registerTemplates during construction. Lookups by an id string that no
     * registered class declares return null, which both parse methods turn into a null result.
     */
    private Map<String, Class<? extends BotTemplate>> templateMap;

    private BotTemplateParser() {
        templateMap = new HashMap<>();
        registerTemplates();
    }

    /**
     * Classes without a TmpId annotation are skipped. Because HashMap.put replaces existing keys,
     * if two classes carry the same id value, the one registered later wins.
     */
    private void registerTemplate(Class<? extends BotTemplate> clazz) {
        TmpId tmpId = clazz.getAnnotation(TmpId.class);
        if (tmpId != null) {
            templateMap.put(tmpId.value(), clazz);
        }
    }

    /**
     * Every template type that parseNotify or parseRequest can produce must be listed here; a
     * class left out is never matched, even if it carries a TmpId.
     */
    private void registerTemplates() {
        registerTemplate(LogisticTemplate.class);
        registerTemplate(OrderListTemplate.class);
        registerTemplate(OrderDetailTemplate.class);
        registerTemplate(RefundTemplate.class);
        registerTemplate(ActivityTemplate.class);
        registerTemplate(ActionListTemplate.class);
        registerTemplate(OrderStatusTemplate.class);
        registerTemplate(TextNotifyTemplate.class);
        registerTemplate(FormNotifyTemplate.class);
        registerTemplate(WorkSheetTemplate.class);
        registerTemplate(WorkSheetRequestTmp.class);
        registerTemplate(MixTemplate.class);
        registerTemplate(ReplayAskedTemplate.class);
        registerTemplate(RadioBtnTemplate.class);
        registerTemplate(CardTemplate.class);
        registerTemplate(CardDetailTemplate.class);
        registerTemplate(CardPopupTemplate.class);

        registerTemplate(ListSelectTemplate.class);
        registerTemplate(MultiSelectTemplate.class);

        registerTemplate(BubbleListTemplate.class);
        registerTemplate(BubbleNodeListTmp.class);
        registerTemplate(DrawerListTemplate.class);
        registerTemplate(HorizontalSlidingListTmp.class);
        registerTemplate(HorizontalSlidingLabelTmp.class);

        registerTemplate(ProductTemplate.class);
        registerTemplate(PopupTemplate.class);

        registerTemplate(TextRequestTemplate.class);
        registerTemplate(FormRequestTemplate.class);
        registerTemplate(MixReplyRequestTemplate.class);
    }

    /**
     * Chooses the template by the attachment's type code. Type "01" is handled without JSON, type
     * "11" goes through the id table, and any other type code returns null.
     */
    public BotTemplate parseNotify(BotNotifyAttachment notifyAttachment) {
        try {
            // For plain text notifications the raw template string becomes the label as is; no
            // JSON parsing or table lookup happens.
            if (TextUtils.equals(notifyAttachment.getType(), "01")) {
                TextNotifyTemplate template = new TextNotifyTemplate();
                template.setLabel(notifyAttachment.getTemplate());
                template.setAttachment(notifyAttachment);
                return template;
            } else if (TextUtils.equals(notifyAttachment.getType(), "11")){
                // A null result from JsonUtils.parse skips the lookup and falls through to return
                // null.
                JSONObject jsonObject = JsonUtils.parse(notifyAttachment.getTemplate());
                if (jsonObject != null) {
                    String tmpId = JsonUtils.getString(jsonObject, "id");
                    Class<? extends BotTemplate> clazz = templateMap.get(tmpId);
                    if (clazz != null) {
                        // Class.newInstance needs an accessible no-argument constructor. If it is
                        // missing, the exception is caught below and the method returns null.
                        BotTemplate template = clazz.newInstance();
                        template.fromJson(jsonObject);
                        template.setAttachment(notifyAttachment);
                        return template;
                    }
                }
            }
        } catch (Exception e) {
            // Catches every exception, including one thrown while reading a null attachment, so
            // callers only ever see null on failure.
            AbsUnicornLog.e(TAG, "parseNotifyTemplate", e);
        }

        return null;
    }

    /**
     * Unlike parseNotify, there is no type check here, because the request attachment already
     * supplies a parsed JSONObject. The id lookup and reflective creation work the same way.
     */
    public BotTemplate parseRequest(BotRequestAttachment requestAttachment) {
        try {
            JSONObject jsonObject = requestAttachment.getTemplate();
            String tmpId = JsonUtils.getString(jsonObject, "id");
            Class<? extends BotTemplate> clazz = templateMap.get(tmpId);
            if (clazz != null) {
                BotTemplate template = clazz.newInstance();
                template.fromJson(jsonObject);
                template.setAttachment(requestAttachment);
                return template;
            }
        } catch (Exception e) {
			// Failures here go to the stack trace rather than to AbsUnicornLog; the method still
			// returns null.
			e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the parser, and so the id table, on first use only; later calls return the same
     * object.
     */
    public static BotTemplateParser getInstance() {
        if (instance == null) {
            instance = new BotTemplateParser();
        }
        return instance;
    }

}
