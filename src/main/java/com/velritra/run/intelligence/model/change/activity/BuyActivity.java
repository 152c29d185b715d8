/*
 * Lists purchasable packages and buys the one the user selects. onCreate binds the views, sets up
 * the adapter with an item listener, wires the back and buy buttons, then fetches the package list
 * with a GET request. A tap on a row marks it selected in the adapter and stores its index in
 * position. The buy button uses that index into returnList to send the chosen package's combo id,
 * and the screen closes when the server reports success.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renlatec.util.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.adapter.BuyAdapter;
import com.velritra.run.intelligence.model.change.bean.BuyListReturnBean;
import com.velritra.run.intelligence.model.change.bean.UploadReturnBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;

import java.util.List;

public class BuyActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.buy_btn)
    TextView buy_btn;

    private BuyAdapter adapter;
    /**
     * Index of the selected row in returnList; -1 means nothing is selected yet and blocks the
     * purchase.
     */
    private int position = -1;//默认没选中
    /**
     * Package list from the last successful response; the adapter shows the same list, so a stored
     * position indexes both.
     */
    private List<BuyListReturnBean.DataDTO> returnList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        initView();
        initLister();
        initData();
    }

    private void initView() {
        adapter = new BuyAdapter(this);
        data_rc.setLayoutManager(new LinearLayoutManager(this));
        data_rc.setAdapter(adapter);
        adapter.setOnItemListener(new BuyAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position) {
                // Updates the adapter's highlight first, then remembers the index that the buy
                // button will read.
                adapter.setDefSelect(position);
                Log.e("AAAA", "点击位置为" + position);
                BuyActivity.this.position = position;
            }
        });
    }

    private void initData() {
        //获取列表展示
        getBuyList();
        buy_btn.setOnClickListener(this);
    }

    private void getBuyList() {
        OkGo.<String>get(HttpApi.GET_USER_BUY_LIST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        BuyListReturnBean bean = JSONObject.parseObject(returnString, BuyListReturnBean.class);
                        // Code 1 means success; any other code shows the server's local message
                        // and leaves the list as it was.
                        if (bean.getCode() == 1) {
                            //成功
                            returnList = bean.getData();
                            adapter.setBeans(returnList);
                            adapter.notifyDataSetChanged();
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

    private void initLister() {
        iv_back.setOnClickListener(this);
        buy_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.buy_btn:
                // Example: before any row is tapped, position is -1 and only a toast appears.
                // After the third row is tapped it is 2, and returnList.get(2) is bought.
                if (position == -1) {
                    Toast.makeText(this, "请先选择套餐", Toast.LENGTH_SHORT).show();
                } else {
                    buy(returnList.get(position));
                }
                break;
        }
    }

    private void buy(BuyListReturnBean.DataDTO dataDTO) {
        // Sends the package's combo id as the priceId query parameter.
        GetRequest<String> request = OkGo.<String>get(HttpApi.BUY_PACKAGE)
                .params("priceId", dataDTO.getComboId());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA", "提交returnString:" + returnString);
                UploadReturnBean bean = JSONObject.parseObject(returnString, UploadReturnBean.class);
                if (bean.getCode() == 1) {
                    //成功
                    Toast.makeText(getApplicationContext(), "购买成功！", Toast.LENGTH_SHORT).show();
                    // Closing on success returns to the previous screen; on failure the screen
                    // stays open so the user can try again.
                    finish();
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
}
