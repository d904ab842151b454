/*
 * Small view helpers: detaching a view from its parent, replacing its layout params, toggling
 * visibility, showing or hiding the soft keyboard, and reading a holder's adapter position.
 * observeKeyboard adds a global-layout listener. On every layout pass, that listener compares the
 * visible window frame with the root height to decide whether the keyboard is up, then scrolls the
 * container.
 */
package app.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.text.codec.TextCodec
import com.d.wa.StringDecoder

/**
 * 判断父布局，如果有则移除
 *
 * @return true 表示有父布局并进行了移除，否则返回 false
 */
fun View.removeFromParent(): Boolean {
    val parent = this.parent
    // A parent that is not a ViewGroup, such as the window root, leaves the view attached and
    // yields false.
    if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
        return true
    }
    return false
}

fun View.updateLayoutParams(transform: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    val layoutParams = this.layoutParams
    var newParams: ViewGroup.LayoutParams? = null
    // With no layout params yet, the transform is never called and null is returned.
    if (layoutParams != null) {
        newParams = transform(layoutParams)
        this.layoutParams = newParams
        this.requestLayout()
    }

    return newParams
}


/**
 * 隐藏View
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * 显示View
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 键盘弹出时滚动使焦点View可见，键盘收起时复位
 */
private fun scrollToFocusedView(scrollView: View, focusedView: View, callbackShown: (() -> Unit)?, callbackHidden: (() -> Unit)?) {
    val r = Rect()
    scrollView.getWindowVisibleDisplayFrame(r)
    val screenHeight = scrollView.rootView.height
    // The keyboard counts as shown when more than a quarter of the root is hidden: root 2000,
    // visible bottom 1200 gives 800 > 500.
    if (scrollView.rootView.height - r.bottom > screenHeight / 4) {
        val location = IntArray(2)
        focusedView.getLocationInWindow(location)
        // This is an absolute scroll that aligns the focused view's bottom with the visible
        // bottom. For example, top 1150, height 150 and visible bottom 1200 give scrollTo(0, 100).
        scrollView.scrollTo(0, location[1] + focusedView.height - r.bottom)
        callbackShown?.invoke()
    } else {
        callbackHidden?.invoke()
        scrollView.scrollTo(0, 0)
    }
}

fun observeKeyboard(scrollView: View, focusedView: View, callbackShown: (() -> Unit)? = null, callbackHidden: (() -> Unit)? = null) {
    // Each call adds another listener, and none is removed here.
    scrollView.viewTreeObserver.addOnGlobalLayoutListener {
        scrollToFocusedView(scrollView, focusedView, callbackShown, callbackHidden)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 136)) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 显示软键盘
 */
fun View.showKeyboard() {
    (context.getSystemService(TextCodec.decode(byteArrayOf(), 91)) as InputMethodManager)
        .showSoftInput(this, 0)
}

/**
 * 获取 ViewHolder 当前在适配器中的位置，位置有效时回调
 */
inline fun RecyclerView.ViewHolder.withAdapterPosition(onPositionResolved: (Int) -> Unit): Int {
    val position = adapterPosition
    // An unbound or removed holder reports NO_POSITION. The callback is skipped, but that value is
    // still returned.
    if (position != RecyclerView.NO_POSITION) {
        onPositionResolved(position)
    }
    return position
}
