/*
 * Shows the outcome of a peel payment: a JSON loading animation plays, and two seconds after each
 * start the view model is asked for the status of the order number taken from the intent.
 * setEventListener creates the view model and the binding and observes payStatus. init, setupView
 * and onStart all read mBinding, so they depend on setEventListener having run first. When
 * payStatus emits, the loading panel is swapped for the result panel. A value of 1 shows success
 * and posts an event with code 1005; any other value shows failure.
 */
package com.velritra.run.intelligence.model.home.activity.payPeelResult

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.databinding.ActivityPaypeelResultBinding
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel
import org.greenrobot.eventbus.EventBus

class PeelPayResultActivity:BaseActivityNew() {

    lateinit var mBinding:ActivityPaypeelResultBinding
    lateinit var mViewModel:SqpeelingViewModel

    /**
     * These three are refilled from intent extras in onStart, and a missing extra becomes an empty
     * string.
     */
    var orderId=""
    var orderNo=""
    var price=""

    override fun init() {
        mBinding.ivBack.setOnClickListener{
            finish()
        }

        mBinding.tvComplete.setOnClickListener{
            finish()
        }

    }

    override fun setEventListener() {
        mViewModel = ViewModelProvider(this).get(SqpeelingViewModel::class.java)
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_paypeel_result);
        mBinding.viewModel=mViewModel

        // Null or any value other than 1 falls to the failure branch. In both cases the loader is
        // hidden and stopped first.
        mViewModel.payStatus.observe(this, Observer {
            mBinding.clAll.visibility=View.GONE
            mBinding.clPay.visibility=View.VISIBLE
            finishAnimation()
            if(it!=null&&it==1){
                mBinding.iconStaute.setImageResource(R.mipmap.peel_pay_success)
                mBinding.tvStaute.text="支付成功"
                EventBus.getDefault().post(SqpeelingViewModel.Event(1005,null))
            }else{
                mBinding.iconStaute.setImageResource(R.mipmap.peel_pay_fail)
                mBinding.tvStaute.text="支付失败"
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupView()

    }

    override fun onStart() {
        super.onStart()

        // The extras are read on every start, not only on creation, so returning to the activity
        // schedules a fresh status query.
        orderId=intent.getStringExtra("orderId")?:""
        orderNo=intent.getStringExtra("orderNo")?:""
        price=intent.getStringExtra("price")?:""

        mBinding.tvPrice.text="在线支付¥ ${price}"


        LogUtils.e("order----()${orderId}:----${orderNo}")

        //需要延时 去查询支付支付状态

        Handler().postDelayed({
            // This runs 2000 ms later through a Handler on the calling thread's looper. Each
            // onStart posts another query, and none of them is ever removed.
            mViewModel.getPeelPayStauts("${orderNo}")
        },2000)
    }

    fun setupView(){
        mBinding.lavLoad.imageAssetsFolder="shopload";
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.speed =1f
        mBinding.lavLoad.playAnimation()
    }

    fun finishAnimation(){
        mBinding.lavLoad.visibility=View.GONE
        mBinding.tvLoad.visibility=View.GONE
        // The progress is reset to the first frame before the animation is paused and cancelled.
        mBinding.lavLoad.progress=0f
        mBinding.lavLoad.pauseAnimation()
        mBinding.lavLoad.cancelAnimation()
    }

}
