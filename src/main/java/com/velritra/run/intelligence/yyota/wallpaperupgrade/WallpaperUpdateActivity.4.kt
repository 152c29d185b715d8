package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.velritra.run.intelligence.databinding.ActivityWallpaperUpdateBinding
import java.io.File

/**
 * This screen builds the network and local wallpaper lists in code and keeps a single selected
 * item highlighted.
 */
class WallpaperUpdateActivity : AppCompatActivity() {

    /**
     * This must be set before any of the list loaders run. Otherwise lateinit access throws.
     */
    private lateinit var binding: ActivityWallpaperUpdateBinding

    // 0 表示网络模式
    private var currentMode = 0

    /**
     * 根据屏幕尺寸加载本地壁纸列表
     */
    private fun loadWallpaperBySize(screenSize: String) {
        // The list is cleared before refilling, so calling this again replaces the items instead
        // of stacking them.
        binding.localWallpaperList.removeAllViews()

        updateVersionDisplay(screenSize)

        // Any size other than "5" or "7", including an empty string, falls back to the 5-inch list
        // after a warning.
        val wallpapers = when (screenSize) {
            "5" -> listOf(
                WallpaperItem("5 寸壁纸 1", filePath = "img_5_size/background_00.jpg"),
                WallpaperItem("5 寸壁纸 2", filePath = "img_5_size/background_01.jpg"),
                WallpaperItem("5 寸壁纸 3", filePath = "img_5_size/background_02.jpg")
            )
            "7" -> listOf(
                WallpaperItem("7 寸壁纸 1", filePath = "img_7_size/background_00.jpg"),
                WallpaperItem("7 寸壁纸 2", filePath = "img_7_size/background_01.jpg"),
                WallpaperItem("7 寸壁纸 3", filePath = "img_7_size/background_02.jpg")
            )
            else -> {
                logWarning("未知尺寸：$screenSize，使用 5 寸壁纸")
                listOf(
                    WallpaperItem("5 寸壁纸 1", filePath = "img_5_size/background_00.jpg"),
                    WallpaperItem("5 寸壁纸 2", filePath = "img_5_size/background_01.jpg"),
                    WallpaperItem("5 寸壁纸 3", filePath = "img_5_size/background_02.jpg")
                )
            }
        }

        // 添加壁纸选项，并自动选择第一个
        wallpapers.forEachIndexed { index, wallpaper ->
            val view = createWallpaperItem(wallpaper.name, null, null, wallpaper.filePath)
            // The tag marks only the item at index 0 as the default. Every other item gets false,
            // so there is one default per load.
            if (index == 0) {
                view.tag = true  // 标记为默认选中项
            } else {
                view.tag = false
            }
            binding.localWallpaperList.addView(view)
            // performClick runs the whole click listener of the first item, so loading a size also
            // processes that wallpaper and highlights it. The view is added to the list first so
            // it is in the layout when that happens.
            if (index == 0) {
                view.performClick()
            }
        }

        logInfo("已加载 $screenSize 寸壁纸，共 ${wallpapers.size} 个")
    }

    /**
     * 加载默认壁纸（当无法获取 rootfs 版本时）
     */
    private fun loadDefaultWallpaper() {
        // 默认加载 5 寸壁纸
        loadWallpaperBySize("5")
        Toast.makeText(this, "无法获取 rootfs 版本，已加载默认 5 寸壁纸", Toast.LENGTH_LONG).show()
    }

    // 网络壁纸列表
    private val networkWallpapers = listOf<WallpaperItem>()

    // 本地壁纸
    private val localWallpapers = listOf<WallpaperItem>()

    private fun loadNetworkWallpaperList() {
        binding.wallpaperList.removeAllViews()

        networkWallpapers.forEach { wallpaper ->
            val wallpaperView = createWallpaperItem(wallpaper.name, wallpaper.url, null, null)
            binding.wallpaperList.addView(wallpaperView)
        }
    }

    private fun loadLocalWallpaperList() {
        // 先清空其他内容
        binding.localWallpaperList.removeAllViews()

        // 加载默认壁纸
        localWallpapers.forEach { wallpaper ->
            val wallpaperView = createWallpaperItem(wallpaper.name, null, null, wallpaper.filePath)
            binding.localWallpaperList.addView(wallpaperView)
        }

        // 最后添加自定义壁纸按钮（位于最后面）
        val customWallpaperView = createCustomWallpaperItem()
        // The custom button is added after all wallpapers, so it always stays last in the list.
        binding.localWallpaperList.addView(customWallpaperView)
    }

    /**
     * 创建自定义壁纸按钮（禁用状态）
     */
    private fun createCustomWallpaperItem(): View {
        val wallpaperItem = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackground(getDrawable(android.R.drawable.alert_dark_frame))
            
            // 设置禁用状态
            isEnabled = false
            alpha = 0.5f  // 设置半透明效果，表示禁用状态
        }

        // 创建 "+" 图标
        val imageView = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size),
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
            )
            setImageResource(android.R.drawable.ic_input_add)
            scaleType = ImageView.ScaleType.CENTER
            // Alpha multiplies down the view tree, so the container's 0.5 times this 0.5 makes the
            // icon and text draw at about 0.25.
            alpha = 0.5f  // 图标也设置半透明
        }

        // 创建标签
        val textView = TextView(this).apply {
            text = "自定义壁纸（暂不可用）"
            textSize = 12f
            setPadding(0, 8, 0, 0)
            gravity = android.view.Gravity.CENTER
            alpha = 0.5f  // 文字也设置半透明
        }

        // 添加点击事件提示
        wallpaperItem.setOnClickListener {
            Toast.makeText(this, "自定义壁纸功能暂不可用", Toast.LENGTH_SHORT).show()
        }

        wallpaperItem.addView(imageView)
        wallpaperItem.addView(textView)

        return wallpaperItem
    }

    /**
     * 选择自定义壁纸
     */
    private fun selectCustomWallpaper() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The picker's result comes back with request code 1002.
        startActivityForResult(intent, 1002) // 1002 用于自定义壁纸的请求码
    }

    /**
     * 通用壁纸项创建函数：支持 URL、资源 ID 或资产文件路径
     * @param name 壁纸名称
     * @param url 网络壁纸 URL（可选）
     * @param resId 本地资源 ID（可选）
     * @param filePath 资产文件路径（可选）
     */
    private fun createWallpaperItem(name: String, url: String?, resId: Int?, filePath: String?): View {
        val wallpaperItem = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackground(getDrawable(android.R.drawable.editbox_background_normal))
        }

        val imageView = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size),
                resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val textView = TextView(this).apply {
            text = name
            textSize = 12f
            setPadding(0, 8, 0, 0)
            gravity = android.view.Gravity.CENTER
        }

        // 根据是否有 URL 或 资源 ID 加载图片
        when {
            // The checks run in the order url, resId, filePath. Only the first non-null source
            // gives the preview, and the click handler follows the same order.
            url != null -> {
                // 加载网络图片
                Glide.with(this@WallpaperUpdateActivity)
                    .load(url)
                    .centerCrop()
                    .into(imageView)
            }
            resId != null -> {
                // 加载本地资源图片
                imageView.setImageResource(resId)
            }
            filePath != null -> {
                // 加载 assets 资产文件
                val cachedFile = copyAssetToCache(filePath)
                // If the copy fails, the preview stays blank. The click handler tries the copy
                // again and reports the failure there.
                if (cachedFile != null) {
                    Glide.with(this@WallpaperUpdateActivity)
                        .load(cachedFile)
                        .centerCrop()
                        .into(imageView)
                }
            }
        }

        wallpaperItem.setOnClickListener {
            if (url != null) {
                // 网络壁纸处理
                if (currentMode == 0) {
                    binding.etWallpaperUrl.setText(url)
                    downloadWallpaper()
                } else {
                    binding.etWallpaperUrl.setText(url)
                    Toast.makeText(this@WallpaperUpdateActivity, "已选择：$name，请点击下载壁纸", Toast.LENGTH_SHORT).show()
                }
            } else if (resId != null) {
                // 本地资源壁纸处理
                val tempFile = saveResourceToTemp(resId, name)
                if (tempFile != null) {
                    convertResourceWallpaper(tempFile, name)
                } else {
                    binding.tvSelectedFile.text = "保存失败"
                }
            } else if (filePath != null) {
                // 资产文件壁纸处理
                val cachedFile = copyAssetToCache(filePath)
                if (cachedFile != null) {
                    processDefaultWallpaper(cachedFile, name)
                    binding.tvSelectedFile.text = "已选择：$name"
                } else {
                    Toast.makeText(this@WallpaperUpdateActivity, "壁纸文件不存在：$filePath", Toast.LENGTH_SHORT).show()
                    logError("壁纸文件不存在：$filePath")
                }
            }
            // The highlight moves to this item whatever the outcome of the branches above,
            // including a failed save or copy.
            selectWallpaperItem(wallpaperItem)
        }

        wallpaperItem.addView(imageView)
        wallpaperItem.addView(textView)

        return wallpaperItem
    }

    private var currentSelectedView: View? = null

    /**
     * Only one item is highlighted at a time. The previous view is reset before the new one is
     * marked, and on the first call there is nothing to reset.
     */
    private fun selectWallpaperItem(selectedView: View) {
        currentSelectedView?.setBackgroundResource(android.R.drawable.editbox_background_normal)
        selectedView.setBackgroundResource(android.R.drawable.edit_text)
        currentSelectedView = selectedView
    }

    /**
     * 显示提示选择壁纸的对话框
     */
    private fun showSelectWallpaperDialog() {
        AlertDialog.Builder(this)
            .setTitle("请选择壁纸")
            .setMessage("请先从列表中选择一个壁纸，然后才能启动服务器进行壁纸升级")
            .setPositiveButton("确定") { _, _ ->
                logInfo("用户已确认需要选择壁纸")
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 将 assets 中的壁纸复制到缓存目录
     * @param assetPath 相对于 assets 目录的路径，如 "img_5_size/background_00.jpg"
     * @return File 对象，如果失败返回 null
     */
    private fun copyAssetToCache(assetPath: String): File? {
        return try {
            // On the right-hand side, cacheDir still means the Activity's cache directory. The
            // local val only shadows it after this line.
            val cacheDir = File(cacheDir, "asset_wallpapers")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // 提取文件名
            val fileName = assetPath.substringAfterLast('/')
            val outputFile = File(cacheDir, fileName)

            // 如果文件已存在，直接返回
            if (outputFile.exists()) {
                return outputFile
            }

            // 从 assets 复制文件
            assets.open(assetPath).use { inputStream ->
                outputFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            outputFile
        } catch (e: Exception) {
            logError("复制资产文件失败：${e.message}")
            null
        }
    }
}
