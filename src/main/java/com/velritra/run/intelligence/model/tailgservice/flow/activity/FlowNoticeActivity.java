/*
 * Shows the VIP smart-service expiry notice. In init() it reads the current model type and picks
 * one of two text pairs: types 1 and 2 get the twenty-day renewal wording, and every other type
 * gets the three-month wording. It bolds a fixed span of the first text and fills both text views.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityFlowNoticeBinding;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;

public class FlowNoticeActivity extends BaseActivityNew{
    //数据绑定
    private ActivityFlowNoticeBinding mBinding;
    //当前车型类型
    private Integer modelType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created and the back button and title are wired before super.onCreate.
        // init() relies on mBinding, so it must exist before that hook runs.
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_flow_notice);
        mBinding.backBtn.setOnClickListener(v->finish());
        mBinding.titleTv.setText("VIP智能服务说明");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        //获取当前车型类型
        modelType = ControlTypeUtil.getCurrModelType();

        String str ="";
        String str2="";
        //类型为1或2时续费期为二十天，其余为三个月
        if (modelType == 1 || modelType == 2) {
            str = "服务到期后不续费超过二十天，若用户想再次充值使用智能控车功能，需要到系统商城或售后网点自费购买并进行更换GPS设备激活后使用；";
            str2 = "VIP智能服务到期后，您将会无法使用依赖GPS通讯的功能；基础控车、依赖于蓝牙服务的功能，仍能继续使用。\n" +
                    "系统为您保留二十天续费期。";
        } else {
            str = "服务到期后不续费超过三个月，若用户想再次充值使用智能控车功能，需要到系统商城或售后网点自费购买并进行更换GPS设备激活后使用；";
            str2 = "VIP智能服务到期后，您将会无法使用依赖GPS通讯的功能；基础控车、依赖于蓝牙服务的功能，仍能继续使用。\n" +
                    "系统为您保留三个月续费期。";
        }
        SpannableString spannableString=new SpannableString(str);
        StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
        // This bolds characters 50 to 62 (the end is exclusive) of whichever str was chosen.
        // setSpan throws if the text is shorter than 63 characters. Any change to either wording
        // must keep these offsets in range and over the intended phrase.
        spannableString.setSpan(stylespan,50,63,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvEnd.setText(spannableString);
        mBinding.tv1.setText(str2);

    }

    @Override
    protected void setEventListener() {

    }
}
