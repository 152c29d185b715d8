/*
 * Stand-in for Qiyu Unicorn's TextRequestTemplate (com.qiyukf.unicorn:unicorn, not served): a bot request template, read through its base.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.BaseBotTemplate;

public class TextRequestTemplate extends BaseBotTemplate {
}
