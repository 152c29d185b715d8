/*
 * Hosts the revision-detail fragment and turns two kinds of successful picker results into
 * EventBus posts. On RESULT_OK, request 327 reposts the "select_result" string list under tag 328,
 * and request 409 collects the Uri of each clip-data item into a list posted under tag 512. For
 * other request codes, and for any result that is not RESULT_OK, this class posts nothing.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.content.Intent;
import android.net.Uri;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.fragment.FeedBackRevisionDetailFragment;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:反馈修订详情
 **/
public class FeedBackRevisionDetailActivity extends BaseActivity {

    @Override
    public BaseFragment getFragment() {
        return FeedBackRevisionDetailFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status bar is applied again each time the screen comes
        // back to the foreground.
        statusDarkBar();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 327:
                    if (data != null) {
                        data.getBooleanExtra("is_camera_image", false);
                        ArrayList<String> images = data.getStringArrayListExtra("select_result");
                        // The list is posted as read, so it is null when the "select_result" extra
                        // is absent.
                        EventBus.getDefault().post(new BaseEvent(328, images));
                    }
                    break;
                case 409:
                    // Returns early when there is no intent, no clip data, or zero items, so tag
                    // 512 is never posted with an empty list.
                    if (data==null||data.getClipData()==null||data.getClipData().getItemCount()<=0){
                        return;
                    }
                    LogUtil.i("logmqtt","--------------------------------- onActivityResult:"+data.getClipData().getItemCount());
                    ArrayList<Uri> list = new ArrayList<>();
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        // Uris are added in clip-data order, so subscribers see them in the order
                        // the picker returned them.
                        list.add(data.getClipData().getItemAt(i).getUri());
                    }
                    EventBus.getDefault().post(new BaseEvent(512, list));
                    break;
            }
        }
    }
}
