package com.pelnorex.thinkride.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.util.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void normalDialogRunsTheListenerAndClosesUnlessTheListenerKeepsIt() {
        List<String> clicks = new ArrayList<>();
        NormalDialog dialog = NormalDialog.Builder(activity)
                .setMessage("确定删除这条记录吗？")
                .setOnConfirmClickListener("删除", view -> clicks.add("confirm"))
                .setOnCancelClickListener("取消", new NormalDialog.OnCancelClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog d, View view) {
                        clicks.add("cancel kept open");
                        return true;
                    }
                })
                .build()
                .shown();

        // No title: the title row goes and the spacer stands in for it.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.space_no_title).getVisibility());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel kept open", "confirm"), clicks);
    }

    @Test
    public void chooseDialogAnswersOneForOkAndZeroForCancel() {
        List<Integer> answers = new ArrayList<>();
        ChooseDialogDelegate.show(activity, "", "断开设备？", answers::add);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.tv_title).getVisibility());
        shown.findViewById(R.id.bt_ok).performClick();
        assertFalse(shown.isShowing());

        ChooseDialogDelegate.show(activity, "提示", "断开设备？", answers::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertEquals(List.of(1, 0), answers);
    }

    @Test
    public void tBoxVehicleDialogNamesTheFoundDeviceAndLabelsItsButtons() {
        ShowDialogUtil.showTBoxVehicleDialog(activity, "Dash-17", "AA:BB:CC:00:00:17");
        TextView bleName = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ble_name);
        assertEquals("Dash-17", bleName.getText().toString());
        TextView connect = ShadowDialog.getLatestDialog().findViewById(R.id.btn_connect);
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertEquals("连接", connect.getText().toString());
        assertEquals("取消", cancel.getText().toString());
    }

    @Test
    public void originSizeAndGifLoadsLeaveTheScreensOtherImagesAtTheirOwnSize() {
        ImageLoader.displayOriginSizeImage(activity, R.drawable.img_layer_placeholder, new ImageView(activity));
        assertNotEquals(Target.SIZE_ORIGINAL, Glide.with(activity).asDrawable().getOverrideWidth());

        NormalDialog.Builder(activity).setMessage("请开启存储权限").setTopImageId(R.drawable.img_layer_placeholder)
                .setGif(true).build().shown();
        assertNotEquals(Target.SIZE_ORIGINAL, Glide.with(activity).asDrawable().getOverrideWidth());
    }
}
