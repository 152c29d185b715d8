/*
 * Drives the in-progress charging screen. It binds the layout to an OrderChargingViewModel scoped
 * to this fragment, plays a charging animation from assets while the screen is visible, and reacts
 * to the view model's events. Clicks reach the view model through the binding, and the view model
 * sets events. The callbacks registered in addEventListener turn those events into toasts, loading
 * indicators, finishing the activity, or a bottom sheet that asks the user to confirm stopping.
 * Confirming opens OrderChgCompleteActivity and finishes the current activity.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityOrderChargingBinding
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class OrderChargingFragment : BaseFragment() {
    lateinit var mBinding: ActivityOrderChargingBinding
    lateinit var mViewModel: OrderChargingViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both lateinit fields are assigned here before the view is returned, because initView and
        // the event callbacks read them, and reading either one earlier throws.
        mBinding = ActivityOrderChargingBinding.inflate(inflater, container, false)
        mViewModel = ViewModelProvider(this).get(OrderChargingViewModel::class.java)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun initView(){
        // Loads the animation and its images from the orderCharging assets folder and plays it at
        // normal speed. It is reloaded and replayed on every resume.
        mBinding.lavCharging.imageAssetsFolder = "orderCharging"
        mBinding.lavCharging.setAnimation("orderCharging/data.json")
        mBinding.lavCharging.speed = 1f
        mBinding.lavCharging.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
        initView()
    }

    override fun onStop() {
        super.onStop()
        // Setting progress to 0 before pausing and cancelling leaves the animation on its first
        // frame, so the next onResume starts it from the beginning rather than partway through.
        mBinding.lavCharging.progress = 0f
        mBinding.lavCharging.pauseAnimation()
        mBinding.lavCharging.cancelAnimation()
    }

    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object:
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows the event's contentIfNotHandled value as a toast. showMessageEvent,
                // startLoadingEvent and endLoadingEvent are inherited from BaseViewModel.
                VelritraToast.show(
                    activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled
                )
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object:
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        // Finishes the host activity, falling back to mActivity when the fragment's activity is
        // null.
        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity?:mActivity).finish()
            }
        })

        mViewModel.stopEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens a cancellable bottom-sheet dialog with a rounded top and a half-dimmed
                // background, which closes itself after 10 * 1000L (10000). bindViewListener fills
                // in the text: a "Confirm stop charging?" prompt with cancel and confirm buttons.
                PopupCompat.get()
                    .asBottomSheetDialog(mActivity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10 * 1000L)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, { popupInterface, view, holder ->
                        popupInterface.dismiss()
                    })
                    .clickListener(R.id.tv_submit, { popupInterface, view, holder ->
                        popupInterface.dismiss()
                        // Confirming launches the completion screen and then finishes this
                        // activity, so going back from the completion screen does not return to
                        // the charging screen.
                        ActivityUtils.launchActivity(
                            context,
                            OrderChgCompleteActivity::class.java,
                            null
                        )
                        mActivity.finish()
                    })
                    .bindViewListener { holder ->
                        holder.setText(R.id.tv_content, "确认停止充电？")
                        holder.setText(R.id.tv_cancel, "取消")
                        holder.setText(R.id.tv_submit, "确认")
                    }
                    .create()
                    .show()
            }
        })
    }

    override fun removeEventListener() {

    }

    companion object{
        private var instance: OrderChargingFragment? = null

        /**
         * Creates a new fragment on each call, so every OrderChargingActivity gets its own
         * fragment.
         */
        fun getInstance(): OrderChargingFragment {
            return OrderChargingFragment()
        }
    }
}
