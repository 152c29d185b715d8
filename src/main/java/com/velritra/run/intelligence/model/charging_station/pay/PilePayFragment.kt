/*
 * Builds the charging-pile payment page. onCreateView inflates the binding and takes a
 * fragment-scoped PilePayViewModel, and setupRecyclerView fills a price list and an option grid
 * with fixed beans. addEventListener then turns the view model's ObservableField events into
 * toasts, loading states, screen launches, finish calls and bottom-sheet dialogs. Both adapters
 * receive the same view model instance, so it is the state the whole page shares. A pay event
 * branches on selectItemPosition: 1 opens the success page and finishes, 2 shows a failure tip, 4
 * opens a numeric keypad, and any other value does nothing.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityPilePayBinding
import com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportActivity
import com.velritra.run.intelligence.model.charging_station.pay.adapter.PilePayHowAdapter
import com.velritra.run.intelligence.model.charging_station.pay.adapter.PilePayPriceAdapter
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayPriceBean
import com.velritra.run.intelligence.model.charging_station.pay.price.PilePayPriceActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Payment screen with a price list in rv1, a grid of PilePayHowBean options in rv2, and pay, error
 * and back actions driven by PilePayViewModel events. The default iwxapi gives the no-argument
 * constructor through which the system rebuilds the page, e.g. after a rotation.
 */
class PilePayFragment(var iwxapi: IWXAPI? = null) : BaseFragment() {

    /**
     * Both are set in onCreateView. setupRecyclerView and every listener in addEventListener read
     * them, so running either before onCreateView makes the lateinit access throw.
     */
    lateinit var mBinding: ActivityPilePayBinding
    lateinit var mViewModel: PilePayViewModel

    /**
     * Built in setupRecyclerView once per created view, and given the same view model as the grid
     * adapter below.
     */
    lateinit var pilePayPriceAdapter: PilePayPriceAdapter

    lateinit var pilePayHowAdapter: PilePayHowAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActivityPilePayBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so a fragment rebuilt
        // after a configuration change gets back the same instance and its field values.
        mViewModel = ViewModelProvider(this).get(PilePayViewModel::class.java)
        // Exposes the view model to the layout's binding variable, so the layout's expressions can
        // use it.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mBinding and mViewModel both exist before the adapters are
        // built from them.
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // rv1 gets a linear layout through RecyclerViewUtils, which is passed 10f and
        // R.color.ceff0f5 as given.
        RecyclerViewUtils.initLinearRecyclerView(
            mActivity,
            mBinding.rv1,
            10f,
            R.color.ceff0f5
        )
        pilePayPriceAdapter =
            PilePayPriceAdapter(mActivity, mViewModel)
        mBinding.rv1.adapter = pilePayPriceAdapter


        // rv2 is set up the same way but as a grid, with R.color.c6f.
        RecyclerViewUtils.initClockInGridRecyclerView(
            mActivity,
            mBinding.rv2,
            10f,
            R.color.c6f
        )
        pilePayHowAdapter =
            PilePayHowAdapter(mActivity, mViewModel)
        mBinding.rv2.adapter = pilePayHowAdapter


        //填充数据
        pilePayPriceAdapter.setRefreshBeans(listOf(PilePayPriceBean("1")))
        // Five fixed options with first arguments 10, 20, 30, 50 and 0, all created unselected.
        // The fifth one sits at index 4, the same number the pay handler treats as the keypad
        // case.
        pilePayHowAdapter.setRefreshBeans(
            listOf(
                PilePayHowBean(10, false),
                PilePayHowBean(20, false),
                PilePayHowBean(30, false),
                PilePayHowBean(50, false),
                PilePayHowBean(0, false)

            )
        )

    }


    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the title bar height and the status-bar font setting come
        // back after the user returns from the screens this page launches.
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }


    /**
     * Each callback fires when its ObservableField is set to a different object. onClick in the
     * view model always sets a new Event, so every accepted tap notifies, even when an earlier
     * event is still stored.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                // Shows whatever getContentIfNotHandled returns for the current event. The safe
                // call yields null if the field itself holds null.
                VelritraToast.show(
                    activity,
                    mViewModel.showMessageEvent.get()?.getContentIfNotHandled()
                )
            }
        })
        // The loading events only signal; their Event content is never read.
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })


        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                hideLoading()
            }
        })


        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // Finishes the host activity, falling back to mActivity when the fragment is detached
            // and activity returns null.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })


        mViewModel.erroEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the error-report screen with no extras.
                ActivityUtils.launchActivity(
                    activity,
                    CSPErroReportActivity::class.java,
                    null
                )
            }
        })


        mViewModel.selectItem.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only logs the current selectItemPosition; a selection change does not update
                // anything on this screen.
                LogUtil.d("  ------------------setSelectBeans    position:${mViewModel.selectItemPosition.get()}")
            }
        })

        mViewModel.priceEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the price-detail page with no extras.
                ActivityUtils.launchActivity(
                    activity,
                    PilePayPriceActivity::class.java,
                    null
                )
            }
        })

        mViewModel.payEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                // Read at the moment pay is pressed. With the initial value -1, none of the
                // branches below acts, so pay does nothing until another position is stored.
                // Position 1 launches PilePSuccActivity and then finishes this page.
                val position = mViewModel.selectItemPosition.get()
                LogUtil.d("  ------------------setSelectBeans    position:${position}")
                // text typed on the keypad of the edit dialog
                var tvedittext: String = ""
                // tvedittext starts as a fresh empty string on each pay event, and the keypad
                // listeners below capture it, so they all edit one shared buffer. This outer test
                // sends every position except 4, including null, to the result branches.
                if (position == null || position != 4) {

                    //跳转支付结果
                    if (position == null || position != 1) {
                        //失败
                        if (position == 2) {
                            // Failure case, position 2. A bottom sheet sets a payment-failed title
                            // in tv_tip and a hint in tv_content. iv_cancel dismisses it, and it
                            // also closes after autoDismissTime 30000.
                            val destroyHolder = PopupCompat.get()
                                .asBottomSheetDialog(context)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_erro_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_cancel) { popupInterface, view, holder ->
                                    popupInterface.dismiss()
                                }
                                .bindViewListener { holder ->
                                    //绑定数据、设置监听等操作
                                    holder.setText(R.id.tv_tip, "支付失败")
                                    holder.setText(
                                        R.id.tv_content,
                                        "如已支付，请到充电订单内查看订单记录"
                                    )
                                }
                                .create()
                            destroyHolder.show()
                        }
                    } else {
                        //成功
                        ActivityUtils.launchActivity(
                            activity,
                            PilePSuccActivity::class.java,
                            null
                        )

                        (activity ?: mActivity).finish()
                    }
                } else {
                    //展示编辑框

                    PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_csp_pay_edit)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel) { popupInterface, view, holder ->
                            popupInterface.dismiss()
                        }
                        .clickListener(R.id.tvconfirm) { popupInterface, view, holder ->
                            popupInterface.dismiss()
                        }
                        .bindViewListener { holder ->
                            //绑定数据、设置监听等操作
                            val tvedit: View = holder.getView<TextView>(R.id.tv_edit)
                            // tvedit is fetched as a plain View and cast to TextView inside each
                            // listener. If tv_edit is not a TextView, the cast throws on the first
                            // key press rather than when the dialog opens.
                            val tv1: TextView = holder.getView<TextView>(R.id.tv1)
                            val tv2: TextView = holder.getView<TextView>(R.id.tv2)
                            val tv3: TextView = holder.getView<TextView>(R.id.tv3)
                            val tv4: TextView = holder.getView<TextView>(R.id.tv4)
                            val tv5: TextView = holder.getView<TextView>(R.id.tv5)
                            val tv6: TextView = holder.getView<TextView>(R.id.tv6)
                            val tv7: TextView = holder.getView<TextView>(R.id.tv7)
                            val tv8: TextView = holder.getView<TextView>(R.id.tv8)
                            val tv9: TextView = holder.getView<TextView>(R.id.tv9)
                            val tv0: TextView = holder.getView<TextView>(R.id.tv0)
                            val tvp: TextView = holder.getView<TextView>(R.id.tvp)
                            val ivdel: ImageView = holder.getView<ImageView>(R.id.ivdel)
                            // Each digit key appends its character to tvedittext and then rewrites
                            // tvedit from it, so the display always matches the buffer. For
                            // example, pressing 1 then 0 shows "10". No length or leading-zero
                            // check is applied.
                            tv1.setOnClickListener {
                                tvedittext += "1"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv2.setOnClickListener {
                                tvedittext += "2"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv3.setOnClickListener {
                                tvedittext += "3"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv4.setOnClickListener {
                                tvedittext += "4"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv5.setOnClickListener {
                                tvedittext += "5"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv6.setOnClickListener {
                                tvedittext += "6"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv7.setOnClickListener {
                                tvedittext += "7"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv8.setOnClickListener {
                                tvedittext += "8"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv9.setOnClickListener {
                                tvedittext += "9"
                                (tvedit as TextView).text = tvedittext
                            }
                            tv0.setOnClickListener {
                                tvedittext += "0"
                                (tvedit as TextView).text = tvedittext
                            }
                            // Delete trims the last character only when the buffer is non-empty,
                            // so pressing it on an empty field leaves it empty instead of making
                            // substring throw. For example, "105" becomes "10".
                            ivdel.setOnClickListener {
                                if (tvedittext.length >= 1) {
                                    tvedittext = tvedittext.substring(
                                        0,
                                        tvedittext.length - 1
                                    )
                                }
                                (tvedit as TextView).text = tvedittext
                            }
                        }
                        .create()
                        .show()
                }

            }
        })
    }


    override fun removeEventListener() {}

    companion object {
        private var instance: PilePayFragment? = null

        // Creates a new fragment with the caller's IWXAPI on each call.
        fun getInstance(iwxapi: IWXAPI): PilePayFragment = PilePayFragment(iwxapi)
    }
}
