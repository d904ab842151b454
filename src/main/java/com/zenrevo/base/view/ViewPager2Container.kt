/*
 * Wraps a ViewPager2 child and decides, gesture by gesture, whether ancestor containers may
 * intercept its touches. onInterceptTouchEvent records the down position. On each move it passes
 * the x and y distances to the handler matching the pager's orientation, and that handler sets the
 * parent's disallow-intercept flag. Up or cancel clears the flag. lastTouchX and lastTouchY are
 * shared between these paths. The container's own interception is left to RelativeLayout's
 * default.
 */
package com.zenrevo.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.crypt.text.codec.core.StringCipher
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var viewPager: ViewPager2? = null
    /**
     * When false, ACTION_DOWN asks ancestors not to intercept until a move decides otherwise.
     */
    var allowParentIntercept = true

    /**
     * The down position, truncated to whole pixels. It is never updated on move, so distances are
     * measured from the start of the gesture.
     */
    var lastTouchX = 0
    var lastTouchY = 0

    /**
     * Takes the first direct ViewPager2 child. A layout without one fails here with
     * IllegalStateException, which is what lets onInterceptTouchEvent use viewPager!!.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException(StringCipher.decode(byteArrayOf(), 88))
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Disabled input, or an adapter with at most one item, skips all flag handling. A null
        // adapter does not count as single-page.
        val vp = viewPager!!
        // 如果禁止用户滑动或者只有一页，则不拦截触摸事件，允许 ViewPager2 正常处理
        if (!vp.isUserInputEnabled || (vp.adapter != null && vp.adapter!!.itemCount <= 1)) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x.toInt()
                lastTouchY = event.y.toInt()
                // 在 ACTION_DOWN 时根据是否允许拦截设置父容器的拦截标记
                parent.requestDisallowInterceptTouchEvent(!allowParentIntercept)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x.toInt()
                val currentY = event.y.toInt()
                val dx = abs(currentX - lastTouchX)
                val dy = abs(currentY - lastTouchY)

                if (vp.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    // For example, down at (50,100) and move to (60,140) gives dx=10 and dy=40, so
                    // the vertical rule applies.
                    handleVerticalScroll(currentY,dx,dy)
                } else if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalScroll(currentX,dx,dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 放开事件时，释放对父容器拦截
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Only the ancestors' flag is adjusted; this view's own decision is RelativeLayout's
        // default.
        return super.onInterceptTouchEvent(event)
    }

    // dx、dy 为滑动距离的绝对值，方向由当前坐标与按下时坐标之差判断
    fun handleVerticalScroll(currentY:Int,dx:Int,dy:Int) {
        val vp = viewPager  ?: return
        val adapter = vp.adapter  ?: return
        val currentItem = vp.currentItem
        val itemCount = adapter.itemCount
        // Equal distances, including 0 and 0, match neither branch, so the flag keeps its previous
        // value.
        when {
            dy > dx -> {
                // 纵向滑动：首页下拉或末页上拉时交给父容器
                when {
                    // For example, on item 0, dragging from y=100 to y=140 gives +40, so the
                    // parent may take the gesture beyond the first page.
                    currentItem == 0 && currentY - lastTouchY > 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    currentItem == itemCount - 1 && currentY - lastTouchY < 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // 中间页允许 ViewPager2 处理垂直滑动
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            dx > dy -> {
                // 水平滑动：允许父容器拦截
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
    /**
     * Mirrors handleVerticalScroll along x: moving right on item 0 or left on the last item
     * releases the gesture to the parent.
     */
    fun handleHorizontalScroll(currentX:Int,dx:Int,dy:Int) {
        val vp = viewPager  ?: return
        val adapter = vp.adapter  ?: return
        val currentItem = vp.currentItem
        val itemCount = adapter.itemCount
        when {
            dx > dy -> {
                // 水平滑动：首页右滑或末页左滑时交给父容器
                when {
                    currentItem == 0 && currentX - lastTouchX > 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    currentItem == itemCount - 1 && currentX - lastTouchX < 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                        // 中间页允许 ViewPager2 处理水平滑动
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            // Movement across the pager's axis always lets the parent intercept.
            dy > dx -> {
                // 垂直滑动：允许父容器拦截
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
