/*
 * Hosts FeedBackRevisionFragment through BaseActivity's getFragment and relays picker results to
 * it over EventBus. Request code 18 sends the selected path list as tag 264. Request code 407
 * copies every clip-data URI into a list sent as tag 408.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.activity;

import android.content.Intent;
import android.net.Uri;

import com.velritra.run.intelligence.base.BaseActivity;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.model.tailgservice.feedback.fragment.FeedBackRevisionFragment;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FeedBackRevisionActivity extends BaseActivity {
    @Override
    public BaseFragment getFragment() {
        return FeedBackRevisionFragment.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        statusDarkBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or otherwise not OK are dropped, so nothing is posted for
        // them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 18: {
                if (data != null) {
                    data.getBooleanExtra("is_camera_image", false);
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    EventBus.getDefault().post(new BaseEvent(264, resultList));
                }
                break;
            }
            case 407:
                // Requires clip data holding at least one item. A result that carries its URI only
                // through getData is not forwarded. Three picked images, for example, post a list
                // of three URIs.
                if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                        LogUtil.i("zxumqtt", "--------------------------------- onActivityResult:"+ data.getClipData().getItemCount());
                        ArrayList<Uri> uris = new ArrayList<Uri>();
                        for (int i=0;i<data.getClipData().getItemCount();i++){
                            uris.add(data.getClipData().getItemAt(i).getUri());
                        }
                        EventBus.getDefault().post(new BaseEvent(408, uris));
                }
                break;
        }
    }
}
