/*
 * Builds its view by inflating ActivityCspErroReportBinding, getting a CSPErroReportViewModel and
 * handing it to the layout, so the layout reaches the view model through data binding. The view
 * model answers back through observable fields. addEventListener subscribes to them and turns each
 * change into a toast, showing or hiding loading, or finishing the host activity. One instance is
 * shared through the companion object and released in onDestroy. addEventListener reads
 * mViewModel, so it must run after onCreateView has set it.
 */
package com.velritra.run.intelligence.model.charging_station.erro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityCspErroReportBinding
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class CSPErroReportFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: CSPErroReportViewModel
    lateinit var mBinding: ActivityCspErroReportBinding

    companion object {
        private var instance: CSPErroReportFragment? = null
        /**
         * Double-checked creation: every caller gets the same fragment object until that
         * fragment is destroyed, when the field is cleared.
         */
        fun getInstance(): CSPErroReportFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CSPErroReportFragment()
                    }
                }
            }
            return instance!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityCspErroReportBinding.inflate(inflater, container,false)
        // ViewModelProvider(this) keys the view model to this fragment rather than to the host
        // activity.
        mViewModel = ViewModelProvider(this).get(CSPErroReportViewModel::class.java)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity,true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the field only if it still points at this object, so a newer instance created in
        // the meantime is not dropped.
        if (instance === this) {
            instance = null
        }
    }

    override fun addEventListener() {
        // 显示Toast消息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Runs on each change of showMessageEvent and shows whatever
                // getContentIfNotHandled returns, which may be null.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.getContentIfNotHandled())
            }
        })

        // 加载框
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })


        // back
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity?:mActivity).finish()
            }
        })

    }

    override fun removeEventListener() {

    }

}
