/*
 * Stand-in for Qiyu Unicorn's BubbleNodeListTmp (com.qiyukf.unicorn:unicorn, not served): a bot notification template, read through its base.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BotNotifyTemplate;

public class BubbleNodeListTmp extends BotNotifyTemplate {
}
