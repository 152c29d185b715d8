/*
 * Turns touches on this frame layout into long-press, tap, delete and add callbacks, and decides
 * for each gesture whether child views receive its events. Outside edit mode, ACTION_DOWN starts a
 * one-second main-looper timer through mHandler. If the timer fires before UP or CANCEL, runnable
 * sets downEventState to 2 and calls onLongClickListener. In edit mode, dispatchTouchEvent
 * consumes every event itself and picks a callback on ACTION_UP. The callback depends on
 * isAddList, the touch position and how far the finger moved since ACTION_DOWN.
 */
package net.fennora.custom.home.base

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import net.fennora.custom.home.LogUtil

class InterceptFrameLayout : FrameLayout {

    //0=当前没有任何按下事件,1=down事件已处理,2=长按事件,3=短按事件
    var downEventState = 0

    var time: Long = 0

    /**
     * Long-press delay in milliseconds, passed to sendEmptyMessageDelayed when ACTION_DOWN arrives
     * outside edit mode.
     */
    val timeIsLong = 1000

    var containerKey: String = ""

    /**
     * When true, dispatchTouchEvent returns true for every event, so children never receive
     * touches.
     */
    var isEditMode = false

    /**
     * Read only in edit mode; when true, an UP gives the add callback instead of the delete-or-tap
     * check.
     */
    var isAddList = false

    /**
     * Holds the edit-mode ACTION_DOWN position, which is compared with the ACTION_UP position to
     * tell a tap from a drag.
     */
    var starDownPoint: Point = Point()

    /**
     * 删除
     */
    var onDeleteClick: (InterceptFrameLayout) -> Unit = {

    }

    /**
     * 长按
     */
    var onLongClickListener: (InterceptFrameLayout) -> Unit = {

    }

    /**
     * 点击
     */
    var onClickListener: (InterceptFrameLayout) -> Unit = {

    }

    /**
     * 添加按钮点击
     */
    var onClickAddListListener: (InterceptFrameLayout) -> Unit = {

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * 触摸事件分发
     * 长按进入编辑模式
     * 短按选中
     * 编辑模式下点击右上角删除
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        LogUtil.i("touchlog", "dispatchTouchEvent: ${ev?.action}   isEditMode: $isEditMode  isAddList:$isAddList   downEventState:${downEventState}")
        // 编辑模式下
        if (isEditMode) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                starDownPoint.x = ev.x.toInt()
                starDownPoint.y = ev.y.toInt()
            }
        }

        //编辑模式长按后抬起手指
        if (isEditMode && downEventState == 2) {
            // The UP that ends a long-press gesture only resets the state and is swallowed, so it
            // does not also fire a delete or tap callback.
            if (ev?.action == MotionEvent.ACTION_UP) {
                downEventState = 0
                return true
            }
        }
        // 编辑模式
        if (isEditMode) {
            if (isAddList) {//待添加列表模式
                if (ev?.action == MotionEvent.ACTION_UP) {
                    val endDownPoint = Point()
                    endDownPoint.x = ev.x.toInt()
                    endDownPoint.y = ev?.y?.toInt()!!
                    //计算移动距离
                    val distance = distance(starDownPoint, endDownPoint)
                    val config = ViewConfiguration.get(context)
                    val scaledTouchSlop = config.scaledTouchSlop
                    LogUtil.i(" touchlog ", "编辑模式  点击了待添加的控件  滑动距离  $distance     边界 ${scaledTouchSlop}")
                    if (distance <= scaledTouchSlop) {
                        //添加事件
                        onClickAddListListener(this)
                    }
                }
            } else {
                //点击事件
                if (ev?.action == MotionEvent.ACTION_UP) {
                    //判断是否是点击的是删除按钮
                    if (ev.x.toDouble() >= width * 0.8 && ev.y.toDouble() <= height * 0.2) {
                        LogUtil.i(" touchlog ", "编辑模式  点击了关闭")
                        onDeleteClick(this)
                    } else {
                        LogUtil.i("touchlog", "编辑模式  短按")
                        onClickListener(this)
                    }

                }

            }

            return true
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                //处理down事件
                downEventState = 1
                //开始计时
                mHandler.sendEmptyMessageDelayed(100, timeIsLong.toLong())
            }
            MotionEvent.ACTION_CANCEL -> {
                downEventState = 0
                mHandler.removeMessages(100)
            }
            MotionEvent.ACTION_UP -> {
                //如果没到长按,down事件未拦截
                if (downEventState == 1) {
                    //短按  事件分发
                    downEventState = 3
                }
                mHandler.removeMessages(100)
            }
        }
        // 意图是当前为短按
        return if (downEventState == 1 || downEventState == 3) {
            LogUtil.i("touchlog", "dispatchTouchEvent 分发  $downEventState")
            super.dispatchTouchEvent(ev)
        } else true
    }

    /**
     * long press timer handler
     */
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> runnable.run()
            }
        }
    }

    /**
     * long press task
     */
    var runnable: Runnable = Runnable {
        Log.i("touchlog", "普通模式runnable 检测到长按->进入编辑模式")
        downEventState = 2
        onLongClickListener(this)
    }

    /**
     * 计算两点之间的距离
     */
    private fun distance(starPoint: Point, endDownPoint: Point): Int {
        val width = Math.abs(endDownPoint.x - starPoint.x)
        val height = Math.abs(endDownPoint.y - starPoint.y)
        // Straight-line distance truncated to an int: dx 3 and dy 4 give 5.
        val distance = Math.sqrt((width * width + height * height).toDouble()).toInt()
        return distance
    }

    /**
     * When no child handles an event forwarded by super.dispatchTouchEvent, this makes the
     * dispatch return true, so the rest of the gesture keeps arriving.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }



}
