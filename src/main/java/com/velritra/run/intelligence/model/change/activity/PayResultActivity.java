/*
 * Shows the outcome of a payment passed in the launching intent. A true payStatus gives the
 * success texts, the green icon and the animated GIF; anything else gives the failure texts and
 * red icon with the GIF hidden. Either back control closes the screen, and every pause posts a
 * refresh event on the default EventBus.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.base.Event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.result_gif)
    ImageView result_gif;
    @BindView(R.id.pay_text)
    TextView pay_text;
    @BindView(R.id.result_img)
    ImageView result_img;
    @BindView(R.id.result_text)
    TextView result_text;
    @BindView(R.id.result_text_inside)
    TextView result_text_inside;
    @BindView(R.id.back_red)
    TextView back_red;


    private boolean payStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);

        // A missing extra reads as false, so a launch without payStatus shows the failure state.
        payStatus= getIntent().getBooleanExtra("payStatus",false);
        if(payStatus){
            pay_text.setText("支付成功");
            result_img.setBackgroundResource(R.mipmap.green_success);
            result_text.setText("支付成功");
            result_gif.setVisibility(View.VISIBLE);
            result_text_inside.setVisibility(View.VISIBLE);
        }else{
            pay_text.setText("支付失败");
            result_img.setBackgroundResource(R.mipmap.red_error);
            result_text.setText("支付失败");
            // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
            // shift between the two outcomes.
            result_gif.setVisibility(View.INVISIBLE);
            result_text_inside.setVisibility(View.INVISIBLE);
        }
        initView();
        initListener();
    }

    /**
     * Posts on every pause, not only when the screen finishes, so subscribers may receive the map
     * with type=refresh more than once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Map<String, String> map = new HashMap<> ();
        map.put("type", "refresh");
        EventBus.getDefault().post(new Event(map));
    }

    /**
     * The GIF is loaded in both outcomes, including when result_gif was made invisible.
     */
    private void initView() {
        Glide.with(getApplicationContext())
                .asGif()
                .load(R.drawable.open)
                .into(result_gif);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        back_red.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The top back icon and the back_red text both end the activity.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.back_red:
                finish();
                break;
            default:
                break;
        }
    }
}
