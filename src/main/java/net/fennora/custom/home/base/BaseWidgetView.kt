/*
 * Base view for home widgets: on construction it inflates the subclass's layout into itself and
 * calls initView, then offers lifecycle hooks that only log until overridden, plus edit-mode state
 * and the keys set once placed in a container.
 */
package net.fennora.custom.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import net.fennora.custom.home.LogUtil

abstract class BaseWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs) {
    val TAG = javaClass.name
    var editMode = false  // 编辑状态
    lateinit var editModeListener: () -> Unit // 编辑模式监听

    // Widget 添加到容器后的Tag
    var mWidgetKey = ""
    var mContainerKey = ""

    /**
     * Runs inside the superclass constructor, so overrides of getLayoutRes and initView run before
     * the subclass's own property initializers and must not depend on them.
     */
    init {
        inflate(getLayoutRes())
        initView()
    }

    private fun inflate(@LayoutRes layoutRes: Int): View{
        return LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    /* 生命周期 */
    open fun initView(){
        LogUtil.d(TAG,"生命周期 initView")
    }
    open fun onResume(){
        LogUtil.d(TAG,"生命周期 onResume")
    }
    open fun onPause(){
        LogUtil.d(TAG,"生命周期 onPause")
    }
    open fun onDestroy(){
        LogUtil.d(TAG,"生命周期 onDestroy")
    }
    open fun onDisplay(){
        LogUtil.d(TAG,"生命周期 onDisplay")
    }
    open fun onHidden(){
        LogUtil.d(TAG,"生命周期 onHidden")
    }

    /* 获取信息 */
    open fun getLayoutRes(): Int{
        return 0x00
    }
    open fun getSnapshotRes(): Int{
        return 0x00
    }

}
