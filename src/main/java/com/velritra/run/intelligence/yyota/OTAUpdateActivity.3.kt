package com.velritra.run.intelligence.yyota

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OTAUpdateActivity : AppCompatActivity() {

    private val Tag = "OTAUpdateActivity"

    /**
     * Bound to the main looper so work posted from IO coroutines runs where views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * File copying and queries run on this IO scope, so every view change inside it goes through
     * handler.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    // UI组件
    private lateinit var tvServerInfo: TextView
    private lateinit var tvSelectedFile: TextView

    private lateinit var btnStartServer: Button

    private var currentMode = 0

    internal var currentOtaFileName: String? = null

    internal var currentOtaFilePath: String? = null

    // 服务器文件存放目录
    private lateinit var serverFilesDir: File

    private var selectedOtaFilePath: String? = null

    private fun handleSelectedFile(uri: Uri) {
        coroutineScope.launch {
            try {
                Log.i(Tag, "正在处理选择的文件...")
                logInfo("正在处理选择的文件...")

                // 检查文件大小
                val fileSize = getFileSize(uri)
                // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in Int and is widened
                // when compared with the Long size.
                val maxSize = 500 * 1024 * 1024 // 500MB
                // getFileSize returns 0 when the provider reports no size, so files of unknown
                // size pass this check.
                if (fileSize > maxSize) {
                    showErrorDialog("文件太大，最大支持500MB")
                    return@launch
                }

                // 获取文件名
                var originalFileName = ""
                // The display name only feeds the UI text and the info dialog; the saved file name
                // never depends on it.
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex("_display_name")
                        if (nameIndex != -1) {
                            originalFileName = cursor.getString(nameIndex)
                        }
                    }
                }

                // 确定保存的文件名（始终使用固定名称 my_software.swu）
                originalFileName = if (originalFileName.isEmpty()) {
                    "ota_file.ubi" // 默认名称
                } else {
                    originalFileName
                }

                // 使用固定文件名保存到服务器目录
                val fixedFileName = "my_software.swu"
                currentOtaFileName = fixedFileName
                // Every selection writes to the same path, and FileOutputStream truncates it, so a
                // new pick replaces the previous file.
                val serverFile = File(serverFilesDir, fixedFileName)

                // 保存文件到服务器目录
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                // Counts the bytes actually copied, so the size shown comes from the stream rather
                // than the provider's reported size.
                var totalBytesRead: Long = 0

                // If openInputStream returns null, the whole block is skipped: no path is recorded
                // and the UI is not updated.
                inputStream?.use { input ->
                    val outputStream = FileOutputStream(serverFile)

                    outputStream.use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int

                        // Copies in 8 KB chunks until read returns -1 at end of stream.
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                        }

                        // Both paths are set only after the full copy has finished, so a failed
                        // copy never publishes a partial file's path.
                        selectedOtaFilePath = serverFile.absolutePath
                        currentOtaFilePath = serverFile.absolutePath

                        // 更新UI
                        handler.post {
                            tvSelectedFile.text = "已选择: $originalFileName (${formatFileSize(totalBytesRead)})" +
                                    "\n服务器文件: $fixedFileName" +
                                    "\n点击查看文件路径"
                            tvSelectedFile.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))

                            // 添加点击查看文件路径的功能
                            tvSelectedFile.setOnClickListener {
                                showFileInfoDialog(serverFile, originalFileName, totalBytesRead)
                            }

                            // 如果是在服务器模式，启用启动按钮
                            if (currentMode == 1) {
                                btnStartServer.isEnabled = true
                                tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                                logInfo("文件选择完成，服务器启动按钮已启用")
                            }
                        }

                        Log.i(Tag, "文件准备完成: ${serverFile.absolutePath}")
                        logInfo("文件准备完成: ${serverFile.absolutePath}")
                        Log.i(Tag, "文件大小: ${formatFileSize(totalBytesRead)}")
                        logInfo("文件大小: ${formatFileSize(totalBytesRead)}")

                        handler.post {
                            Toast.makeText(
                                this@OTAUpdateActivity,
                                "文件已保存到服务器目录",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            } catch (e: Exception) {
                Log.e(Tag, "处理文件失败: ${e.message}")
                logError("处理文件失败: ${e.message}")

                // 清理状态
                selectedOtaFilePath = null
                currentOtaFileName = null

                handler.post {
                    tvSelectedFile.text = "文件选择失败"
                    tvSelectedFile.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))

                    // 禁用服务器启动按钮
                    btnStartServer.isEnabled = false
                }

                Toast.makeText(
                    this@OTAUpdateActivity,
                    "文件选择失败: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * 获取本地IP地址
     */
    private fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    // Skips loopback and any address whose text contains ':' (IPv6), so the first
                    // non-loopback IPv4 address wins.
                    if (!address.isLoopbackAddress && address.hostAddress?.contains(":") != true) {
                        return address.hostAddress ?: "192.168.0.2"
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "获取本地IP失败: ${e.message}")
        }
        // Same fallback is used when no interface qualifies or enumeration throws.
        return "192.168.0.2"
    }


    /**
     * 获取文件大小
     */
    private fun getFileSize(uri: Uri): Long {
        var size: Long = 0
        try {
            // Any query failure is logged and treated as size 0 instead of being thrown.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex("_size")
                    if (sizeIndex != -1) {
                        size = cursor.getLong(sizeIndex)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(Tag, "获取文件大小失败: ${e.message}")
        }
        return size
    }

    /**
     * 显示错误对话框
     */
    private fun showErrorDialog(message: String) {
        // Can be called from the IO coroutine, so the dialog is shown directly only on the main
        // thread and posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AlertDialog.Builder(this)
                .setTitle("错误")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show()
        } else {
            handler.post {
                AlertDialog.Builder(this)
                    .setTitle("错误")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show()
            }
        }
    }

    /**
     * 显示文件信息对话框
     */
    private fun showFileInfoDialog(file: File, originalName: String, fileSize: Long) {
        val message = "原始文件名: $originalName" +
                "\n保存文件名: ${file.name}" +
                "\n文件大小: ${formatFileSize(fileSize)}" +
                "\n文件路径:\n${file.absolutePath}" +
                "\n\n操作选项:"

        AlertDialog.Builder(this)
            .setTitle("文件信息")
            .setMessage(message)
            .setPositiveButton("复制路径") { _, _ ->
                // 复制文件路径到剪贴板
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("文件路径", file.absolutePath)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "文件路径已复制到剪贴板", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("分享文件") { _, _ ->
                // 分享文件
                shareFile(file)
            }
            .setNeutralButton("查看目录") { _, _ ->
                // 打开文件所在目录
                openFileDirectory(file)
            }
            .create()
            .show()
    }

    /**
     * 分享文件
     */
    private fun shareFile(file: File) {
        try {
            // The authority must match the FileProvider declared for this package; getUriForFile
            // throws if the file lies outside its configured paths.
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "application/octet-stream"
                // Lets the receiving app read the content URI without holding storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(shareIntent, "分享OTA文件"))
        } catch (e: Exception) {
            Log.e(Tag, "分享文件失败: ${e.message}")
            logError("分享文件失败: ${e.message}")

            // 如果FileProvider失败，提供备选方案
            Toast.makeText(this, "分享文件失败，请手动复制文件", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 打开文件所在目录
     */
    private fun openFileDirectory(file: File) {
        try {
            // 尝试打开文件管理器
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // A non-local return: with no parent directory, openFileDirectory exits without
                // starting anything.
                val parent = file.parentFile ?: return
                val uri = FileProvider.getUriForFile(
                    this@OTAUpdateActivity,
                    "${packageName}.fileprovider",
                    parent
                )
                setDataAndType(uri, "resource/folder")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Checks that some app can handle the intent before starting it, and shows the path
            // instead otherwise.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // 如果没有文件管理器，显示目录路径
                Toast.makeText(this, "目录路径: ${file.parent}\n请手动在文件管理器中查看", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Log.e(Tag, "打开目录失败: ${e.message}")
            logError("打开目录失败: ${e.message}")
            Toast.makeText(this, "目录: ${file.parentFile?.absolutePath ?: "未知"}", Toast.LENGTH_LONG).show()
        }
    }

}
