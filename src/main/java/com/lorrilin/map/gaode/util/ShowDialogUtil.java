/*
 * Builds the map module's dialogs with NormalDialog, passing a titled builder the confirm label
 * and the caller's listener. Every method returns quietly when given a null context or activity.
 * The simulated-navigation dialog inflates its own layout, records through SQNavigationManage's
 * page action that it was shown, and turns part of its text into a coloured link. The navigation
 * tip appears only while the page action says so, and its checkbox updates that flag.
 */
package com.lorrilin.map.gaode.util;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.R;

/**
 * 显示对话框
 *
 */

public class ShowDialogUtil {

    //  清除历史搜索结果
    public static void showClearHistoryDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        // A null activity skips the dialog, so the confirm listener is never called.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_clear_address_history))
                    .setOnConfirmClickListener(context.getString(R.string.clear_history), onConfirmClickListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build()
                    .shown();
        }
    }

    //  放弃编辑
    public static void showDiscardEditDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        if (context != null) {
            // The only dialog here with both a title and a message; confirming passes the caller's
            // listener the "ok" label.
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.tip_title))
                    .setMessage(context.getString(R.string.confirm_discard_edit))
                    .setOnConfirmClickListener(context.getString(R.string.ok), onConfirmClickListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build()
                    .shown();
        }
    }

    //  清除途径点
    public static void showClearPassPointDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_clear_all_pass))
                    .setOnConfirmClickListener(context.getString(R.string.ok), onConfirmClickListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build()
                    .shown();
        }
    }

    /**
     * 显示模拟导航对话框
     */
    public static void showSimpleMapDialog(Context context){
        if(context== null){
            return;
        }
        // The shown flag is saved before the view is inflated, so it is recorded even if building
        // the dialog then fails.
        SQNavigationManage.getPageAction().saveSimpleMapDialog();
        View contentView= LayoutInflater.from(context).inflate(R.layout.layout_simplemap_dialog,null);
        NormalDialog dialog = NormalDialog.Builder(context)
                .setCustomView(contentView)
                .build()
                .shown();

        // The done button is the dialog's only way to close it; it just dismisses.
        contentView.findViewById(R.id.done_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView text= (TextView) contentView.findViewById(R.id.txt);
        String wholeTxt=context.getString(R.string.simplemap_txt2);
        String showTxt=context.getString(R.string.simplemap_txt3);
        SpannableString spannableString = new SpannableString(wholeTxt);
        // simplemap_txt3 must occur inside simplemap_txt2: if not, start is -1 and setSpan rejects
        // the range.
        int start=wholeTxt.indexOf(showTxt);
        int end=start+showTxt.length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_color))
                ,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the highlighted phrase opens the motorbike navigation goods page through the
        // page action.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SQNavigationManage.getPageAction().toMotorNavGoods(context);
            }
        },start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * 提示贴士
     * @param clickListener 监听
     */
    public static void showNaviTipDialog(Activity activity, NormalDialog.OnConfirmClickListener clickListener) {

        if (activity == null) {
            return;
        }

        // When the tip is switched off the method returns without showing anything and
        // clickListener is not called, so callers cannot rely on it to start navigation.
        if(!SQNavigationManage.getPageAction().getRouteCollectShareTip()){
            return;
        }

        //一次性提示
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_donat, null);
        CheckBox checkBox = contentView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int res = isChecked ? R.drawable.dnot_remind_me_again : R.drawable.ic_check;
                checkBox.setButtonDrawable(res);
                // The flag is saved on every toggle, checked or unchecked, so opening and closing
                // the box still stops the tip.
                SQNavigationManage.getPageAction().saveRouteCollectShareTip();
            }
        });

        NormalDialog dialog = NormalDialog.Builder(activity)
                .setMessage(activity.getString(R.string.route_collect_tip_share_content))
                .setCustomView(contentView)
                .setOnConfirmClickListener(activity.getString(R.string.start_navi_now), clickListener)
                .setOnCancelClickListener(activity.getString(R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build(true)
                .shown();
        // The confirm background is set on the dialog after shown() returns, replacing the default
        // button style.
        dialog.setConfirmBg(R.drawable.bg_3976ff_20dp);
    }

}
