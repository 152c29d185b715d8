/*
 * Handles a Qiyu Unicorn SDK event by asking the user, in a bottom-sheet dialog, whether to leave
 * the chat screen. Cancel only closes the dialog. Confirm closes it and finishes the context when
 * that context is an Activity.
 */
package com.velritra.run.intelligence.qyapi;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huangxiaoliang.popup.PopupCompat;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.velritra.run.intelligence.R;

public class LeaveActivityEvent implements UnicornEventBase<String> {

    @Override
    public void onEvent(String s, Context context, EventCallback<String> eventCallback) {

        // Full-width sheet with radius 50 on the top corners and a half-dimmed background. Both
        // the back press and taps outside dismiss it.
        PopupCompat.get().asBottomSheetDialog(context).themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(WindowManager.LayoutParams.MATCH_PARENT)
                .height(WindowManager.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)//点击阴影部分关闭
                .autoDismissTime(10000L)//10秒未操作则自动关闭
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel, (popup, view, holder) -> popup.dismiss())
                .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                    popup.dismiss();
                    // With a non-Activity context, only the dialog closes.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }).bindViewListener(viewHolder -> {
            // These texts override the layout: "Exit the chat screen?", "Cancel" and "Confirm".
            viewHolder.setText(R.id.tv_content, "是否退出会话界面？");
            viewHolder.setText(R.id.tv_cancel, "取消");
            viewHolder.setText(R.id.tv_submit, "确认");
        }).create()
                .show();
    }
}
