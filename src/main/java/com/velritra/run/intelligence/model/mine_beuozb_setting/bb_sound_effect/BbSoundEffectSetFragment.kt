/*
 * Lets the user import audio, trim it to a clip of at most 5 seconds, save it under a chosen name,
 * send a saved clip to a Bluetooth device's sound slot, and switch the device's sound on or off.
 * Button presses reach the fragment as ViewModel observable events, which addEventListener wires
 * to handlers. Picked files come back as EventBus events 560 and 561, which onSubscribe passes to
 * soundEffectPup; that method trims into the cache folder, and soundSavePup then moves the clip
 * into the ringtones folder. initList rebuilds the local clip list from that folder after each
 * change, and initViewList writes a query command over BLE. initInfo turns a device music list
 * into view beans and posts them as event 562 to fill the device list. The mediaPlayer, the
 * Handler h and the cut points j and k are shared by the preview, playback and trim paths.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.huangxiaoliang.popup.DialogDelegate
import com.huangxiaoliang.popup.Popup
import com.huangxiaoliang.popup.PopupCompat
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.common.value.OpSmartMusic
import com.ixvera.blesdk.utils.DateUtils
import com.ixvera.blesdk.utils.Utils
import com.ixvera.misc.SmartMusicJuggler.AudioHelper
import com.ixvera.misc.SmartMusicJuggler.AudioResult
import com.ixvera.misc.SmartMusicJuggler.AudioTransmitDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityBbSoundEffectSetBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2.BbSoundSetV2Activity
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager
import com.velritra.run.intelligence.view.ClearableEditText
import com.velritra.run.intelligence.view.RangeSeekBar
import java.io.File
import java.io.IOException
import java.util.Timer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself on EventBus in onCreateView and unregisters in onDestroy, so onSubscribe
 * receives events only between those two calls.
 */
class BbSoundEffectSetFragment : BaseFragment() {

    companion object {
        /**
         * Cache folder where each trimmed .aac clip is written first; soundSavePup later moves the
         * clip out of here into rootPath.
         */
        private val tempPath = File(PathUtils.getExternalAppCachePath())

        /**
         * Folder holding the saved user clips. soundSavePup moves clips into it, getUserRingtones
         * lists it, and delete removes files from it.
         */
        private val rootPath = File(PathUtils.getExternalAppRingtonesPath())


        // 存储文件格式
        private val userRingtonePattern = "^[\\S ]+\\.aac$".toRegex(RegexOption.IGNORE_CASE)


        /**
         * 获取铃声目录下的 .aac 文件
         */
        fun getUserRingtones(): List<File> {
            // Keeps only entries whose whole name is one or more non-whitespace or space
            // characters followed by ".aac" in any case. For example, "Horn.AAC" and "my clip.aac"
            // match, while ".aac" alone and "a.mp3" do not. Callers number the clips by their
            // position in this returned list.
            return FileUtils.listFilesInDirWithFilter(
                rootPath
            ) { it.name.matches(userRingtonePattern) }
        }

        /**
         * Each read builds a new fragment, so two reads never return the same object.
         */
        @JvmStatic
        val instance: BbSoundEffectSetFragment
            get() = BbSoundEffectSetFragment()
    }


    /**************************************项目变量************************************************/

    private lateinit var mViewModel: BbSoundEffectSetViewModel
    /**
     * Inflated in onCreateView; every later view access depends on that having run.
     */
    private lateinit var mBinding: ActivityBbSoundEffectSetBinding
    /**
     * Filled from the application only when still null in onCreateView, so a manager assigned
     * before then is kept.
     */
    var velritraBleManager: VelritraBleManager? = null // 蓝牙连接管理工具类
    /**
     * Read from the host activity's "IntentMsg" extra. Both non-null assertions throw if the
     * activity or the extra is missing.
     */
    private lateinit var intentMsg: IntentMsg // 界面传入的数据


    /**
     * Choices for the set-sound dialog, rebuilt by each setEvent. Index 0 is the built-in entry,
     * which has no file, and indexes 1..n are the user clips in getUserRingtones order. Each
     * change adapter receives this same list object.
     */
    var list: MutableList<QgjSoundEffectSetChangeBean> = mutableListOf()

    /*音频相关*/
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Cancelled and cleared in onDestroy.
     */
    private var timer: Timer? = null

    /*进度设置相关*/
    lateinit var bgFile: File
    /**
     * Main-looper handler created in onViewCreated. mediaStart schedules the auto-pause on it, and
     * onDestroy clears it, which requires onViewCreated to have run.
     */
    lateinit var h: Handler
    /**
     * Trim start in milliseconds. It is updated when the seek bar thumb with index 0 moves, and
     * setMedia seeks here.
     */
    var j = 0
    /**
     * Trim end in milliseconds, updated by thumb index 1. The next button may lower it so the clip
     * lasts at most 5000 ms.
     */
    var k = 0
    /**
     * Length in milliseconds of the clip loaded by soundEffectPup, read from mediaPlayer once the
     * trim dialog binds.
     */
    var duration = 0

    // 支持格式
    private var supportFormat = 0

    /*适配器*/
    private var adapter: BbSoundEffectSetAdapter? = null
    /**
     * Adapter for the device's sound slots in rvEffect. Event 562 fills it, and event 597 updates
     * single rows.
     */
    private var viewAdapter: BbSoundEffectSetViewAdapter? = null
    /**
     * Recreated each time a set-sound dialog binds, so it always points at the adapter of the most
     * recent dialog.
     */
    var changeAdapter: BbSoundEffectSetChangeAdapter? = null

    /**
     * Text typed in the rename dialog. soundSavePup resets it to null before the dialog opens.
     */
    var name: String? = null

    /**
     * Loading dialog built by initViewList and dismissed by event 599. It stays null until
     * initViewList first passes the BLE check.
     */
    private var loadPopup: Popup<DialogDelegate>? = null

    /**************************************项目变量************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActivityBbSoundEffectSetBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does.
        mViewModel = ViewModelProvider(this)[BbSoundEffectSetViewModel::class.java]
        mBinding.viewModel = mViewModel
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().velritraBleManager
        }

        // Fails with a NullPointerException when the fragment is detached or the extra is absent.
        intentMsg = activity?.intent!!.getParcelableExtra("IntentMsg")!! // 取出界面传进来的data类
        mViewModel.isGps.set(intentMsg.isGps)
        mViewModel.muteStatus.set(intentMsg.muteStatus)
        // soundType is true unless muteStatus is 1. For example, muteStatus 0 gives true and 1
        // gives false. Event 516 applies the same mapping later.
        mViewModel.soundType.set(mViewModel.muteStatus.get() != 1)


        // Registered before the view returns, so events posted while onViewCreated runs, such as
        // 599 from initViewList, already reach onSubscribe.
        EventBus.getDefault().register(this)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // One waveform image path per view, named after the current time in the external cache.
        // Every trim dialog overwrites this same file. context!! throws if the fragment is
        // detached.
        bgFile = File(context!!.externalCacheDir, "${System.currentTimeMillis()}.png")
        // Must be set before onDestroy, which clears this handler.
        h = Handler(Looper.getMainLooper())
        // Runs last because it needs mBinding, mViewModel and the BLE manager to be ready.
        setupRecyclerView()
    }

    /**
     * Each callback fires when its ViewModel property changes. The payload-carrying events are
     * read with contentIfNotHandled, and non-null assertions follow.
     */
    override fun addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                VelritraToast.show(
                    activity,
                    mViewModel.showMessageEvent.get()!!.contentIfNotHandled
                )
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                showLoading()
            }
        })
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                hideLoading()
            }
        })

        // Closes the whole host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                activity!!.finish()
            }
        })


        // Opens the volume screen with no extras.
        mViewModel.volumeSetEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                ActivityUtils.launchActivity(
                    context, BbSoundSetV2Activity::class.java,
                    null
                )
            }
        })

        // Shows a tip anchored to the volume title, shifted 320 px up, with no dimming. It closes
        // by itself after 30 seconds.
        mViewModel.volumeSetTagEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                PopupCompat.get().asPopupWindow(activity)
                    .view(R.layout.pup_sound_set)
                    .applyAsDropDown(
                        mBinding.tvSoundVolumeTitle,
                        0,
                        -320,
                        Gravity.START
                    )
                    .animStyle(R.style.main_menu_animStyle_dialog)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(30000)
                    .gravity(Gravity.CENTER)
                    .bindViewListener { holder ->
                        holder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改")
                    }.create().show()
            }
        })


        // Toggles the device sound. When isGps is 1 and no type-3 BLE link is up, the change goes
        // out as events instead: 291 or 292, then 613 carrying the flipped soundType. Otherwise a
        // BLE command chosen by the current soundType is written, and soundType is left for a
        // later update, such as event 516, to change.
        mViewModel.soundEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (mViewModel.isGps.get() == 1) {
                    // Applies the same link test as the second check in isBleLogin, but without
                    // its toast.
                    if (velritraBleManager == null || !velritraBleManager!!.isConnected || velritraBleManager!!.bleConenctType != 3) { // 未连接蓝牙，通过事件下发
                        // Example: soundType true posts 291, sets soundType to false and posts 613
                        // with false. soundType false posts 292 and 613 with true.
                        if (mViewModel.soundType.get()!!) {
                            EventBus.getDefault().post(BaseEvent(291))
                            mViewModel.soundType.set(false)
                            EventBus.getDefault().post(
                                BaseEvent(
                                    613,
                                    mViewModel.soundType.get()
                                )
                            )
                        } else {
                            EventBus.getDefault().post(BaseEvent(292))
                            mViewModel.soundType.set(true)
                            EventBus.getDefault().post(
                                BaseEvent(
                                    613,
                                    mViewModel.soundType.get()
                                )
                            )
                        }
                    } else { // 已连接蓝牙   用蓝牙
                        // Reading isBleLogin shows a toast and updates mViewModel.isBleLogin when
                        // Bluetooth is off. A false result sends nothing.
                        if (!isBleLogin) {
                            return
                        }
                        // The two command strings differ only in one byte pair. soundType true
                        // sends the first string and false sends the second, over connection type
                        // 3.
                        if (mViewModel.soundType.get()!!) {
                            velritraBleManager!!.writeData(
                                "85034A2600123456789ABCDE",
                                3
                            )
                        } else {
                            velritraBleManager!!.writeData(
                                "85034A2700123456789ABCDE",
                                3
                            )
                        }
                    }
                } else if (isBleLogin) {
                    if (mViewModel.soundType.get()!!) {
                        velritraBleManager!!.writeData(
                            "85034A2600123456789ABCDE",
                            3
                        )
                    } else {
                        velritraBleManager!!.writeData(
                            "85034A2700123456789ABCDE",
                            3
                        )
                    }
                }
            }
        })

        // Import sheet offering a file picker and the system video gallery. It closes itself after
        // 10 seconds.
        mViewModel.addEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                PopupCompat.get().asBottomSheetDialog(activity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_video_select)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.iv_cancel) { popup, _, _ -> popup.dismiss() }
                    .clickListener(R.id.cl_file) { popup, _, _ ->
                        popup.dismiss()
                        // Opens the document picker for any audio type. activityResultLauncher
                        // receives the answer and posts 560.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "audio/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        activityResultLauncher.launch(intent)
                    }
                    .clickListener(R.id.cl_media) { popup, _, _ ->
                        popup.dismiss()
                        // Single-choice system gallery limited to video. The callback reads only
                        // the first item of the result list.
                        PictureSelector.create(activity as FragmentActivity)
                            .openSystemGallery(SelectMimeType.ofVideo())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result != null) {
                                        val media = result[0]
                                        val file = File(media.realPath)
                                        // This output path is only logged. The 561 handler builds
                                        // the same path itself from the file's name.
                                        val output = File(tempPath, File(file.name).nameWithoutExtension + ".aac")
                                        LogUtil.i("ebike_sound_set", "---------------------------------   output   output.getName(): " + output.name)
                                        LogUtil.i("ebike_sound_set", "---------------------------------   output   output.getPath(): " + output.path)
                                        // Sends the chosen video's real path on as event 561,
                                        // which onSubscribe passes to soundEffectPup.
                                        EventBus.getDefault().post(BaseEvent(561, file))
                                    }
                                }

                                override fun onCancel() {}
                            })
                    }
                    .bindViewListener { holder ->
                        holder.setText(
                            R.id.tv_tip,
                            "导入音频"
                        )
                    }
                    .create().show()
            }
        })


        // Plays a saved clip in the main list. initList runs first and replaces the adapter's
        // beans with fresh ones whose play flag is false, which clears the marker of any earlier
        // clip.
        mViewModel.playEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                initList() //初始化列表

                val bean: QgjSoundEffectSetBean = mViewModel.playEvent.get()!!.contentIfNotHandled!!
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer() //创建音频
                }
                try {
                    // reset puts a reused player back into its idle state, because MediaPlayer
                    // accepts setDataSource only in that state.
                    mediaPlayer!!.reset() //重置
                    mediaPlayer!!.setDataSource(bean.file.path) //设置音频源
                    mediaPlayer!!.prepare() //准备音频
                } catch (e: IOException) {
                    // Only IOException is caught here, and it is rethrown unchecked, so a read
                    // failure ends the app instead of showing a toast.
                    throw RuntimeException(e)
                }

                // The completion listener is replaced on every play. It clears the play flag of
                // the bean that was started last.
                mediaPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer) { //监听音频播完
                        bean.play = false
                        adapter!!.setBean(bean)
                    }
                })

                mediaPlayer!!.start() // 播放音频
                bean.play = true
                adapter!!.setBean(bean)
            }
        })

        mViewModel.deleteEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                val bean: QgjSoundEffectSetBean = mViewModel.deleteEvent.get()!!.contentIfNotHandled!!
                // Confirms a delete. The title drops the last 4 characters of the file name, so
                // "Horn.aac" reads "Horn"; this relies on the ".aac" suffix that getUserRingtones
                // requires.
                PopupCompat.get().asBottomSheetDialog(activity)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_qgj_add_key_del_tip)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_del) { popup, _, _ ->
                        popup.dismiss()
                        // The file is removed from rootPath first, and initList then rebuilds the
                        // main list from disk so the row disappears.
                        FileUtils.delete(bean.file)
                        initList() //初始化列表
                    }
                    .clickListener(R.id.tv_cancel) { popup, _, _ -> popup.dismiss() }
                    .bindViewListener { holder ->
                        holder.setText(
                            R.id.tv_content,
                            "确定删除" + bean.file.name.substring(0, bean.file.name.length - 4) + "吗？ "
                        )
                    }
                    .create().show()
            }
        })

        // Opens the dialog that assigns a clip to a device sound slot. Tag 0xc9 uses "关闭.acc" as
        // its index-0 choice and one of two layouts chosen by isUserDefined. Every other tag uses
        // "默认音效.aac" and one layout.
        mViewModel.setEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) { //设置音效列表操作
                val musicInfo: QgjSoundEffectViewBean = mViewModel.setEvent.get()!!.contentIfNotHandled!!
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   musicInfo.getMusicInfo().tag: " + musicInfo.musicInfo.tag
                )
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   musicInfo.getMusicInfo().isUserDefined(): " + musicInfo.musicInfo.isUserDefined
                )

                if (musicInfo.musicInfo.tag == 0xc9) {
                    if (musicInfo == null || musicInfo.musicInfo == null) {
                        VelritraToast.show(activity, "设备发生错误，请重启设备")
                        return
                    }
                    // Refreshes the main list as well, so it matches the folder that the choices
                    // below are built from.
                    initList() //初始化列表

                    // Example: with A.aac and B.aac saved, the list becomes [0 关闭.acc, 1 A.aac, 2
                    // B.aac]. All entries start unchecked.
                    if (list != null && list.size > 0) {
                        list.clear()
                    }
                    val bean = QgjSoundEffectSetChangeBean()
                    bean.index = 0
                    bean.name = "关闭.acc"
                    bean.check = false
                    list.add(bean)
                    val userRingtones: List<File> = getUserRingtones()
                    LogUtil.i(
                        "ebike_sound_set",
                        "---------------------------------   userRingtones: " + userRingtones.size
                    )
                    if (userRingtones != null && userRingtones.size > 0) {
                        for (i in userRingtones.indices) {
                            val bean = QgjSoundEffectSetChangeBean()
                            bean.index = i + 1
                            bean.file = userRingtones[i]
                            bean.name = userRingtones[i].name
                            bean.check = false
                            list.add(bean)
                        }
                    }

                    // Clears any earlier pick, so pressing confirm without choosing shows "请选择音效"
                    // instead of reusing an old selection.
                    mViewModel.changeBean.set(null)

                    // A user-defined slot gets the layout that shows the current sound name, and
                    // its confirm handler runs the duplicate checks.
                    if (musicInfo.musicInfo.isUserDefined) { // 当前为自定义音效
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   hello音效开启 "
                        )
                        PopupCompat.get().asDialogActivity(
                            activity
                        )
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_video_change)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.iv_play) { _, _, _ -> }
                            .clickListener(R.id.tv_commint) { popup, _, _ ->
                                val bean: QgjSoundEffectSetChangeBean? = mViewModel.changeBean.get()
                                // A pick counts only when changeBean is set, has an index and is
                                // checked. The checked flag lets an unchecked row fall through to
                                // "请选择音效".
                                if (bean != null && bean.index != null && bean.check) {
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   当前  name: " + musicInfo.musicInfo.name
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   当前  isUserDefined: " + musicInfo.musicInfo.isUserDefined
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   选择  name: " + bean.name
                                    )


                                    // A pick is rejected when its name, with or without the
                                    // extension (cut to the 20 UTF-8 bytes the device keeps),
                                    // equals the device's current sound name. A
                                    // "默认音效" pick is rejected when the device already uses its
                                    // default.
                                    if (bean.name == musicInfo.musicInfo.name || String(Utils.string2BytesTrim(File(bean.name).nameWithoutExtension, 20), Charsets.UTF_8) == musicInfo.musicInfo.name) {
                                        VelritraToast.show(activity, "请勿设置重复音效")
                                        return@clickListener
                                    } else if (bean.name.startsWith("默认音效") && !musicInfo.musicInfo.isUserDefined) {
                                        VelritraToast.show(activity, "请勿设置重复音效")
                                        return@clickListener
                                    }
                                    // Stops the preview before the transfer dialog opens, so
                                    // playback doesn't continue under it.
                                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                        mediaPlayer!!.pause()
                                    }

                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   index: " + bean.index
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   name: " + bean.name
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   check: " + bean.check
                                    )
                                    // Index 0 only logs the tag and closes the dialog; no file
                                    // transfer starts for it.
                                    if (bean.index != 0) { // index 0 为默认项
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                        )
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   supportFormat: $supportFormat"
                                        )
                                        // Hands the slot tag, the chosen clip file and
                                        // supportFormat to the transfer dialog. The dialog is
                                        // shown on the activity's fragment manager under the tag
                                        // "audio_transmit_dlg".
                                        AudioTransmitDialogFragment.getInstance(
                                            musicInfo.musicInfo.tag,
                                            bean.file,
                                            supportFormat
                                        )
                                            .show(
                                                activity!!.supportFragmentManager,
                                                "audio_transmit_dlg"
                                            )
                                    } else {
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                        )
                                    }
                                    // The dialog closes only after an accepted pick. Rejected
                                    // picks return earlier and leave it open so the user can
                                    // choose again.
                                    popup.dismiss()
                                } else {
                                    VelritraToast.show(activity, "请选择音效")
                                }
                            }
                            .clickListener(R.id.iv_cancel) { popup, _, _ ->
                                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                    // Cancel pauses the preview rather than releasing the player,
                                    // since other handlers reuse the same mediaPlayer.
                                    mediaPlayer!!.pause()
                                }
                                popup.dismiss()
                            }
                            .bindViewListener { holder ->
                                (holder.getView<TextView>(
                                    R.id.tv_tip
                                )).text = "设置音效"
                                (holder.getView<TextView>(
                                    R.id.tv_name_current
                                )).text =
                                    if (musicInfo.musicInfo.isUserDefined) musicInfo.musicInfo.name else "默认音效"
                                // Each bind builds a fresh adapter over the shared list and gives
                                // it mViewModel. The confirm handler reads the pick back from
                                // mViewModel.changeBean.
                                val recyclerView = holder.getView<RecyclerView>(R.id.rv_sound)
                                RecyclerViewUtils.initLinearRecyclerView(
                                    context,
                                    recyclerView,
                                    0f,
                                    R.color.ceff0f5
                                )
                                changeAdapter = BbSoundEffectSetChangeAdapter(context, mViewModel)
                                recyclerView.adapter = changeAdapter
                                changeAdapter!!.setBeans(list)
                            }.create().show()
                    } else { // 当前为默认音效
                        // When the 0xc9 slot is on its default, the layout has no current-name
                        // field, and confirm runs no duplicate-name check before starting a
                        // transfer.
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   hello音效开启 "
                        )
                        PopupCompat.get().asDialogActivity(
                            activity
                        )
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_video_change_hello_close)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_commint) { popup, _, _ ->
                                val bean: QgjSoundEffectSetChangeBean? = mViewModel.changeBean.get()
                                // Accepts a pick under the same rule as the user-defined branch:
                                // changeBean set, index present and checked.
                                if (bean != null && bean.index != null && bean.check) {
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   当前  name: " + musicInfo.musicInfo.name
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   当前  isUserDefined: " + musicInfo.musicInfo.isUserDefined
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   选择  name: " + bean.name
                                    )

                                    // The preview pauses here too, before the transfer dialog
                                    // opens or the popup closes.
                                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                        mediaPlayer!!.pause()
                                    }

                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   index: " + bean.index
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   name: " + bean.name
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   check: " + bean.check
                                    )
                                    // As in the other branch, index 0 only logs and closes, while
                                    // other indexes start a transfer of bean.file.
                                    if (bean.index != 0) { // index 0 为默认项
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                        )
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   supportFormat: $supportFormat"
                                        )
                                        AudioTransmitDialogFragment.getInstance(
                                            musicInfo.musicInfo.tag,
                                            bean.file,
                                            supportFormat
                                        )
                                            .show(
                                                activity!!.supportFragmentManager,
                                                "audio_transmit_dlg"
                                            )
                                    } else {
                                        LogUtil.i(
                                            "ebike_sound_set",
                                            "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                        )
                                    }
                                    popup.dismiss()
                                } else {
                                    VelritraToast.show(activity, "请选择音效")
                                }
                            }
                            .clickListener(R.id.iv_cancel) { popup, _, _ ->
                                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                    mediaPlayer!!.pause()
                                }
                                popup.dismiss()
                            }
                            .bindViewListener { holder ->
                                (holder.getView<TextView>(
                                    R.id.tv_tip
                                )).text = "设置音效"
                                // Builds the choice list the same way as the user-defined branch,
                                // over the same shared list.
                                val recyclerView = holder.getView<RecyclerView>(R.id.rv_sound)
                                RecyclerViewUtils.initLinearRecyclerView(
                                    context,
                                    recyclerView,
                                    0f,
                                    R.color.ceff0f5
                                )
                                changeAdapter = BbSoundEffectSetChangeAdapter(context, mViewModel)
                                recyclerView.adapter = changeAdapter
                                changeAdapter!!.setBeans(list)
                            }.create().show()
                    }
                } else { // 其他 tag
                    // Other slot tags follow the 0xc9 flow, except that choice 0 is "默认音效.aac" and
                    // there is a single layout.
                    if (musicInfo == null || musicInfo.musicInfo == null) {
                        VelritraToast.show(activity, "设备发生错误，请重启设备")
                        return
                    }
                    initList() //初始化列表

                    if (list != null && list.size > 0) {
                        list.clear()
                    }
                    val bean = QgjSoundEffectSetChangeBean()
                    bean.index = 0
                    // A name starting with "默认音效" is what the startsWith check below tests.
                    // Picking this entry while the slot is not user-defined is rejected as a
                    // duplicate.
                    bean.name = "默认音效.aac"
                    bean.check = false
                    list.add(bean)
                    val userRingtones: List<File> = getUserRingtones()
                    LogUtil.i(
                        "ebike_sound_set",
                        "---------------------------------   userRingtones: " + userRingtones.size
                    )
                    if (userRingtones != null && userRingtones.size > 0) {
                        for (i in userRingtones.indices) {
                            val bean = QgjSoundEffectSetChangeBean()
                            bean.index = i + 1
                            bean.file = userRingtones[i]
                            bean.name = userRingtones[i].name
                            bean.check = false
                            list.add(bean)
                        }
                    }
                    // Clears the earlier pick for the same reason as in the 0xc9 branch.
                    mViewModel.changeBean.set(null)
                    PopupCompat.get().asDialogActivity(
                        activity
                    )
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_video_change)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_play) { _, _, _ -> }
                        .clickListener(R.id.tv_commint) { popup, _, _ ->
                            val bean = mViewModel.changeBean.get()
                            if (bean != null && bean.index != null && bean.check) {
                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   当前  name: " + musicInfo.musicInfo.name
                                )
                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   当前  isUserDefined: " + musicInfo.musicInfo.isUserDefined
                                )
                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   选择  name: " + bean.name
                                )


                                // Example: the pick "Horn.aac" against a device name "Horn"
                                // compares "Horn" cut to 20 UTF-8 bytes. At 4 bytes it is
                                // unchanged, so the names are equal and the pick is rejected.
                                if (bean.name == musicInfo.musicInfo.name || String(Utils.string2BytesTrim(File(bean.name).nameWithoutExtension, 20), Charsets.UTF_8) == musicInfo.musicInfo.name) {
                                    VelritraToast.show(activity, "请勿设置重复音效")
                                    return@clickListener
                                } else if (bean.name.startsWith("默认音效") && !musicInfo.musicInfo.isUserDefined) {
                                    VelritraToast.show(activity, "请勿设置重复音效")
                                    return@clickListener
                                }
                                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                    mediaPlayer!!.pause()
                                }

                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   index: " + bean.index
                                )
                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   name: " + bean.name
                                )
                                LogUtil.i(
                                    "ebike_sound_set",
                                    "---------------------------------   check: " + bean.check
                                )
                                // Only a user clip, index 1 or above, starts a transfer. The
                                // default entry closes the dialog after logging.
                                if (bean.index != 0) { // index 0 为默认项
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                    )
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   supportFormat: $supportFormat"
                                    )
                                    AudioTransmitDialogFragment.getInstance(
                                        musicInfo.musicInfo.tag,
                                        bean.file,
                                        supportFormat
                                    )
                                        .show(activity!!.supportFragmentManager, "audio_transmit_dlg")
                                } else {
                                    LogUtil.i(
                                        "ebike_sound_set",
                                        "---------------------------------   tag: " + musicInfo.musicInfo.tag
                                    )
                                }
                                // Closes only on an accepted pick, so a rejected or missing pick
                                // keeps the dialog open.
                                popup.dismiss()
                            } else {
                                VelritraToast.show(activity, "请选择音效")
                            }
                        }
                        .clickListener(R.id.iv_cancel) { popup, _, _ ->
                            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                                mediaPlayer!!.pause()
                            }
                            popup.dismiss()
                        }
                        .bindViewListener { holder ->
                            (holder.getView<TextView>(
                                R.id.tv_tip
                            )).text = "设置音效"
                            (holder.getView<TextView>(
                                R.id.tv_name_current
                            )).text =
                                if (musicInfo.musicInfo.isUserDefined) musicInfo.musicInfo.name else "默认音效"
                            // Recreates the change adapter for this dialog over the shared list,
                            // as in the 0xc9 branches.
                            val recyclerView = holder.getView<RecyclerView>(R.id.rv_sound)
                            RecyclerViewUtils.initLinearRecyclerView(
                                context,
                                recyclerView,
                                0f,
                                R.color.ceff0f5
                            )
                            changeAdapter = BbSoundEffectSetChangeAdapter(context, mViewModel)
                            recyclerView.adapter = changeAdapter
                            changeAdapter!!.setBeans(list)
                        }.create().show()
                }
            }
        })

        //选择设置音效列表
        mViewModel.changeEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Previews a choice as it is tapped in the set dialog. A checked user clip is played
            // from the start, while unchecking it or choosing index 0 pauses any playback.
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Requires the tapped row to have been stored in changeBean before this event
                // fires; a null value throws.
                val bean = mViewModel.changeBean.get()!!
                LogUtil.i("ebike_sound_set", "---------------------------------   index: " + bean.index)
                LogUtil.i("ebike_sound_set", "---------------------------------   name: " + bean.name)
                LogUtil.i("ebike_sound_set", "---------------------------------   check: " + bean.check)
                if (bean.index != 0) {
                    if (bean.check) {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer() //创建音频
                        }
                        try {
                            // reset is needed to load the new source into the shared player from
                            // any earlier state.
                            mediaPlayer!!.reset() //重置
                            mediaPlayer!!.setDataSource(bean.file.path) //设置音频源
                            mediaPlayer!!.prepare() //准备音频
                        } catch (e: IOException) {
                            // As in the play handler, an unreadable clip surfaces as an unchecked
                            // exception.
                            throw RuntimeException(e)
                        }
                        mediaPlayer!!.start() // 播放音频
                    } else {
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                        }
                    }
                } else { //选择 默认项
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        mediaPlayer!!.pause()
                    }
                }
            }
        })
    }


    //初始化数据
    fun initList() {
        // Cleared first, so an empty folder leaves no stale beans in the ViewModel.
        mViewModel.soundListBean.set(null)

        LogUtil.i("ebike_sound_set", "---------------------------------   rootPath: $rootPath")
        LogUtil.i(
            "ebike_sound_set",
            "---------------------------------   userRingtones: " + getUserRingtones().size
        )
        // Each getUserRingtones call rescans the folder. The beans built here use position as
        // index and start with play false.
        if (getUserRingtones() != null && getUserRingtones().size > 0) {
            mViewModel.listViewGone.set(false)
            val list: MutableList<QgjSoundEffectSetBean> = mutableListOf()
            for (i in getUserRingtones().indices) {
                list.add(
                    QgjSoundEffectSetBean(
                        getUserRingtones()[i],
                        false,
                        i
                    )
                )
            }
            mViewModel.soundListBean.set(list)

            // Needs the adapter created by setupRecyclerView; calling initList before that throws.
            adapter!!.setBeans(mViewModel.soundListBean.get())
        } else {
            // An empty folder hides the list and gives the adapter null instead of an empty list.
            mViewModel.listViewGone.set(true)

            adapter!!.setBeans(null)
        }
    }


    /**
     * 显示加载框并通过蓝牙下发查询指令
     */
    fun initViewList() {
        // Without a usable link nothing is shown or written, and isBleLogin shows its toast.
        if (!isBleLogin) {
            return
        }
        // Blocking loading dialog that the user can't cancel. It closes itself after 90 seconds at
        // most.
        loadPopup = PopupCompat.get().asDialog(context).themeStyle(R.style.CustomDialog)
            .view(R.layout.dialog_loading_with_no_bg)
            .radius(50)
            .animStyle(R.style.main_menu_animStyle_dialog)
            .width(WindowManager.LayoutParams.WRAP_CONTENT)
            .height(WindowManager.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.1f)
            .cancelable(false)
            .cancelableOutside(false)
            .autoDismissTime(90000)
            .gravity(Gravity.CENTER)
            .bindViewListener { _ ->
            }
            .create()

        loadPopup!!.show()
        // The 599 post happens on the main thread, and onSubscribe uses ThreadMode.MAIN, so the
        // dismiss runs before writeData returns to this method.
        hidenLoad()
        // Writes the query command over connection type 3. The answer is not read here.
        velritraBleManager!!.writeData(
            "85034A4403123456789ABCDE",
            3
        )
    }

    /**
     * 初始化防盗器音效列表
     */
    fun initInfo(list: List<OpSmartMusic.MusicInfo>) {
        // Builds one view bean per device MusicInfo, with index set to its position, and publishes
        // them together.
        val beans: MutableList<QgjSoundEffectViewBean> = mutableListOf()
        val map: MutableMap<Int, QgjSoundEffectViewBean> = HashMap()
        for (i in list.indices) {
            val bean = QgjSoundEffectViewBean()
            LogUtil.i("ebike_sound_set", "   ===tag:" + list[i].tag + " index:" + i)
            bean.index = i
                bean.musicInfo = list[i]
                LogUtil.i("ebike_sound_set", "--- isCommonOK true result:" + list[i].toString())
                LogUtil.i(
                    "ebike_sound_set",
                    "--- tag:" + list[i].tag + "  name:" + list[i].name + "  isUserDefined:" + list[i].isUserDefined()
                )
                map[i] = bean
                // The map reaches list.size only on the last pass, so the inner loop runs once. It
                // copies entries 0..n-1 in order, then stores the full list and posts 562.
                // Example: 3 infos give map sizes 1, 2, 3, and one post of 3 beans. An empty list
                // posts nothing.
                if (map.size == list.size) {
                    LogUtil.i("ebike_sound_set", "map:" + map.size)
                    for (i1 in 0 until map.size) {
                        LogUtil.i(
                            "ebike_sound_set",
                            "map:" + map[i1]!!.musicInfo + " i1:" + i1
                        )
                        beans.add(map[i1]!!)
                        if (beans.size == list.size) {
                            mViewModel.viewListBean.set(beans)
                            EventBus.getDefault().post(
                                BaseEvent(
                                    562,
                                    mViewModel.viewListBean.get()
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Order matters: the main adapter must exist before initList uses it, and viewAdapter must
     * exist before the 562 event that initViewList can lead to.
     */
    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(context, mBinding.rvMsg, 0f, R.color.ceff0f5)

        adapter = BbSoundEffectSetAdapter(context, mViewModel)
        mBinding.rvMsg.adapter = adapter
        initList() //初始化列表

        RecyclerViewUtils.initLinearRecyclerView(context, mBinding.rvEffect, 0f, R.color.ceff0f5)

        viewAdapter = BbSoundEffectSetViewAdapter(context, mViewModel)
        mBinding.rvEffect.adapter = viewAdapter
        initViewList() //初始化列表

    }

    /**************************************系统选择器的回调处理**************************************/

    //注册一个回调来处理文件选择的结果
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 获取选择文件后返回的URI，转换成File后交给事件处理
            val uri = result.data!!.data
            LogUtil.i("ebike_sound_set", "---------------------------------   activityResultLauncher   uri: $uri")
            // uri2File can return null for a URI it cannot resolve; that case shows "音频读取失败" and
            // posts nothing.
            val file = UriUtils.uri2File(uri)
            if (file == null) {
                VelritraToast.show(activity, "音频读取失败")
                return@registerForActivityResult
            }
            // Sends the picked audio file on as event 560. Its handler trims the file into a cache
            // file named after the current time.
            EventBus.getDefault().post(
                BaseEvent(
                    560,
                    file
                )
            )
        } else {
            // 处理取消操作
            LogUtil.i("ebike_sound_set", "---------------------------------   activityResultLauncher   erro: ")
        }
    }


    /**************************************系统选择器的回调处理**************************************/

    //所有的结果返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribe(event: BaseEvent) {
        // Routes EventBus events by tag. Import events lead to the trim dialog, device-list events
        // refresh rvEffect, and transfer results lead to a popup or a re-query.
        when (event.tag) {
            // File picker path: the output is "<current millis>.aac" in tempPath, so two imports
            // never share a name.
            560 -> soundEffectPup(
                event.`object` as File,
                File(tempPath, System.currentTimeMillis().toString() + ".aac")
            )
            // Gallery path: the output keeps the source's base name, for example "clip.mp4"
            // becomes "clip.aac" in tempPath, so importing it again overwrites the earlier cache
            // file.
            561 -> {
                val inputFlie: File = event.`object` as File
                soundEffectPup(inputFlie, File(tempPath, inputFlie.nameWithoutExtension + ".aac"))
            }
            // The device list arrived: the loading dialog closes, and an empty or null list hides
            // the device section.
            562 -> {
                hidenLoad()

                val list = event.`object` as List<QgjSoundEffectViewBean>?
                if (list != null && list.size > 0) {
                    mViewModel.soundViewGone.set(false)
                } else {
                    mViewModel.soundViewGone.set(true)
                }
                LogUtil.i("ebike_sound_set", "---------------------------------   list: $list")
                viewAdapter!!.setBeans(list)
            }
            // Posted by onAudioTransmit after a successful transfer. The device list is queried
            // again, so the new sound shows up.
            563 -> initViewList()
            // A failed transfer shows one of two bottom sheets: OUT_OF_SPACE asks the user to
            // restore a sound to default first, and every other code reports a failed transfer.
            566 -> {
                val r: CommonResult? = event.`object` as CommonResult
                when (r) {
                    CommonResult.OUT_OF_SPACE -> {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   空间不足: $r"
                        )
                        PopupCompat.get().asBottomSheetDialog(context)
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
                            .clickListener(R.id.iv_cancel) { popup, _, _ ->
                                popup.dismiss()
                            }
                            .bindViewListener { holder ->
                                holder.setText(
                                    R.id.tv_tip,
                                    "音效空间不足"
                                )
                                holder.setText(
                                    R.id.tv_content,
                                    "您需要恢复一条音效为默认\n" + "才可以设置新的音效"
                                )
                            }
                            .create().show()
                    }
                    else -> {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   传输失败: $r"
                        )
                        PopupCompat.get().asBottomSheetDialog(context)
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
                            .clickListener(R.id.iv_cancel) { popup, _, _ ->
                                popup.dismiss()
                            }
                            .bindViewListener { holder ->
                                holder.setText(
                                    R.id.tv_tip,
                                    "音效传输失败"
                                )
                                holder.setText(
                                    R.id.tv_content,
                                    "检查蓝牙是否正常连接\n" + "重新设置音效"
                                )
                            }
                            .create().show()
                    }
                }
            }
            // Replaces the entry at volume.index in viewListBean, then refreshes that one row.
            // This needs initInfo to have stored the list, and the index must lie inside it.
            597 -> {
                val volume: QgjSoundEffectViewBean = event.`object` as QgjSoundEffectViewBean
                LogUtil.i("ebike_sound_set", "---------------------------------   音量: " + volume.index)
                val list = mViewModel.viewListBean.get()!!
                list[volume.index] = volume
                mViewModel.viewListBean.set(list)
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   音量: " + mViewModel.viewListBean.get()!!.size
                )
                for (i in mViewModel.viewListBean.get()!!.indices) {
                    LogUtil.i(
                        "ebike_sound_set",
                        "---------------------------------   音量: " + i + ":" + mViewModel.viewListBean.get()!![i].index + ":" + mViewModel.viewListBean.get()!![i].musicInfo.tag
                    )
                }
                viewAdapter!!.setBean(volume)
            }
            // Same mapping as in onCreateView: muteStatus 1 turns soundType off, and any other
            // value turns it on.
            516 -> {
                val result: MqttPayloadBean = event.`object` as MqttPayloadBean
                if (result.muteStatus == 1) {
                    mViewModel.soundType.set(false)

                } else {
                    mViewModel.soundType.set(true)
                }
            }
            376 -> {
                val msgStr = event.`object` as String
                LogUtil.i("dev_nordicsemi", "---------------------------------  msgStr: $msgStr")
            }
            // Dismisses the loading dialog if initViewList ever built one.
            599 -> loadPopup?.dismiss()
            else -> {}
        }
    }

    /**
     * Turns a transfer result into an event: a failure posts 566 with the result code, and a
     * success posts 563, which re-runs initViewList.
     */
    fun onAudioTransmit(result: AudioResult, flag: Int, index: Int, file: File) {
        if (!result.isSuccess) {
            EventBus.getDefault().post(
                BaseEvent(
                    566,
                    result.code
                )
            )
        } else {
            EventBus.getDefault().post(BaseEvent(563))
        }
    }


    /**
     * 隐藏popup
     */
    fun hidenLoad() {
        // Goes through EventBus instead of dismissing loadPopup directly; onSubscribe performs the
        // dismiss.
        EventBus.getDefault().post(BaseEvent(599))
    }

    /**
     * Updates the cut point for the moved thumb, index 0 for j and anything else for k, then shows
     * "j / k". The code assumes each formatted time has a '.' followed by three characters, which
     * are drawn at 75% size.
     */
    fun setTime(view: TextView, i: Int, this_j: Int) {
        if (i == 0) {
            j = this_j
        } else {
            k = this_j
        }
        val time: String = DateUtils.millseconds2Time(j).toString() + " / " + DateUtils.millseconds2Time(
            k
        )
        val ss1 = SpannableString(time)
        // 两段时间的小数部分缩小显示
        val first = time.indexOf(".")
        val last = time.indexOf(".", first + 1)
        ss1.setSpan(RelativeSizeSpan(0.75f), first + 1, first + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss1.setSpan(RelativeSizeSpan(0.75f), last + 1, last + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = ss1
    }

    /**
     * Shows the selected length and the full length. Example: j 1000, k 3500 and this_k 8000
     * display the times for 2500 ms and 8000 ms.
     */
    fun setSubTime(view: TextView, i: Int, this_j: Int, this_k: Int) {
        if (i == 0) {
            j = this_j
        } else {
            k = this_j
        }

        val subTime: String =
            DateUtils.millseconds2Time(k - j).toString() + " / " + DateUtils.millseconds2Time(
                (this_k)
            )
        val ss1 = SpannableString(subTime)
        // 两段时间的小数部分缩小显示
        val first = subTime.indexOf(".")
        val last = subTime.indexOf(".", first + 1)
        ss1.setSpan(RelativeSizeSpan(0.75f), first + 1, first + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss1.setSpan(RelativeSizeSpan(0.75f), last + 1, last + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = ss1
    }


    //播放时剪切相关设置
    fun setMedia() {
        // Listen button path: the player pauses, seeks to j, and starts again only in
        // onSeekComplete, so playback always begins at the cut start.
        LogUtil.i(
            "ebike_sound_set",
            "---------------------------------   setMedia this.j: $j"
        )
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause() //暂停播放
        }
        mediaPlayer!!.setOnSeekCompleteListener(object : MediaPlayer.OnSeekCompleteListener {
            override fun onSeekComplete(mp: MediaPlayer) {
                mediaStart()
            }
        })
        // This seekTo(long, int) overload with SEEK_CLOSEST needs API level 26 or higher.
        mediaPlayer!!.seekTo(j.toLong(), MediaPlayer.SEEK_CLOSEST)
    }

    /**
     * Plays from the current position and schedules an auto-pause after min(k - j, 5000) ms.
     * Example: j 2000 and k 9000 give 7000, which is capped to 5000.
     */
    fun mediaStart() {
        mediaPlayer!!.start()
        // Clears earlier pauses first, so repeated taps on listen don't leave an old timer that
        // would stop the new playback early.
        h.removeCallbacksAndMessages(null) // 移除所有之前添加的延时任务
        h.postDelayed(object : Runnable {
            override fun run() {
                mediaPause()
            }
        }, Math.min((k - j), 5000).toLong())
    }

    fun mediaPause() {
        // Pauses only. The position stays where it stopped until setMedia seeks again.
        mediaPlayer!!.pause()
    }

    /**
     * 自定义音效
     */
    fun soundEffectPup(inputFlie: File, outputFlie: File) {
        // Trim dialog for an imported file. inputFlie is the source, and outputFlie is the cache
        // path the trimmed clip is written to.
        LogUtil.i(
            "ebike_sound_set",
            "---------------------------------   文件 inputFlie: " + inputFlie.name
        )
        LogUtil.i(
            "ebike_sound_set",
            "---------------------------------   文件 outputFlie: " + outputFlie.name
        )
        /*音频播放器*/
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer() //创建音频
        }
        // Any exception while loading the input is caught here, unlike the play handlers, and only
        // a toast is shown.
        try { //初始化音频播放器
            mediaPlayer!!.reset() //重置
            mediaPlayer!!.setDataSource(inputFlie.path) //设置音频源
            mediaPlayer!!.prepare() //准备音频
        } catch (e: Exception) {
            VelritraToast.show(activity, "音频读取失败")
            return
        }
        // The player is prepared on the input before the dialog is built because the bind listener
        // reads mediaPlayer.duration. A failed prepare shows a toast and no dialog is built.
        PopupCompat.get().asDialogActivity(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_video_select_set_to_acc)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.iv_cancel) { popup, _, _ ->
                popup.dismiss()
            }
            .clickListener(R.id.tv_listen) { _, _, _ ->
                setMedia() //播放设置
            }
            .clickListener(R.id.tv_next) { popup, _, _ ->
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   this.j: $j"
                )
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   this.k: $k"
                )
                // Rejects clips shorter than 1 s or with no end set. Example: j 500 and k 1200
                // give 700 ms, so the toast appears and the dialog stays open.
                if (k == 0 || (k - j < 1000)) {
                    VelritraToast.show(activity, "最小可上传1秒")
                    return@clickListener
                }
                // Caps the clip at 5 s. Example: j 2000 and k 9000 set k to 7000.
                if ((k - j) > 5000) {
                    k = j + 5 * 1000
                }

                // Trims min(duration, k - j) ms starting at j into outputFlie. soundSavePup
                // receives the result and opens the naming dialog.
                AudioHelper.getInstance()
                    .trimAudio(
                        inputFlie,
                        outputFlie,
                        j,
                        Math.min(
                            duration,
                            k - j
                        ),
                        object : AudioHelper.Callback {
                            override fun invoke(result: AudioResult) {
                                soundSavePup(result, outputFlie)
                            }
                        }
                    )
                // The trim dialog closes as soon as the trim starts, before its result comes back.
                popup.dismiss()
            }
            .bindViewListener { holder ->
                holder.setText(
                    R.id.tv_tip,
                    "左右滑动音轨选择音效片段，最大可上传5秒"
                )
                val view = holder.getView<RangeSeekBar>(R.id.mrsb_progress)
                val textView = holder.getView<TextView>(R.id.tv_range)
                val subTime = holder.getView<TextView>(R.id.tv_subtime)
                view.scaleRangeMin = 0f
                // 赋值
                duration = mediaPlayer!!.duration
                // This local k holds the duration as a float for the seek bar and is separate from
                // the cut-point field k.
                val k = duration.toFloat()
                // These four calls leave j at 0 and k at duration, so pressing next without
                // dragging trims from the start, capped to 5 s.
                setTime(subTime, 0, 0)
                setTime(subTime, 1, duration)
                setTime(textView, 0, 0)
                setTime(textView, 1, duration)
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 duration: $duration"
                )
                view.scaleRangeMax = k
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(0).getValue(): " + view.getThumbAt(
                        0
                    ).getValue()
                )
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(1).getValue(): " + view.getThumbAt(
                        1
                    ).getValue()
                )
                view.getThumbAt(0).setValue(0f)
                view.getThumbAt(1).value = k
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(0).getValue(): " + view.getThumbAt(
                        0
                    ).getValue()
                )
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(1).getValue(): " + view.getThumbAt(
                        1
                    ).getValue()
                )
                // Draws the input's waveform into bgFile and sets it as the seek bar background
                // when the callback returns.
                AudioHelper.getInstance().createAudioWaveformPicture(
                    inputFlie,
                    bgFile, object : AudioHelper.Callback {
                        override fun invoke(arg: AudioResult?) {
                            view.setBackgroundFromFile(bgFile)
                        }
                    })
                view.setListener(object : RangeSeekBar.RangeSeekBarListener {
                    override fun onCreate(rangeSeekBar: RangeSeekBar?, index: Int, value: Float) {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   onCreate: i:$index      -f:$value"
                        )
                        // Resets the thumbs to both ends whenever the seek bar reports onCreate.
                        rangeSeekBar!!.getThumbAt(0).setValue(0f)
                        rangeSeekBar.getThumbAt(1).value = k
                    }

                    override fun onSeek(rangeSeekBar: RangeSeekBar?, index: Int, value: Float) {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   onSeek: i:$index      -f:$value"
                        )
                        // Every seek callback runs the same two updates. value.toInt() drops the
                        // fraction, so a thumb at 1234.9 sets 1234 ms.
                        setTime(textView, index, value.toInt())
                        setSubTime(subTime, index, value.toInt(), duration)
                    }

                    override fun onSeekStart(rangeSeekBar: RangeSeekBar?, index: Int, value: Float) {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   onSeekStart: i:$index      -f:$value"
                        )
                        setTime(textView, index, value.toInt())
                        setSubTime(subTime, index, value.toInt(), duration)
                    }

                    override fun onSeekStop(rangeSeekBar: RangeSeekBar?, index: Int, value: Float) {
                        LogUtil.i(
                            "ebike_sound_set",
                            "---------------------------------   onSeekStop: i:$index      -f:$value"
                        )
                        setTime(textView, index, value.toInt())
                        setSubTime(subTime, index, value.toInt(), duration)
                    }
                })
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(0).getValue(): " + view.getThumbAt(
                        0
                    ).getValue()
                )
                LogUtil.i(
                    "ebike_sound_set",
                    "---------------------------------   文件 view.getThumbAt(1).getValue(): " + view.getThumbAt(
                        1
                    ).getValue()
                )
            }.create().show()
    }

    /**
     * Naming dialog for a trimmed clip. A failed trim stops here with "音频截取失败" and leaves the file
     * in tempPath.
     */
    fun soundSavePup(result: AudioResult, file: File) {
        if (!result.isSuccess) {
            VelritraToast.show(activity, "音频截取失败")
            return
        }
        // Cleared so a name typed in an earlier dialog can't be saved for this clip.
        name = null
        PopupCompat.get().asDialogActivity(activity)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_pup_bottom_video_rename)
            .radiusSideTop(50)
            .animStyle(R.style.main_menu_animStyle)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .gravity(Gravity.BOTTOM)
            .clickListener(R.id.tv_save) { popup, _, _ ->
                if (StringUtils.isEmptyString(name)) {
                    VelritraToast.show(activity, "输入音效名称")
                    return@clickListener
                } else if ("默认音效".equals(name)) {
                    VelritraToast.show(activity, "音效名称被占用")
                    return@clickListener
                }
                // The clip is saved as "<name>.aac" in rootPath, for example "Horn" becomes
                // Horn.aac. Empty names and the reserved name "默认音效" are refused above.
                val file1 = File(rootPath, name + ".aac")
                // An existing name keeps the dialog open, so the user can pick another name
                // without overwriting the file.
                if (FileUtils.isFileExists(file1.absolutePath)) { // 存在
                    VelritraToast.show(activity, "文件已存在")
                    return@clickListener
                } else {
                    // Moves the clip out of the cache into the folder that getUserRingtones lists.
                    FileUtils.move(file, file1)
                }
                popup.dismiss()

                // Rebuilds the main list so the new clip appears.
                initList() //初始化列表

            }
            .clickListener(R.id.iv_cancel) { popup, _, _ -> popup.dismiss() }
            .clickListener(R.id.tv_back) { popup, _, _ -> popup.dismiss() }
            .bindViewListener { holder ->
                holder.setText(
                    R.id.tv_tip,
                    "输入音效名称"
                )
                val editText = holder.getView<ClearableEditText>(R.id.et_name)
                editText.hint = "音效名称"
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // name follows every edit, so the save button always reads the latest
                        // text.
                        name = s.toString()
                    }
                })
            }.create().show()
    }

    /**************************************生命周期****************************************/
    fun initMuteView() {
        // Only runs the isBleLogin check, which shows a toast and updates mViewModel.isBleLogin
        // when the link is not ready.
        if (!isBleLogin) {
            return
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets a transparent status bar with a dark font each time the fragment resumes.
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            // The player is paused and stopped only while it is playing. It is released in every
            // case and cleared, so a later handler would create a new one.
            if (mediaPlayer!!.isPlaying) { // 如果正在播放
                mediaPlayer!!.pause()
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // Drops any pending auto-pause from mediaStart, so it can't run against the released
        // player.
        h.removeCallbacksAndMessages(null); // 移除handler中所有的任务
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Stops onSubscribe from receiving events after this fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }
    /**************************************生命周期****************************************/

    /**************************************蓝牙相关****************************************/
    private val isBleLogin: Boolean
        get() {
            // Every read has side effects: when the check fails it shows a toast and sets
            // mViewModel.isBleLogin to false, and when it passes it sets the flag to true.
            if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) { // 蓝牙未开启
                VelritraToast.show(activity, "蓝牙未开启")
                mViewModel.isBleLogin.set(false)
                return false
            } else {
                // A link counts only when it exists, is connected and has bleConenctType 3, the
                // same type every writeData call here uses.
                if (velritraBleManager == null || !velritraBleManager!!.isConnected || velritraBleManager!!.bleConenctType != 3) {
                    VelritraToast.show(
                        mActivity, getString(
                            R.string.toast_ble_not_connected
                        )
                    )
                    mViewModel.isBleLogin.set(false)
                    return false
                }
                mViewModel.isBleLogin.set(true)
                return true
            }
        }

    /**************************************蓝牙相关****************************************/
    override fun removeEventListener() {
    }
}
