/*
 * Shows a list of instrument firmware entries, hands the selected one on to another screen, and
 * can download a firmware file to the device's download directory. The list starts from the
 * "updateListData" intent extra and is replaced whenever the view model's instrumentBean changes.
 * A selection arrives through otaItemEvent. Its observer starts OwnnerOTAUpdateActivity with the
 * download URL and closes this screen. update() reads the same otaItemEvent value, fetches the
 * file with OkHttp on a background thread, and reports success or failure through otaDowmResult,
 * whose observer shows a toast.
 */
package com.velritra.run.intelligence.yyota

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseActivityNew
import com.velritra.run.intelligence.databinding.ActivityInstrumentOtaBinding
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.SdUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.StringUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.yyota.ownner.OwnnerOTAUpdateActivity
import com.velritra.run.intelligence.yyota.ownner.adapter.InstruListAdapter
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem
import com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.jessyan.progressmanager.ProgressManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 仪表OTA固件更新界面
 */
class InstrumentOtaActivity : BaseActivityNew() {

    /**
     * Runs on the main thread, and the SupervisorJob keeps one failing child from cancelling the
     * others; the otaDowmResult observer launches into it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private lateinit var mBinding: ActivityInstrumentOtaBinding

    private var listAdapter: InstruListAdapter? = null

    /**
     * Assigned only in setEventListener; because it is lateinit, any read before that call throws.
     */
    private lateinit var mViewModel: InstrumentViewModel

    private var okHttpClient: OkHttpClient? = null

    // HTTP 服务器文件存储目录
    private lateinit var serverFilesDir: File


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityInstrumentOtaBinding.inflate(layoutInflater)
        mBinding.click = ProxyClick()
        // Reads mViewModel, so setEventListener must already have run by this point.
        mBinding.viewModel = mViewModel
        val root = mBinding.getRoot()
        setContentView(root)

        // Registers the builder with ProgressManager before it is built, so calls made through
        // this client are visible to that library.
        okHttpClient = OkHttpClient.Builder().let {
            ProgressManager.getInstance().with(it)
        }.build()

        // 初始化 HTTP 服务器文件存储目录
        serverFilesDir = File(filesDir, "http_server_files")
        if (!serverFilesDir.exists()) {
            serverFilesDir.mkdirs()
        }

        // The adapter has to exist before the intent data is applied below; otherwise listAdapter
        // is null and the ?. skips filling it.
        setupRecyclerView()

        // A missing extra gives an empty list, so the !! on the next lines cannot fail.
        updateListData = intent.getParcelableArrayListExtra<InstrumentItem>("updateListData") ?: arrayListOf()
        listAdapter?.apply {
            setBeans(updateListData!!)
            notifyDataSetChanged()
        }


    }

    override fun init() {

    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(this)
        StatusBarUtils.setStatusFont(this, true)
    }


    fun setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(
            mActivity,
            mBinding.rlInitNfc, 0f,
            R.color.white
        )
        // If mActivity is null, no adapter is created and every later listAdapter?. call does
        // nothing.
        listAdapter = mActivity?.let { InstruListAdapter(it, mViewModel) }
        mBinding.rlInitNfc.adapter = listAdapter
    }

    fun update() {
        var downloadUrl = mViewModel.otaItemEvent.value?.downloadUrl ?:""
        // An empty URL shows a toast and returns before modelStatus changes or any request is
        // made.
        if (StringUtils.isEmptyString(downloadUrl)) {
            VelritraToast.show(this, "固件下载地址不能为空")
            return
        }
        mViewModel.modelStatus.set(2)
        // 创建下载请求
        val request = Request.Builder()
            .url(mViewModel.otaItemEvent.value?.downloadUrl ?: "").build()
        // OkHttp runs these callbacks on a background thread, so UI work goes through
        // runOnUiThread and LiveData updates use postValue or a posted assignment.
        okHttpClient?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 下载失败
                LogUtil.i("ownnerOta", "--------------------------------- onFailure : 下载失败")
                mViewModel.otaDowmResult.postValue(false)
            }

            override fun onResponse(call: Call, response: Response) {
                // Copies the body in 2048-byte chunks; a 5000-byte body is read as 2048, 2048 and
                // 904 bytes, then -1 ends the loop.
                val buf = ByteArray(2048)
                var len: Int
                var inputSteam: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    // Every code other than 200, including other 2xx codes, is reported as a
                    // failure.
                    if (response.code != 200) {
                        LogUtil.i("ownnerOta", "--------------------------------- onFailure : 下载失败")
                        response.close()
                        mActivity.runOnUiThread {
                            android.widget.Toast.makeText(
                                mActivity,
                                "固件下载失败," + response.message,
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                            mViewModel.otaDowmResult.value = false
                        }
                    } else {
                        inputSteam = response.body!!.byteStream()
                        // A null fileName falls back to "instrument.swu" inside the download
                        // directory.
                        val file =
                            File(SdUtils.getDownloadPath(mActivity), mViewModel.otaItemEvent.value?.fileName ?: "instrument.swu")
                        // Compares canonical paths, so a name containing ".." that resolves
                        // outside the download directory is rejected; the thrown IOException is
                        // caught below and reported as a failure.
                        if (!isInsideDir(File(SdUtils.getDownloadPath(mActivity)), file)) {
                            throw IOException("invalid file name")
                        }
                        if (!file.parentFile.exists()) {
                            file.parentFile.mkdirs()
                        }
                        // Opening the stream overwrites any existing file with the same name.
                        fos = FileOutputStream(file)
                        while (true) {
                            len = inputSteam!!.read(buf)
                            if (len == -1) {
                                break
                            }
                            fos!!.write(buf, 0, len)
                        }
                        fos!!.flush()
                        LogUtil.i(
                            "ownnerOta",
                            "--------------------------------- onResponse 路径: ${SdUtils.getDownloadPath(mActivity) + mViewModel.otaItemEvent.value?.fileName}"
                        )
                        // Success is reported only after the whole body has been written and
                        // flushed.
                        mActivity.runOnUiThread {
                            android.widget.Toast.makeText(
                                mActivity,
                                "固件下载成功," + file.path,
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                            mViewModel.otaDowmResult.value = true
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a null body hitting the !!, is reported as a failed
                    // download.
                    mActivity.runOnUiThread {
                        android.widget.Toast.makeText(
                            mActivity,
                            "固件下载异常," + e.message,
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                        mViewModel.otaDowmResult.value = false
                    }
                    LogUtil.i("ownnerOta", "--------------------------------- onResponse : 下载异常")
                } finally {
                    // Each stream is closed in its own try block, so an error closing the input
                    // still lets the output be closed.
                    try {
                        inputSteam?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                    }
                }
            }

        })
    }

    private var updateListData: ArrayList<InstrumentItem>? = arrayListOf()

    inner class ProxyClick {

        // Closes this screen and nothing else.
        fun onClick() {
            finish()
        }


    }

    /**
     * Appending the separator matters. With dir "/d/dl" the prefix is "/d/dl/", so "/d/dl/a.swu"
     * passes, but "/d/dlx/a.swu" and "/d/dl" itself fail.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Uses binary units: 1536 gives "1.50 KB", 1048576 gives "1.00 MB" and 512 gives "512 B". The
     * decimal separator follows the default locale.
     */
    private fun formatFileSize(size: Long): String {
        return when {
            size >= 1024 * 1024 -> String.format("%.2f MB", size / (1024.0 * 1024.0))
            size >= 1024 -> String.format("%.2f KB", size / 1024.0)
            else -> "$size B"
        }
    }

    override fun setEventListener() {
        // Gets the view model scoped to this activity, so it survives configuration changes.
        mViewModel = ViewModelProvider(this).get(InstrumentViewModel::class.java)
        mViewModel.instrumentBean.observe(this) {
            if (it != null) {
                // A non-empty updateList replaces the adapter's items directly.
                if (it.updateList != null && it.updateList!!.isNotEmpty()) {
                    listAdapter?.setBeans(it.updateList as MutableList<InstrumentItem>)
                } else {
                    // When updateList is null or empty, two fixed entries are built and shown
                    // instead; they differ only in URL, names and full version name.
                    var dataList = arrayListOf<InstrumentItem>()
                    val instrumentItem = InstrumentItem().apply {
                        id = 0
                        downloadUrl = "https://res.download.example//doc/2026/04/13/29213B00339A4F61B5233CAB359AADE0.swu?attname=QDC563EACN_R01A06N09S01_01.001_V15.swu"
                        versionName = "QDC563EACN_R01A06N09S01_01.001_V15.swu"
                        versionFullName = "版本全名"
                        fileName = "QDC563EACN_R01A06N09S01_01.001_V15.swu"
                        isUpdate = 0
                        isForceUpdate = 0
                        remark = "备注"
                        firmVersionName = "固版本名称"
                        fileUrl = ""
                        fileHash = ""
                    }
                    dataList.add(instrumentItem)
                    val instrumentItem1 = InstrumentItem().apply {
                        id = 0
                        downloadUrl = "https://res.download.example//doc/2026/04/14/421C3A0C8A6944C6BE590571F6447AC9.swu?attname=QDC563EACN_R01A06N09S01_01.001_V14.swu"
                        versionName = "QDC563EACN_R01A06N09S01_01.001_V14.swu"
                        versionFullName = "QDC563EACN_R01A06N09S01_01.001_V14.swu"
                        fileName = "QDC563EACN_R01A06N09S01_01.001_V14.swu"
                        isUpdate = 0
                        isForceUpdate = 0
                        remark = "备注"
                        firmVersionName = "固版本名称"
                        fileUrl = ""
                        fileHash = ""
                    }
                    dataList.add(instrumentItem1)
                    listAdapter?.setBeans(dataList)
                }
            }

        }
        mViewModel.otaItemEvent.observe(this) {
            // Any item with a non-empty downloadUrl starts the next screen and closes this one.
            // Only the URL is passed on, not the whole item.
            if (it != null && !it.downloadUrl.isNullOrEmpty()) {
                val intent = Intent(this, OwnnerOTAUpdateActivity::class.java)
                    .putExtra("downloadUrl", it.downloadUrl)
                startActivity(intent)
                finish()
            }
        }
        // Receives results from both postValue and direct assignment in update(), so each outcome
        // produces this toast in addition to the one shown in the callback.
        mViewModel.otaDowmResult.observe(this) { result ->
            if (result != null) {
                if (result) {
                    android.widget.Toast.makeText(this, "下载成功", android.widget.Toast.LENGTH_SHORT)
                        .show()
                    coroutineScope.launch {
                    }
                } else {
                    android.widget.Toast.makeText(this, "下载失败", android.widget.Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }


}
