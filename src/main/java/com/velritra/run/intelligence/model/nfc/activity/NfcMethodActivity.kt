/*
 * Runs the NFC card management screen. Hex command strings go out through
 * VelritraBleManager.writeData, and the device's replies come back as EventBus BaseEvents. Those
 * replies keep two tab pages, factory cards and added user cards, in step with the device and with
 * the stored copy held in NfcViewModel. Control starts in init with a serial-number query; its
 * reply sets deviceId and calls getNFCByQgj, and each emission of nfcByBBBeanService sends the
 * list query whose reply rebuilds the slot lists and calls synCardList. Slot lists travel as one
 * hex byte each, where a set bit marks an occupied slot, and commands are written only while the
 * manager reports a connection of type 3.
 */
package com.velritra.run.intelligence.model.nfc.activity

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.huangxiaoliang.popup.DialogActivityDelegate
import com.huangxiaoliang.popup.Popup
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.databinding.ActivityNfcBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil
import com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment
import com.velritra.run.intelligence.model.nfc.fragment.FactoryNfcFragment
import com.velritra.run.intelligence.model.nfc.util.CircleDrawable
import com.velritra.run.intelligence.model.nfc.util.UfcUtil
import com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel
import com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel
import com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.DimensUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraHost
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager
import com.velritra.run.intelligence.view.TimeRunTextView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides onCreate, the activity overrides init and setEventListener from BaseActivityNew; the
 * base class decides when they run, and setEventListener has to come before onCreate reaches the
 * data-binding step.
 */
class NfcMethodActivity  : BaseActivityNew() {

    private lateinit var mBinding: ActivityNfcBinding
    private lateinit var mViewModel: NfcViewModel
    private lateinit var factoryViewModel: FactoryNfcViewModel
    private lateinit var userViewModel: AddNfcViewModel
    /**
     * Taken from VelritraApplication in init while still null; every send method checks it for
     * null, connection and bleConenctType 3 before writing.
     */
    var velritraBleManager: VelritraBleManager? = null
    /**
     * Created once with the activity. Index 0 is the factory-card page and index 1 the added-card
     * page, in the same order as the titles added in initPage, since the tab mediator labels tab n
     * with title n.
     */
    internal var fragments: java.util.ArrayList<Fragment> = arrayListOf( FactoryNfcFragment(),AddNfcFragment())
    /**
     * Read once at construction and passed with every writeData call, so the value stays fixed for
     * the life of this screen.
     */
    private var modelType: Int = ControlTypeUtil.getCurrModelType()

    //发送头码
    private var HEADER_SEND_SN_NFC = "85044A32"        //读取nfc编号
    /**
     * Several headers share the same string; the two-character command code appended after the
     * header in each send method is what tells the requests apart.
     */
    private var HEADER_SEND_SEARCH_NFC = "85044A32"     //查询NFC列表
    private var HEADER_SEND_DEL_NFC = "85054A32"       //删除NFC
    private var HEADER_SEND_VAILD_NFC = "85054A32"     //有效出厂卡
    private var HEADER_SEND_ADD_NFC = "85054A32"       //添加卡

    /**
     * Tab labels, filled in initPage and published through tipTitleList, from which the mediator
     * reads them by position.
     */
    private var titleList: MutableList<String> = ArrayList()
    /**
     * Scratch lists rebuilt from each device reply: cleared, then refilled from the slot bit
     * string. The same instances are assigned into userViewModel and factoryViewModel, so the next
     * clear() also empties the list those LiveData values point to.
     */
    var userList: ArrayList<NFCByQgjBean.ContentData.UserKeysData> = ArrayList()
    var factoryList: ArrayList<NFCByQgjBean.ContentData.PreKeysData> = ArrayList()

    /**
     * Snapshots of the bean's userKeys and preKeys, copied at the start of synCardList; they stay
     * fixed while the bean's own lists are filtered and replaced.
     */
    var addCardListServer: List<NFCByQgjBean.ContentData.UserKeysData> = ArrayList<NFCByQgjBean.ContentData.UserKeysData>()
    var factoryCardListBeanServer: List<NFCByQgjBean.ContentData.PreKeysData> =  ArrayList<NFCByQgjBean.ContentData.PreKeysData>()

   /**
    * Inflates the binding, attaches ProxyClick and the view model for layout expressions, builds
    * the tabs, then sets the content view. mViewModel is lateinit, so the viewModel assignment
    * below throws UninitializedPropertyAccessException unless setEventListener has already run by
    * then.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNfcBinding.inflate(layoutInflater)
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        initPage()
        setContentView(mBinding.root)

    }

    /**
     * Status bar styling is reapplied on every resume, so it holds after coming back from other
     * screens such as BrowserActivity.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(this)
        StatusBarUtils.setStatusFont(this, true)
    }

    /**
     * Starts the device exchange: fetches the shared manager if it is not yet set, then sends the
     * serial-number query whose 850AB532 reply sets deviceId and requests the stored card data.
     */
    override  fun init(){
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().velritraBleManager
        }

        queryNfcFsn()


    }
    fun initPage(){

        // Order matters: title 0 labels the factory page and title 1 the added-card page, matching
        // the order in fragments.
        titleList!!.add("出厂卡")
        titleList.add("添加卡")
        mViewModel.tipTitleList.set(titleList)


        // Each position returns the pre-built instance from fragments rather than a new one, and
        // getItemCount follows the list size.
        mBinding!!.vp2Fragment!!.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // Links the tabs to the pager with auto-refresh and smooth scrolling both off. Each tab's
        // text is read from tipTitleList at its position, so a null list leaves the tabs
        // unlabeled.
        TabLayoutMediator(
            mBinding.tlTab,
            mBinding.vp2Fragment,
            false,
            false,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = mViewModel.tipTitleList.get()?.get(position)
            }).attach()
        // Only the selected tab carries the custom bold TextView; unselecting removes it, so the
        // tab falls back to its default label.
        mBinding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView = null
                val textView = TextView(mActivity)
                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, 16, and the
                // textSize setter reads it as sp, so the label is 16 sp.
                textView.textSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        16F,
                        this@NfcMethodActivity!!.resources.displayMetrics
                    )
                textView.setTextColor(resources.getColor(R.color.c6f))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.gravity = Gravity.CENTER
                textView.setPadding(
                    DimensUtils.dp2px(mActivity, 20F),
                    DimensUtils.dp2px(mActivity, 8F),
                    DimensUtils.dp2px(mActivity, 20F),
                    DimensUtils.dp2px(mActivity, 8F)
                )
                textView.background = mActivity.resources.getDrawable(R.drawable.shape_bg_nfc_list_top_item)
                textView.text = tab.text
                tab.customView = textView
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            // Builds the same view as onTabSelected. It is needed because the select() call at the
            // end of initPage reaches this handler when tab 0 is already the current tab.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView = null
                val textView = TextView(mActivity)
                textView.textSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        16F,
                        this@NfcMethodActivity!!.resources.displayMetrics
                    )
                textView.setTextColor(resources.getColor(R.color.c6f))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.gravity = Gravity.CENTER
                textView.setPadding(
                    DimensUtils.dp2px(mActivity, 20F),
                    DimensUtils.dp2px(mActivity, 8F),
                    DimensUtils.dp2px(mActivity, 20F),
                    DimensUtils.dp2px(mActivity, 8F)
                )
                textView.background = mActivity.resources.getDrawable(R.drawable.shape_bg_nfc_list_top_item)
                textView.text = tab.text
                tab.customView = textView
            }
        })
        // After attach the first tab is normally already selected, but this listener was added
        // later and missed that event. Selecting it again fires onTabReselected, so tab 0 gets its
        // custom view at start.
        mBinding.tlTab.getTabAt(0)?.select()

    }

    /**
     * Handles device replies and UI requests posted on EventBus, delivered on the main thread in
     * posting order. Tag 376 carries a reply hex string, tag 120 asks to clear all added cards,
     * and tag 119 carries the list index of one added card to delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSubscribe(event: BaseEvent) {
      when (event.getTag()) {
           376 ->{
               LogUtils.d("nfc.TAG","---->"+ event)
               // Characters 0 to 8 are the reply header that picks the branch below. A reply
               // shorter than 8 characters, or an object that is not a String, throws here, and
               // the later branches need the reply to reach every position they read.
               LogUtils.d("nfc.TAGssssss", "---->"+(event.`object` as String).substring(0,8))
               when((event.`object` as String).substring(0,8)){
                "8504B532" -> {
                    //添加卡模式回复
                    when((event.`object` as String).substring(10,12)){
                       "01" ->{
                            //进入添加卡，弹出提示框
                           pupAddCard()
                        }
                        "02" ->{
                            //进入添加卡模式失败
                            ToastUtils.showLong("进入添加新卡模式失败")
                        }
                    }

                }
                "8506B532" -> {
                    //添加卡结果回复
                    when((event.`object` as String).substring(8,10)){
                        "03" ->{
                            //添加回复
                            if ((event.`object` as String).substring(10,12) == "02") {
                                // Characters 12 to 14 give the add outcome. An unknown code shows
                                // no toast but still falls through to the dismiss and rebuild
                                // below.
                                when((event.`object` as String).substring(12,14)){

                                    "01" ->{
                                        //单次添加卡成功
                                        ToastUtils.showShort("添加成功")

                                    }
                                    "02" ->{
                                        ToastUtils.showShort("添加失败")
                                    }
                                    "03" ->{
                                        //卡片重复添加
                                        ToastUtils.showShort("请勿重复添加卡")
                                    }
                                    "04" ->{

                                        ToastUtils.showShort("添加新卡超时")
                                    }
                                }
                                // The waiting popup from pupAddCard is closed on every add reply
                                // carrying 02 at characters 10 to 12, success or not; it is null
                                // if the popup was never shown.
                                bottomSheetDialogDelegatePopup?.dismiss()
                                // Characters 14 to 16 are the user slot byte. After reversing,
                                // index i is the i-th character from the end, so a bit string
                                // 00000101 yields slots 0 and 2, named NFC钥匙1 and NFC钥匙3.
                                val s = UfcUtil.hexStringToBinaryString((event.`object` as String).substring(14,16), 8)
                                val result: MutableList<Char> = s.toCharArray().toMutableList()
                                result.reverse()
                                userList.clear()
                                for (i in result.indices) {
                                    if (i < result.size && result[i] == '1') {
                                        val userKeysData = NFCByQgjBean.ContentData.UserKeysData()
                                        userKeysData.name = "NFC钥匙" + (i + 1)
                                        userKeysData.slot = i
                                            userList.add(userKeysData)

                                    }
                                }


                                //获取本地列表的数据
                                val addCardListContentData = userList.filter { cardList ->
                                    var isHasCard=false
                                    // Keeps only the reply slots not yet in the stored userKeys;
                                    // reply slots 0, 1, 2 against stored 0, 2 leave slot 1.
                                    mViewModel.nfcByQgjBean.value?.content?.userKeys?.forEach {
                                        if (cardList.slot==it.slot){
                                            isHasCard=true
                                        }
                                    }
                                    !isHasCard
                                }
                                //判断返回的列表在当前列表是否有增加的内容- isnotempty增加的页面有则更新
                                if (addCardListContentData?.isNotEmpty() == true) {
                                    // New slots are appended to the stored list, and that list
                                    // becomes the added-card page data; the new entries keep the
                                    // default names built above.
                                    mViewModel.nfcByQgjBean.value?.content?.userKeys?.addAll(
                                        addCardListContentData
                                    )
                                    userViewModel.addCardList.value=mViewModel.nfcByQgjBean.value?.content?.userKeys
                                }
                                else {

                                    // With nothing new, the stored userKeys first take the page's
                                    // current list, and the page is then switched to the freshly
                                    // decoded userList.
                                    mViewModel.nfcByQgjBean.value?.content?.userKeys=userViewModel.addCardList.value
                                    userViewModel.addCardList.value=userList
                                }
                                // The updated bean goes to setNFCByQgjNoGet before synCardList
                                // compares it with the page list.
                                mViewModel.setNFCByQgjNoGet(mViewModel.nfcByQgjBean.value)
                                //和服务器数据做比较---更新

                                synCardList()
                            }



                        }
                        "05" -> {
                            // Delete reply: 02 at characters 10 to 12 with 01 at 12 to 14 means
                            // success. The slot byte at 14 to 16 then lists the slots still
                            // occupied, decoded the same way as in the add branch.
                            if ((event.`object` as String).substring(10,12) == "02" && (event.`object` as String).substring(12,14) == "01"){
                                //删除成功
                                ToastUtils.showLong("删除成功")
                                val s = UfcUtil.hexStringToBinaryString((event.`object` as String).substring(14,16), 8)
                                        val result: MutableList<Char> = s.toCharArray().toMutableList()
                                        result.reverse()
                                        userList.clear()
                                        for (i in result.indices) {
                                            if (i < result.size && result[i] == '1') {
                                                val userKeysData = NFCByQgjBean.ContentData.UserKeysData()
                                                userKeysData.name = "NFC钥匙" + (i + 1)
                                                userKeysData.slot = i
                                                userList.add(userKeysData)

                                            }
                                        }
                                // Selects stored cards whose slot the device no longer reports;
                                // stored 0, 1, 2 against remaining 0, 2 selects slot 1, which is
                                // then removed from userKeys.
                                val addCardListContentData = mViewModel.nfcByQgjBean.value?.content?.userKeys?.filter { cardList ->
                                    var isDel=false
                                    userList.forEach {
                                        if (cardList.slot==it.slot){
                                            isDel= true
                                        }
                                    }
                                    !isDel
                                }
                                //判断返回的列表在当前列表是否有增加的内容- isnotempty增加的页面有则更新
                                if (addCardListContentData?.isNotEmpty() == true) {
                                    // The filtered entries are the same objects held in userKeys,
                                    // so removeAll finds them even if UserKeysData compares by
                                    // identity.
                                    mViewModel.nfcByQgjBean.value?.content?.userKeys?.removeAll(addCardListContentData)
                                    userViewModel.addCardList.value=mViewModel.nfcByQgjBean?.value?.content?.userKeys
                                }
                               else{
                                    userViewModel.addCardList.value=mViewModel.nfcByQgjBean?.value?.content?.userKeys
                                }
                                mViewModel.setNFCByQgjNoGet(mViewModel.nfcByQgjBean.value)
                                //和服务器数据做比较---更新
                                synCardList()
                            }
                            else if ((event.`object` as String).substring(10,12) == "02" &&(event.`object` as String).substring(12,14) == "02"){
                                //删除失败
                                ToastUtils.showLong("删除失败")
                            }



                        }

                    }


                }

                "8507B532" -> {
                    //查询回复
                    when((event.`object` as String).substring(8,10)){

                        "01" ->{
                            // List reply: characters 12 to 14 are the factory presence byte, 14 to
                            // 16 the factory usage byte and 16 to 18 the user slot byte, all
                            // decoded with the same reversal as the add branch.
                            if ((event.`object` as String).substring(10,12) =="02"){

                               //用户卡
                                val userSlot = UfcUtil.hexStringToBinaryString((event.`object` as String).substring(16,18), 8)
                                val result: MutableList<Char> = userSlot.toCharArray().toMutableList()
                                result.reverse()
                                userList.clear()
                                for (i in result.indices) {
                                    if (i < result.size && result[i] == '1') {
                                        val userKeysData = NFCByQgjBean.ContentData.UserKeysData()
                                        userKeysData.name = "NFC钥匙" + (i + 1)
                                        userKeysData.slot = i
                                        userList.add(userKeysData)
                                    }
                                }
                                // addCardList is reassigned after the loop, so an all-zero mask
                                // also updates observers.
                                userViewModel.addCardList.value=userList
                                //出厂卡
                                val factoryUse = UfcUtil.hexStringToBinaryString((event.`object` as String).substring(12,14), 8)
                                val factoryUseList: MutableList<Char> = factoryUse.toCharArray().toMutableList()
                                factoryUseList.reverse()
                                val factoryUsed = UfcUtil.hexStringToBinaryString((event.`object` as String).substring(14,16), 8)
                                val factoryUsedList: MutableList<Char> = factoryUsed.toCharArray().toMutableList()
                                factoryUsedList.reverse()
                                factoryList.clear()
                                for (i in factoryUseList.indices) {
                                    if (i < factoryUseList.size && factoryUseList[i] == '1') {
                                        val userKeysData = NFCByQgjBean.ContentData.PreKeysData()
                                        // Usage bits are read inversely: a 0 in the usage byte
                                        // marks the factory card as used, and a 1 marks it unused.
                                        if (factoryUsedList[i] == '0') {
                                            userKeysData.used = true
                                        } else {
                                            userKeysData.used = false
                                        }
                                        userKeysData.slot = i
                                        factoryList.add(userKeysData)
                                        // The factory LiveData is set inside the loop after each
                                        // card is added. If no presence bit is set, it is not
                                        // reassigned and its observers are not notified.
                                        factoryViewModel.factoryCardListBean.value=factoryList
                                    }
                                }

                                //和服务器数据做比较---更新

                                synCardList()

                            }
                        }
                        "04" ->{
                            //出厂卡设置回复
                            when((event.`object` as String).substring(12,14)){
                                "01" ->{
                                    // 设置成功---再次查询
                                    ToastUtils.showLong("设置成功")
                                    // On success the serial-number query is sent again, which
                                    // restarts the sequence from init with a fresh 850AB532 reply
                                    // and another getNFCByQgj call.
                                    queryNfcFsn()
                                }
                                "02" ->{
                                    //设置失败
                                    ToastUtils.showLong("设置失败")
                                }
                            }

                        }
                    }

                }
                "850AB532" -> {
                    // Serial-number reply, which needs 01 at characters 10 to 12; characters 12 to
                    // 24 hold a 12-character id. An id of all f's, in any case, falls back to the
                    // saved control MAC, all zeros shows a toast and closes the screen, and any
                    // other value becomes deviceId.
                    if ((event.`object` as String).substring(10,12)=="01") {
                        //查询NFC模块状态,如果是00代表没有模块
                        if ((event.`object` as String).substring(12,24).equals("ffffffffffff", ignoreCase = true)){
                            mViewModel.deviceId.set(PrefsUtil.getCarControlInfo().mac)
                        }
                        else{
                            if ((event.`object` as String).substring(12,24)=="000000000000") {
                                ToastUtils.showLong("暂无NFC模块")
                                finish()
                            } else {
                                mViewModel.deviceId.set((event.`object` as String).substring(12,24))
                            }
                        }

                     // deviceId is then used to request the stored card data for this device.
                     mViewModel.getNFCByQgj( mViewModel.deviceId.get())

                    }

                }


            }

        }
      // Confirmation for clearing all added cards, posted from the addCardClear observer. Only the
      // submit button sends the delete, with mask ff; cancel, a tap outside or the 30000 ms
      // auto-dismiss send nothing.
      120 -> {
          //清除按钮点击：
          //     1） 弹出询问框：是否清空所有添加卡
          //     2） 发送删除命令：  0xff
          val instant = PopupCompat.get()
              .asBottomSheetDialog(this)
              .themeStyle(R.style.MTPopup_Dialog)
              .view(R.layout.dialog_qgj_nfc_add_delete)
              .radiusSideTop(50)
              .animStyle(R.style.main_menu_animStyle)
              .width(MATCH_PARENT)
              .height(WRAP_CONTENT)
              .dimAmount(0.5f)
              .cancelable(true)
              .cancelableOutside(true)
              .autoDismissTime(30000)
              .gravity(Gravity.CENTER)
              .clickListener(
                  R.id.tv_cancel
              ) { popupInterface, popup, view ->
                  popupInterface.dismiss()
              }
              .clickListener(
                  R.id.tv_submit
              ) { popupInterface, popup, view ->
                  delUserNfc("ff")
                  popupInterface.dismiss()
              }
              .bindViewListener { holder ->
                  holder.setText(R.id.tv_tip, "清空提醒")
                  holder.setText(R.id.tv_content, "是否清空所有添加卡？")
              }
              .create()

          instant.show()
      }
     // The event object is the card's index within addCardList; a null list or an index outside it
     // throws before the dialog is built.
     119 ->{
      //删除 添加的卡片
      val pot = event.`object` as Int
      val addNfcBean=userViewModel.addCardList.value!![pot]
      val instant = PopupCompat.get()
          .asBottomSheetDialog(this)
          .themeStyle(R.style.MTPopup_Dialog)
          .view(R.layout.dialog_qgj_nfc_add_delete)
          .radiusSideTop(50)
          .animStyle(R.style.main_menu_animStyle)
          .width(MATCH_PARENT)
          .height(WRAP_CONTENT)
          .dimAmount(0.5f)
          .cancelable(true)
          .cancelableOutside(true)
          .autoDismissTime(30000)
          .gravity(Gravity.CENTER)
          .clickListener(
              R.id.tv_cancel
          ) { popupInterface, popup, view ->
              popupInterface.dismiss()
          }
          .clickListener(
              R.id.tv_submit
          ) { popupInterface, popup, view ->
              val result: MutableList<Char> = UfcUtil.hexStringToBinaryString("00", 8).toMutableList()
                             // Builds a one-bit mask for this card: the character at the slot
                             // index is set, then the list is reversed. With eight zeros and slot
                             // 2, the list reads 00100000 and reversed 00000100, the same bit
                             // order the reply decoding uses, before hex conversion. A slot at or
                             // beyond the list length throws.
                             result[addNfcBean!!.slot] = '1'
              val value = result.reversed().joinToString("")
              LogUtils.e("nfc 删卡-----"+ UfcUtil.binaryStringToHexString(value,1))
              delUserNfc(UfcUtil.binaryStringToHexString(value,1))
              popupInterface.dismiss()
          }
          .bindViewListener { holder ->
              holder.setText(R.id.tv_tip, "删除提醒")
              holder.setText(R.id.tv_content, "是否确认删除 ${addNfcBean!!.name} ？")
          }
          .create()

      instant.show()



    }
      }
    }

    /**
     * Reconciles three views of the added cards: the bean's userKeys, the page list in
     * userViewModel, and the device. It first fills nfcSn, imei and preKeys on the bean. When the
     * stored list is non-empty, it drops stored cards missing from the page and saves, sends a
     * delete for page cards the stored list lacks, and syncs the page when storage holds nothing
     * extra. With an empty stored list, it clears every added card on the device.
     */
    fun synCardList(){
        // toMutableList copies, so later filtering of the bean's lists leaves these snapshots
        // unchanged; a null list gives an empty one, which selects the else branch below.
        addCardListServer= mViewModel.nfcByQgjBean.value?.content?.userKeys?.toMutableList() ?: arrayListOf()
        factoryCardListBeanServer= mViewModel.nfcByQgjBean.value?.content?.preKeys?.toMutableList() ?: arrayListOf()

        val filePath = ArrayList<Any>()
        mViewModel.nfcByQgjBean.value?.nfcSn=mViewModel.deviceId.get()
        mViewModel.nfcByQgjBean.value?.imei=PrefsUtil.getCarControlInfo().imei
        // preKeys takes the factory page's current list on every call, including when that
        // LiveData holds null.
        mViewModel.nfcByQgjBean.value?.content?.preKeys=factoryViewModel.factoryCardListBean.value
        when  {
          addCardListServer.isNotEmpty() && addCardListServer!!.size > 0 ->
              {
                 //1、服务器的数据，手机里面是否存在，如果不存在则从服务器数据中删除
                   val needDelCardList= mViewModel.nfcByQgjBean.value?.content?.userKeys?.filter { cardList ->
                       var haSCard=false
                       userViewModel.addCardList.value?.forEach{
                           if (cardList.slot==it.slot){
                               haSCard=true
                           }
                       }
                       !haSCard
                   }
                  // needDelCardList cannot be null here: addCardListServer was copied from the
                  // same userKeys and is non-empty.
                  if (needDelCardList?.isNotEmpty()!!){
                      // Rebuilds userKeys without the missing slots and sends the bean to
                      // setNFCByQgj; stored 0, 1, 3 against page 0, 1 keeps 0 and 1.
                      mViewModel.nfcByQgjBean.value?.content?.userKeys=mViewModel.nfcByQgjBean.value?.content?.userKeys?.filter { cardList ->
                          var haSCard=false
                          needDelCardList.forEach{
                              if (cardList.slot==it.slot){
                                  haSCard=true
                              }
                          }
                          !haSCard
                      }
                      mViewModel.setNFCByQgj(mViewModel.nfcByQgjBean.value)
                  }
               //2、手机的数据，服务器没有，发送删除命令
                  val needAddCardList= userViewModel.addCardList.value?.filter { cardList ->
                      var haSCard=false
                      // This compares against userKeys as just filtered, so it picks the page
                      // cards the stored list lacks.
                      mViewModel.nfcByQgjBean.value?.content?.userKeys?.forEach{
                          if (cardList.slot==it.slot){
                              haSCard=true
                          }
                      }
                      !haSCard
                  }
                  if (needAddCardList?.isNotEmpty() == true){

                      var binState="0"
                      // Starts from the bit characters toBinary gives for 0. For each card,
                      // mapIndexed is used only to set the character at that card's slot, and
                      // slots at or beyond the array length are left unmarked. The array is
                      // reversed before hex conversion, as in the single-card delete.
                      val charArray = with(UfcUtil) { binState.toBinary() }.toMutableList()
                      for (i in 0 until  needAddCardList.size){
                          charArray.mapIndexed { index, _ ->
                              val slot = needAddCardList[i].slot
                              if (slot != null){
                                  if (index == slot){
                                      charArray[index]='1'
                                  }
                              }

                          }
                      }
                       this.delUserNfc(UfcUtil.binaryStringToHexString(charArray.reversed().toList().joinToString(""),1))
                  }


               //3、处理本地的卡和服务器的卡一致性

            val filePathAddAppAdd = mViewModel.nfcByQgjBean.value?.content?.userKeys?.filter { cardList ->
                var haSCard=false
                userViewModel.addCardList.value?.forEach{
                    if (cardList.slot==it.slot){
                        haSCard=true
                    }
                }
                !haSCard
            }
            // Runs when every stored card is also on the page, and the page then takes the stored
            // list with its names. filePathAddAppAdd is non-null because userKeys was non-null
            // when this call started.
            if (filePathAddAppAdd!!.isEmpty())
            {
                userViewModel.addCardList.value=mViewModel.nfcByQgjBean.value?.content?.userKeys
            }
              // Shows the delete background only for page index 1. This sets the view directly,
              // apart from the pageIndetir observer in setEventListener, which treats every value
              // but 0 as visible.
              if (mViewModel.pageIndetir.value != 1) {
                    mBinding.clAddBg!!.visibility = View.INVISIBLE //是否显示"删除"背景
                } else {
                    mBinding.clAddBg!!.visibility = View.VISIBLE //是否显示"删除"背景
                }

              }

              else ->{
                  //清空 添加列表下的卡
              if (userViewModel.addCardList.value?.isNotEmpty() == true)
              {
                  // The stored data has no added cards, so any cards still on the page are cleared
                  // on the device with mask ff.
                  delUserNfc("ff")
              }

                  if (mViewModel.pageIndetir.value==1) {
                        mBinding.clAddBg!!.visibility = View.VISIBLE //是否显示"删除"背景
                    }
              }
                }

    }

    /**
     * Returns true only while today's date is before the fixed date parsed below, and false
     * otherwise. Below API 26, where java.time is not available on Android, it returns false, and
     * it never returns null despite the nullable type.
     */
    private fun compareTime():Boolean?{
        if (Build.VERSION.SDK_INT >= 26) {
            var lockTimeOut=false
            // 当前时间
            val nowTime = LocalDate.now()
            // 设置指定的特定时间
            val specificTime = LocalDate.parse("2025-01-01", DateTimeFormatter.ISO_LOCAL_DATE)
            if (nowTime.isBefore(specificTime)) {
                println("当前时间在特定时间之前")
                lockTimeOut=true
            } else if (nowTime.isAfter(specificTime)) {
                println("当前时间在特定时间之后")
            } else {
                println("当前时间与特定时间相同")
            }
            return lockTimeOut
        }
      else return false
      }
    // Fragment 的 ViewPager2 初始化
    fun ViewPager2.init(
        activity: NfcMethodActivity,
        fragments: java.util.ArrayList<Fragment>,
        isUserInputEnabled: Boolean = true,
    ): ViewPager2 {
        // Member extension usable only inside this class. It sets whether swiping changes pages,
        // attaches an adapter that serves the given fragment instances, and returns the pager so
        // calls can be chained.
        this.isUserInputEnabled = isUserInputEnabled // 是否允许页面滑动
        this.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        return this
    }

   /**
    * Creates the three view models scoped to this activity and wires the LiveData observers;
    * mViewModel must exist before onCreate binds it. Each emission of nfcByBBBeanService sends the
    * device list query, whose 8507B532 reply drives synCardList.
    */
   override fun setEventListener() {
        mViewModel = ViewModelProvider(this).get(NfcViewModel::class.java)
        factoryViewModel = ViewModelProvider(this).get(FactoryNfcViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(AddNfcViewModel::class.java)
        mViewModel.nfcByBBBeanService.observe(this) {
            queryNfcList()
        }
        mViewModel.pageIndetir.observe(this) {
            // Any value other than 0, including null, shows the delete background; 0 hides it.
            if (it == null || it != 0) {
                mBinding.clAddBg!!.visibility = View.VISIBLE //是否显示"删除"背景
            }
            else {
                mBinding.clAddBg!!.visibility = View.INVISIBLE //是否显示"删除"背景
            }
        }
        // Each emitted string is sent as the data part of the factory-card setting command; the
        // device's 04 reply shows a toast and, on success, queries again.
        mViewModel.factoryVaild.observe(this) {
            //有效的出厂卡 listString

            factoryVaildNfcModel(it)

        }

        // Posting tag 120 goes through onSubscribe, which asks for confirmation before sending the
        // clear command.
        mViewModel.addCardClear.observe(this) {
            //清除按钮点击：弹出是否清空所有添加卡的询问框
            EventBus.getDefault().post(BaseEvent(120))
        }
        mViewModel.backEvent.observe(this) {
            finish()
        }


    }

    private fun queryNfcFsn(){
        // Serial-number request: header, command 01 and a fixed tail. Like every send method here,
        // it writes only when the manager exists, reports connected and has bleConenctType 3;
        // otherwise it shows a toast and sends nothing.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_SN_NFC +
                        "01"+               //命令码
                        "013456789ABCDE"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }
    private fun queryNfcList(){
        // List request with the same header string and command 01 as the serial query; only the
        // fixed tail after the command differs, and its reply starts with 8507B532.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_SEARCH_NFC +
                        "01"+               //命令码
                        "023456789ABCDE"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }
    //删除用户卡-前端协议
    private fun delUserNfc(data:String){

        // Deletes added cards with command 05 and delete type 02, followed by data as two hex
        // characters forming a slot mask, one set bit per slot; ff selects all eight. The 8506B532
        // reply with 05 at characters 8 to 10 reports the outcome.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_DEL_NFC +
                        "05"+               //命令码
                        "02"+                //删除类型
                        "${data}"+               //删除卡的槽位
                        "3456789012"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }
    //删除出厂卡-前端协议
    private fun delFactoryNfc(data:String){

        // Same layout as delUserNfc, but with delete type 01 for factory cards.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_DEL_NFC +
                        "05"+               //命令码
                        "01"+                //删除类型
                        "${data}"+               //删除卡的槽位
                        "3456789012"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }
    //添加用户卡——弹出提示框等待添加
    private fun startAddUserNfcModel(data:String){
        // Enters add mode for one slot: command 02, then 02, then the slot as two digits such as
        // 03. A 01 in the 8504B532 reply opens the waiting popup, and the card result later
        // arrives as 8506B532 with 03.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_ADD_NFC +
                        "02"+               //命令码
                        "02"+
                        "${data}"+               //添加卡的槽位
                        "56789ABCDE"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }
    //出厂卡有效
    private fun factoryVaildNfcModel(data:String){
        // Factory-card setting: command 04, then 12, then the string from factoryVaild exactly as
        // emitted.
        if (velritraBleManager != null&&velritraBleManager!!.isConnected&&velritraBleManager!!.bleConenctType==3) {

            velritraBleManager!!.writeData(
                (HEADER_SEND_VAILD_NFC +
                        "04"+               //命令码
                        "12"+
                        "${data}"+
                        "56789ABCDE"),
                modelType)

        } else {
            ToastUtils.showShort("蓝牙未连接")
        }

    }


    //添加卡片前端逻辑-通过遍历筛选出空的卡片位置
    private fun addUserNfc(){
        val addNfcBean = NFCByQgjBean.ContentData.UserKeysData()
        var nfcIndex = -1
        var list: MutableList<Int> = ArrayList<Int>()
        //添加现在list
        if (userViewModel.addCardList.value != null && userViewModel.addCardList.value!!.size > 0) {
            for (userNfcKeyBean in userViewModel.addCardList.value!!) {
                list.add(userNfcKeyBean.slot)
            }
            // Picks the lowest index below MAX_USER_NFC_COUNT that no listed card uses, so slots
            // 0, 1, 3 give 2; if all are taken, nfcIndex stays -1 and a toast is shown.
            for (i in 0 until mViewModel.MAX_USER_NFC_COUNT) { //定义的最大用户数
                if (!list.contains(i)) {
                    nfcIndex = i
                    LogUtil.i("zxuqgjnfc", "---------------------------------   i :$i")
                    break
                }
            }
        } else {
            //如果之前没有就这是第0条
            nfcIndex = 0
        }

        if (nfcIndex == -1) {
            VelritraToast.show(this@NfcMethodActivity, "未知错误")
            return
        }

        addNfcBean.name = "添加卡_" + (nfcIndex + 1)
        addNfcBean.slot=nfcIndex
    }

    /**
     * Shows the full-screen waiting popup while the device is in add mode. The user cannot dismiss
     * it, and it closes itself after 11000 ms, the same 11 seconds given to the countdown. It is
     * stored so the add-result reply can dismiss it earlier.
     */
    private fun pupAddCard(){
            bottomSheetDialogDelegatePopup = PopupCompat.get()
                .asDialogActivity(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_qgj_nfc_add)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(MATCH_PARENT)
                .height(MATCH_PARENT)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .autoDismissTime(11000)
                .gravity(Gravity.CENTER)
                .bindViewListener { holder ->
                    val tvCountTimer = holder.getView(
                        R.id.tv_count_timer
                    ) as TimeRunTextView
                    tvCountTimer.startTime(11)
                    val circleDrawable: Drawable = CircleDrawable(Color.parseColor("#ffeff0f5"), 90)
                    tvCountTimer.background = circleDrawable
                    tvCountTimer.setBackgroundDrawable(circleDrawable)
                    val ivadd = holder.getView( R.id.iv_add ) as LottieAnimationView
                    // Lottie loads the images that addnfc/data.json refers to from this assets
                    // folder.
                    ivadd.imageAssetsFolder = "addnfc"
                    ivadd.setAnimation("addnfc/data.json")
                    ivadd.speed = 1.0f
                    ivadd.playAnimation()
                }
                .create()

        bottomSheetDialogDelegatePopup?.show()
    }

    /**
     * Set by pupAddCard and dismissed in the add-result branch of onSubscribe; it stays null until
     * the first successful add-mode reply.
     */
    private var bottomSheetDialogDelegatePopup: Popup<DialogActivityDelegate>? = null


    /**
     * Click target assigned to the binding as click, so its methods run from the layout's click
     * bindings.
     */
    inner class ProxyClick {
        private val mBeans = java.util.ArrayList<String>()
        fun finish() {
               this@NfcMethodActivity!!.finish()
        }

        fun nfcHelpNotice() {
            //NFC使用帮助
            val title:String="NFC使用帮助"
            val msg = IntentMsg()
            msg.pageTitle = title
            // Opens the help page under VelritraHost.HOST_URL_HTML in BrowserActivity, with the
            // title above.
            msg.url = VelritraHost.HOST_URL_HTML + "useHelp.html"
            ActivityUtils.launchActivity(
                mActivity,
                BrowserActivity::class.java,
                msg
            )
        }

        /**
         * Chooses the slot for a new added card. The count limit is the bean's maxNumber, or 5
         * when the bean or value is missing, so five cards against a limit of 5 stop here.
         * Otherwise the first of 00 to 07 not used by a listed card is sent, so cards on slots 0
         * and 1 give 02. An empty or null list sends 00.
         */
        fun startAddMothed() {
            if (userViewModel.addCardList.value != null && userViewModel.addCardList.value!!.size > 0) {
                if (userViewModel.addCardList.value!!.size >= mViewModel.nfcByQgjBean.value?.maxNumber ?: 5) {
                    ToastUtils.showLong("最多添加" + (mViewModel.nfcByQgjBean.value?.maxNumber ?: 5) + "张添加卡!")
                    return
                }

                mBeans.clear()
                mBeans.add("00")
                mBeans.add("01")
                mBeans.add("02")
                mBeans.add("03")
                mBeans.add("04")
                mBeans.add("05")
                mBeans.add("06")
                mBeans.add("07")
                val finishSlotNfc: List<String?> = mBeans.filter { cardList ->
                    var haSCard=false
                    userViewModel.addCardList.value?.forEach{
                        // toInt parses 00 to 07 as decimal 0 to 7 for comparison with slot.
                        if (cardList.toInt()==it.slot){
                            haSCard=true
                        }
                            }
                    !haSCard
                }
                // Reached only when all eight slots are taken while the count is still under
                // maxNumber, which needs a maxNumber above eight.
                if (finishSlotNfc.isEmpty()){
                    ToastUtils.showLong("填加卡超过数量限制！")
                    return
                }
                else{
                    startAddUserNfcModel(finishSlotNfc[0]?:"00")
                }


            }
            else {
                startAddUserNfcModel("00")
            }
        }

        /**
         * Sends the clear-all delete with mask ff straight away, without the confirmation used for
         * tag 120.
         */
        fun clearAddType(){
            //ems发送删除所有添加用户 delUserNfc
            delUserNfc("ff")
        }

    }


}
