/*
 * Shows the user's battery-swap summary: counts of purchased packages, orders and swaps, plus
 * entry buttons to the related lists and the purchase screen. onCreate binds the views, wires
 * click handling, then fires four independent requests. Each callback fills one counter or flag,
 * in whatever order the responses arrive. The count requests ask for page 1 with a size of 1 and
 * read only the total, so item contents are ignored. The purchase button is gated by canBuy, which
 * the battery request sets.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlatec.util.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.bean.BatteryBuyListPostBean;
import com.velritra.run.intelligence.model.change.bean.BatteryBuyListReturnBean;
import com.velritra.run.intelligence.model.change.bean.BatteryNumBean;
import com.velritra.run.intelligence.model.change.bean.BatteryOrderReturnBean;
import com.velritra.run.intelligence.model.change.bean.ChangePostBean;
import com.velritra.run.intelligence.model.change.bean.ChangeReturnBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

public class ChangUserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.change_num)
    TextView change_num;
    @BindView(R.id.change_order_num)
    TextView change_order_num;
    @BindView(R.id.record_btn)
    RelativeLayout record_btn;
    @BindView(R.id.change_btn)
    RelativeLayout change_btn;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.already_buy_btn)
    RelativeLayout already_buy_btn;

    /**
     * Stays false until the battery request succeeds with a non-empty list, so tapping buy before
     * that response arrives shows the refusal toast.
     */
    private boolean canBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_chang_user_info);
        ButterKnife.bind(this);
        initListener();
        initData();
    }

    /**
     * No request waits for another, and each callback touches only its own view or field.
     */
    private void initData() {
        getBuyNum();
        getChangeOrderNum();
        getBatteryNum();
        getChangeNum();
    }

    private void getChangeNum() {
        ChangePostBean postBean = new ChangePostBean();
        postBean.setCurrent(1);
        // A size of 1 keeps the response small, since only the total is read.
        postBean.setSize(1);
        String postJson = JSON.toJSONString(postBean);
        PostRequest<String> request = OkGo
                .<String>post(HttpApi.GET_USER_BATTERY_CHANGE_NUM)
                .upRequestBody(RequestBodyUtils.getBody(postJson));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA", "returnString:" + returnString);
                ChangeReturnBean bean = JSONObject.parseObject(returnString, ChangeReturnBean.class);
                // Code 1 puts the response's total into the swap counter rather than the length of
                // the returned page. Other codes show the server's local message and leave the
                // counter's layout text as it is.
                if (bean.getCode() == 1) {
                    //成功
                    change_num.setText(String.valueOf(bean.getData().getTotal()));
                } else {
                    Toast.makeText(getApplicationContext(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getBatteryNum() {
        OkGo.<String>get(HttpApi.GET_USER_BATTERY_NUM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "buy:returnString:" + returnString);
                        // Only whether data is empty matters here; its items are not read.
                        BatteryNumBean bean = JSONObject.parseObject(returnString, BatteryNumBean.class);
                        if (bean.getCode() == 1) {
                            //成功
                            if(bean.getData().size() == 0){
                                // Example: an empty data list leaves canBuy false, while one or
                                // more entries set it true and enable the purchase screen.
                                canBuy = false;
                            }else{
                                canBuy = true;
                            }
                        } else {
                            // When the code is not 1, canBuy keeps its previous value.
                            Toast.makeText(getApplicationContext(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getChangeOrderNum() {
        BatteryBuyListPostBean postBean = new BatteryBuyListPostBean();
        postBean.setCurrent(1);
        postBean.setSize(1);
        String postJson = JSON.toJSONString(postBean);
        PostRequest<String> request = OkGo
                .<String>post(HttpApi.GET_USER_BATTERY_ORDER_NUM)
                .upRequestBody(RequestBodyUtils.getBody(postJson));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA", "returnString:" + returnString);
                BatteryOrderReturnBean bean = JSONObject.parseObject(returnString, BatteryOrderReturnBean.class);
                // On code 1 the order counter shows the response's total.
                if (bean.getCode() == 1) {
                    //成功
                    change_order_num.setText(String.valueOf(bean.getData().getTotal()));
                } else {
                    Toast.makeText(getApplicationContext(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getBuyNum() {
        BatteryBuyListPostBean postBean = new BatteryBuyListPostBean();
        postBean.setCurrent(1);
        postBean.setSize(1);
        String postJson = JSON.toJSONString(postBean);
        PostRequest<String> request = OkGo
                .<String>post(HttpApi.GET_USER_BATTERY_PACKAGE_NUM)
                .upRequestBody(RequestBodyUtils.getBody(postJson));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA", "returnString:" + returnString);
                BatteryBuyListReturnBean bean = JSONObject.parseObject(returnString, BatteryBuyListReturnBean.class);
                // On code 1 the card counter shows the package-count total.
                if (bean.getCode() == 1) {
                    //成功
                    tv_card_num.setText(String.valueOf(bean.getData().getTotal()));
                } else {
                    Toast.makeText(getApplicationContext(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        buy.setOnClickListener(this);
        already_buy_btn.setOnClickListener(this);
        change_btn.setOnClickListener(this);
        record_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes the five registered views. Three of them open list screens, buy opens the
        // purchase screen only when canBuy is set, and back closes this screen.
        switch (v.getId()) {
            case R.id.already_buy_btn:
                startActivity(new Intent(getApplicationContext(), AlreadyBuyListActivity.class));
                break;
            case R.id.buy:
                if (canBuy) {
                    Log.e("AAAA", "买");
                    startActivity(new Intent(getApplicationContext(), BuyActivity.class));
                }else{
                    // Shown whenever canBuy is false: the battery list was empty, its request
                    // failed, or the response has not arrived yet.
                    Toast.makeText(getApplicationContext(), "请先完成取电后，再来购买电池", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.change_btn:
                startActivity(new Intent(getApplicationContext(), ChangeOrderListActivity.class));
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.record_btn:
                startActivity(new Intent(getApplicationContext(), ChangeRecordListActivity.class));
                break;

        }
    }
}
