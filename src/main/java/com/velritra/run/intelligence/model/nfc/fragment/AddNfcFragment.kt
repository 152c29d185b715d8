/*
 * Shows a list of user key entries and lets the user rename or delete one through a bottom dialog.
 * Both view models come from the activity's provider, so AddNfcViewModel's addCardList and
 * NfcViewModel's nfcByQgjBean are shared with any other fragment of the same activity. A change to
 * addCardList refreshes the adapter and the leaveFactoryType flag, and a value on addCardEvent
 * opens the dialog for that index. Renaming writes into the shared bean, republishes its userKeys
 * as addCardList, then hands the bean to setNFCByQgj. Deleting posts an event with code 119 and
 * the index.
 */
package com.velritra.run.intelligence.model.nfc.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.FragmentAddNfcBinding
import com.velritra.run.intelligence.model.nfc.adapter.AddNfcListAdapter
import com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel
import com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.UserKeysData
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.view.ClearableEditText
import org.greenrobot.eventbus.EventBus

class AddNfcFragment : BaseFragment() {
    var listData: MutableList<UserKeysData> = ArrayList()
    private lateinit var mBinding: FragmentAddNfcBinding
    internal lateinit var mViewModel: AddNfcViewModel
    private lateinit var mNfcViewModel: NfcViewModel
    /**
     * Stays null if the fragment had no context when setupRecyclerView ran, yet the addCardList
     * observer dereferences it with !!.
     */
    private var qgjNfcAddAdapter: AddNfcListAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddNfcBinding.inflate(layoutInflater)
        // Activity scope is what lets this fragment see the same list and bean that other screens
        // of the activity edit.
        mViewModel = ViewModelProvider(requireActivity()).get(AddNfcViewModel::class.java)
        mNfcViewModel = ViewModelProvider(requireActivity()).get(NfcViewModel::class.java)
        mBinding.viewModel = mViewModel
        // The layout reaches clearAddCard through this binding variable.
        mBinding.click = ProxyClick()

        setupRecyclerView()

        return mBinding.root
    }


    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(
            this.context,
            mBinding.rlInitNfc,
            0f,
            R.color.white
        )
        // Built with mViewModel so rows can reach the shared view model.
        qgjNfcAddAdapter = context?.let { AddNfcListAdapter(it, mViewModel) }
        mBinding.rlInitNfc.setAdapter(qgjNfcAddAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Resets pageIndetir to 1 on every resume, including returns from the rename dialog
        // activity.
        mNfcViewModel.pageIndetir.value = 1
    }

    override fun addEventListener() {
        mViewModel.addCardList.observe(viewLifecycleOwner) {
            // Uses the LiveData's current value, which is the same list the observer received as
            // it.
            qgjNfcAddAdapter!!.setBeans(mViewModel.addCardList.value)

            // A null or empty list sets leaveFactoryType to false; a list with 2 entries sets it
            // to true.
            if (it == null || it.isEmpty()) {
                mViewModel.leaveFactoryType.set(false)
            } else {
                mViewModel.leaveFactoryType.set(true)
            }


        }

        mViewModel.addCardEvent.observe(viewLifecycleOwner) {
            // A null event value opens no dialog.
            mViewModel.addCardEvent.value?.let { value ->
                itemClick(value)
            }

        }
    }

    /**
     * addSet is used as an index into the shared bean's userKeys, so it must be within that list's
     * bounds.
     */
    private fun itemClick(addSet: Int) {

        // Clears any name left from an earlier dialog, so an untouched field fails the blank check
        // on submit.
        mViewModel.nameStr.set("")

        // Back and outside taps are ignored, so the dialog closes only through cancel, submit or
        // delete, or after 30,000 ms.
        PopupCompat.get()
            .asDialogActivity(context)
            .themeStyle(R.style.MTPopup_Dialog) // Dialog Style
            .view(R.layout.dialog_qgj_nfc_add_rename) // View
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(WindowManager.LayoutParams.MATCH_PARENT)
            .height(WindowManager.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .autoDismissTime((30 * 1000).toLong())
            .gravity(Gravity.BOTTOM) //重心
            .clickListener(R.id.iv_cancel) { popupWindow, view, holder ->
                popupWindow.dismiss()
            }
            .clickListener(
                R.id.tv_submit
            ) { popupWindow, view, holder ->

                if (mViewModel.nameStr.get() != null && mViewModel.nameStr.get()!!
                        .trim { it <= ' ' }.isNotEmpty()) {

                    // If the bean, content or userKeys is null, the safe calls skip the write.
                    mNfcViewModel.nfcByQgjBean.value?.content?.userKeys?.get(addSet)?.name = mViewModel.nameStr.get()

                    LogUtils.e("nfcadd" + mViewModel.nameStr.get())

                    LogUtils.e("nfcadd  mNfcViewModel.addCardList开始-------" + GsonUtils.toJson(mViewModel.addCardList.value))
                    LogUtils.e("nfcadd  mNfcViewModel.nfcByQgjBean-------" + GsonUtils.toJson(mNfcViewModel.nfcByQgjBean.value?.content?.userKeys))


                    // Reassigning the list fires the addCardList observer, so the adapter redraws
                    // with the new name.
                    mViewModel.addCardList.value = mNfcViewModel.nfcByQgjBean.value?.content?.userKeys

                    LogUtils.e("nfcadd  mNfcViewModel.addCardList-------"+ GsonUtils.toJson(mViewModel.addCardList.value))

                    // Passes the whole bean, including the renamed entry.
                    mNfcViewModel.setNFCByQgj(mNfcViewModel.nfcByQgjBean.value)

                    popupWindow.dismiss() //消失窗口

                } else {
                    // A name of only spaces or control characters counts as empty, and the dialog
                    // closes with no change.
                    VelritraToast.show(activity, "名称不能为空")
                    popupWindow.dismiss()
                }
            }
            .clickListener(
                R.id.tv_delete
            ) { popupWindow, view, holder ->
                popupWindow.dismiss()
                // The dialog is dismissed first, then code 119 and the index are posted for
                // whatever subscriber handles removal.
                EventBus.getDefault().post(
                    BaseEvent(
                        119, addSet
                    )
                )
            }
            .bindViewListener { holder: PopupViewHolder ->
                holder.setText(R.id.tv_tip, "钥匙名称设置")


                (holder.getView<ClearableEditText>(R.id.et_name)).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Stores the full field text on each edit, so submit reads the latest value
                    // from nameStr.
                    override fun afterTextChanged(editable: Editable) {
                        mViewModel.nameStr.set(editable.toString())
                    }
                })
            }
            .create()
            .show()

    }

    override fun removeEventListener() {
    }

    inner class ProxyClick {
        fun clearAddCard() {
            // Only sets addCardClear to "1"; any clearing is left to observers of that LiveData.
            mNfcViewModel.addCardClear.value="1"
        }

    }
}
