/*
 * Shows a bottom-anchored pay-selection dialog for a theme order. Tapping tv_pay reports a
 * successful payment for the order's number through the given callback and then closes the dialog.
 * The dialog can be cancelled by back or an outside tap, and it closes by itself after the
 * configured auto-dismiss time, in which case no callback fires.
 */
package com.velritra.run.intelligence.model.home.util

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.cytefen.thinkride.sdk.data.SQThemeOrder
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback

class SQspeelingUtil {

     fun showPayDialog(activity: Context, order: SQThemeOrder,callback: SQRequestPurchaseCallback){
        PopupCompat.get()
            .asDialogActivity(activity)
            .themeStyle(R.style.MTPopup_Dialog) // 设置主题
            .view(R.layout.dialog_bottom_control_sq_pay_select) // 加载布局
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT) // 宽度
            .height(ViewGroup.LayoutParams.WRAP_CONTENT) // 高度
            .dimAmount(0.5f) // 蒙层的透明度
            .cancelable(true)// 是否允许取消
            .cancelableOutside(true)// 是否允许外部取消
            .autoDismissTime(20000)// 设置自动消失时间
            .gravity(Gravity.BOTTOM)// 弹窗位置
            .clickListener(R.id.tv_pay) { dialog, view, typeValue ->
                callback.onPaymentSuccess(order.oderNo,"1111")
                // Dismissed only after the success callback returns, so the callback runs while
                // the dialog is still showing.
                dialog.dismiss() // 关闭弹窗
            }
            .bindViewListener {holder->

            }
            .create()
            .show()
    }
}
