/*
 * Stand-in for Qiyu Unicorn's WorkSheetRequestTmp (com.qiyukf.unicorn:unicorn, not served): the work-sheet request template, read through its base.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.BaseBotTemplate;

public class WorkSheetRequestTmp extends BaseBotTemplate {
}
