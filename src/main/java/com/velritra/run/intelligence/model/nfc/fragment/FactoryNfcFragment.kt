/*
 * Shows the factory NFC cards held in an activity-scoped FactoryNfcViewModel and lets the user
 * switch each card between in use and shielded. Whenever the card list LiveData emits, the adapter
 * is refilled; whenever factoryCardEvent emits an index, a bottom sheet opens for that card. The
 * sheet edits the temporary addCardSet flag, and only its submit button writes that flag back onto
 * the card and rebuilds the per-slot mask. The mask is published through factoryVaild on the
 * shared NfcViewModel, so other code in the same activity can read it.
 */
package com.velritra.run.intelligence.model.nfc.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragmentNew
import com.velritra.run.intelligence.databinding.FragmentFactoryNfcBinding
import com.velritra.run.intelligence.model.nfc.adapter.FactoryNfcListAdapter
import com.velritra.run.intelligence.model.nfc.util.UfcUtil
import com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel
import com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils

class FactoryNfcFragment : BaseFragmentNew() {
    private lateinit var mBinding: FragmentFactoryNfcBinding
    private lateinit var mViewModel: FactoryNfcViewModel
    private lateinit var mNfcViewModel: NfcViewModel
    private var factoryNfcAdapter: FactoryNfcListAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentFactoryNfcBinding.inflate(layoutInflater)
        // Both view models come from the activity's store, so every fragment of this activity that
        // asks for them gets these same instances and sees the same LiveData.
        mViewModel = ViewModelProvider(requireActivity()).get(FactoryNfcViewModel::class.java)
        mNfcViewModel = ViewModelProvider(requireActivity()).get(NfcViewModel::class.java)
        mBinding.viewModel = mViewModel
        setupRecyclerView()
        return mBinding.root
    }

    override fun init() {
        StatusBarUtils.setStatusTransparent(activity)
    }

    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(context, mBinding.rlInitNfc, 0f, R.color.white)
        factoryNfcAdapter = context?.let { FactoryNfcListAdapter(it,mViewModel) }
        mBinding.rlInitNfc.adapter = factoryNfcAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reset to 0 every time this page returns to the foreground, not only when it is first
        // shown.
        mNfcViewModel.pageIndetir.value = 0
    }

    override fun setEventListener() {
        // Each emission replaces the adapter's data with the whole current list and sets
        // leaveFactoryType to true.
        mViewModel.factoryCardListBean.observe(viewLifecycleOwner){
            factoryNfcAdapter!!.setBeans(mViewModel.factoryCardListBean.value as MutableList<NFCByQgjBean.ContentData.PreKeysData>?)
            it?.isEmpty()
            mViewModel.leaveFactoryType.set(true)

        }
        // The emitted value is the list position of the tapped card; itemClick indexes
        // factoryCardListBean with it, so it must lie within the current list.
        mViewModel.factoryCardEvent.observe(viewLifecycleOwner){
            mViewModel.factoryCardEvent.value?.let { it1 -> itemClick(it1) }
        }
    }

    private fun itemClick(po :Int){
        val data = mViewModel.factoryCardListBean.value!![po]
        // addCardSet starts as the card's stored state; the sheet toggles this value, and the card
        // itself is left unchanged unless submit is pressed.
        mViewModel.addCardSet.set(data.used)
        // The sheet also closes by itself after 30000 ms, or on back or an outside tap, without
        // applying anything.
        val bottomDialog = PopupCompat.get().asBottomSheetDialog(context)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_qgj_nfc_force)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(true)
            .cancelableOutside(true)
            .autoDismissTime(30000L)
            .gravity(Gravity.CENTER)
            .clickListener(
            R.id.iv_cancel){popupInterface,view,bindViewHolder ->
                popupInterface.dismiss()}
            .clickListener(
                R.id.iv_mode){popupInterface,view,bindViewHolder ->
                if (mViewModel.addCardSet.get() == true){
                    // Each tap flips addCardSet and then redraws the icon: ic_qgj_force_t when
                    // true, ic_qgj_force_f when false.
                    mViewModel.addCardSet.set(false)

                }else{
                    mViewModel.addCardSet.set(true)
                }
                val imgY = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_qgj_force_t)
                imgY!!.setBounds(0, 0, imgY.intrinsicWidth, imgY.intrinsicHeight)
                val imgN = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_qgj_force_f)
                imgN!!.setBounds(0, 0, imgN.intrinsicWidth, imgN.intrinsicHeight)
                bindViewHolder.setImageDrawable(R.id.iv_mode, if (mViewModel.addCardSet.get() == true)imgY else imgN)
           }
            .clickListener(R.id.tv_submit){popupInterface,view,bindViewHolder ->
                setNfcVaild(po,mViewModel.addCardSet.get()== true)
                // The mask is rebuilt from the toggled flag before the sheet is dismissed.
                popupInterface.dismiss()

            }
            .bindViewListener{holder ->
                holder.setText(R.id.tv_tip, "出厂卡${data.slot+1}设置")
                // Slots are zero-based, so the title and the question both show slot+1; slot 0
                // appears as card 1.
                holder.setText(R.id.tv_content, "设置出厂卡${data.slot+1}生效？")
                val imgY = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_qgj_force_t)
                imgY!!.setBounds(0, 0, imgY.intrinsicWidth, imgY.intrinsicHeight)
                val imgN = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_qgj_force_f)
                imgN!!.setBounds(0, 0, imgN.intrinsicWidth, imgN.intrinsicHeight)
                // The first icon reflects the card's stored used flag.
                holder.setImageDrawable(R.id.iv_mode, if (data.used== true)imgY else imgN)

            }
            .create()
        bottomDialog.show()

    }

    private fun setNfcVaild(info :Int ,set :Boolean){
        // toList makes a new list but holds the same card objects, so the used flags set below
        // change the cards inside the LiveData value too, without a new emission.
        var list = mViewModel.factoryCardListBean.value!!.toList()
        //生效 false
        val listShield = mutableListOf<Int>()
        for (i in 0 ..  (list.size-1)){
            when{
                // Only the chosen index takes the submitted value; every other card is written
                // back with its current used value.
                info == i ->{
                    if (!set) {
                        listShield.add(list[i].slot)
                        i.let { list[it] }.used = false
                    }else{
                        i.let { list[it] }.used = true
                    }
                }
                !list[i].used ->{
                    listShield.add(list[i].slot)
                    i.let { list[it] }.used = false
                }
                else ->{
                    i.let { list[it] }.used = true
                }
            }
        }
        // One bit per slot: '0' when the card is used, '1' when it is shielded
        val exid : MutableList<Char> = "FF".toLong(16).toString(2).toMutableList()
        for (i in 0 ..  (list.size - 1)){
            if (list[i].used) exid[list[i].slot] = '0' else exid[list[i].slot] = '1'
        }
        // Reversing puts slot 0 at the rightmost character. Example: four cards in slots 0..3 with
        // slot 1 shielded give 0,1,0,0,1,1,1,1 before reversal and "11110010" after.
        val exidStr = exid.reversed().joinToString(separator = "")
        val exidH = exidStr
        // Passed to UfcUtil with an extra argument of 1; the log line below converts the same
        // string without it.
        mNfcViewModel.factoryVaild.value = UfcUtil.binaryStringToHexString(exidH,1)

        LogUtils.e("nfc 卡屏蔽-----"+UfcUtil.binaryStringToHexString(exidH))

    }
}
