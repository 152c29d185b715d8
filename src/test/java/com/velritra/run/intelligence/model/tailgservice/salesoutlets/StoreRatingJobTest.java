package com.velritra.run.intelligence.model.tailgservice.salesoutlets;

import static com.velritra.run.intelligence.UserSteps.dialog;
import static com.velritra.run.intelligence.UserSteps.idle;
import static com.velritra.run.intelligence.UserSteps.opened;
import static com.velritra.run.intelligence.UserSteps.row;
import static com.velritra.run.intelligence.UserSteps.tap;
import static com.velritra.run.intelligence.UserSteps.toast;
import static com.velritra.run.intelligence.UserSteps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemSODetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceActivity;
import com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.image_view.ImgViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import stubs.velritra.VelritraBackendStandIn;

/**
 * I2: a store's page (no present screen starts it: opened by its intent) takes a rating, refused
 * without stars; with a picture put in object storage it is listed, its picture opens, and its
 * author changes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoreRatingJobTest {

    private static final String PHONE = "13800138002";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.setSelfEvaluate("E1", "门店服务评价", "10", "服务态度", "维修速度");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static Activity storePage(Activity from) throws InterruptedException {
        IntentMsg msg = new IntentMsg();
        msg.storeBean = new Gson().fromJson("{storeCode:'S002',storeId:'S002',storeName:'静安服务店',"
                + "storeAddress:'上海市静安区南京西路8号',juli:'1490'}", StoreBean.class);
        Activity page = Robolectric.buildActivity(SODetailActivity.class,
                new Intent(from, SODetailActivity.class).putExtra("IntentMsg", msg)).setup().get();
        idle(100);
        return page;
    }

    @Test
    public void ratingNeedsStarsAndWithAPictureIsListedAndChanged() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, PHONE);
        Activity store = storePage(home);
        tap(store.findViewById(R.id.tv_6));
        RatingServiceActivity rating = opened(RatingServiceActivity.class);
        tap(rating.findViewById(R.id.tv_submit));
        assertEquals("请为门店星级打分", toast());
        assertNull(backend.lastRequest("smart/app/evaluate/submitSelfEvaluateInfo"));

        tap(rating.findViewById(R.id.iv_s4));
        RecyclerView tags = views(rating, RecyclerView.class).get(0);
        tap(tags.getChildAt(0).findViewById(R.id.iv_s5));
        tap(tags.getChildAt(1).findViewById(R.id.iv_s3));
        ((TextView) rating.findViewById(R.id.et_msg)).setText("师傅很专业");
        tap(rating.findViewById(R.id.iv_img_add));
        tap(dialog().findViewById(R.id.cl_picture));
        File picture = new File(rating.getExternalFilesDir(null), "shop.jpg");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(rating).receiveResult(shadowOf(rating).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        AppBackend.idleUntil(() -> backend.lastRequest("social/app/trends/addOss") != null);
        idle(50);
        tap(rating.findViewById(R.id.tv_submit));
        assertTrue(rating.isFinishing());
        JsonObject submitted = backend.lastRequest("smart/app/evaluate/submitSelfEvaluateInfo").body;
        assertEquals("4", submitted.get("comprehensiveScore").getAsString());
        assertEquals("[{\"tagName\":\"服务态度\",\"tagScore\":\"5\"},{\"tagName\":\"维修速度\",\"tagScore\":\"3\"}]",
                submitted.get("evaluateTags").toString());
        String key = backend.lastRequest("social/app/trends/addOss").body.getAsJsonArray("listOss").get(0)
                .getAsJsonObject().get("objectKey").getAsString();
        assertTrue(backend.object(key).length > 0);

        RecyclerView rows = views(store, RecyclerView.class).get(0);
        assertEquals("师傅很专业", ((TextView) row(rows, 0).findViewById(R.id.tv_content)).getText().toString());
        ItemSODetailBinding first = DataBindingUtil.getBinding(row(rows, 0));
        tap(first.ivIv);
        assertTrue(opened(ImgViewActivity.class).getIntent().getParcelableExtra("IntentMsg") != null);
        tap(first.iv1);
        tap(dialog().findViewById(R.id.tv_1));
        RatingUpdateActivity change = opened(RatingUpdateActivity.class);
        tap(change.findViewById(R.id.iv_s2));
        ((TextView) change.findViewById(R.id.et_msg)).setText("复查后一般");
        tap(change.findViewById(R.id.tv_submit));
        assertEquals("2", backend.lastRequest("smart/app/evaluate/updateEvaluateInfo").param("comprehensiveScore"));
        assertEquals("复查后一般", backend.lastRequest("smart/app/evaluate/updateEvaluateInfo").param("evaluateContent"));
    }
}
