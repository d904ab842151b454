/*
 * Data-binding adapters that map layout attributes onto views: Glide image loading with optional
 * circle, uniform or per-corner rounding, theme-driven text colors, background and visibility
 * toggles, selection and activation flags, and vertical RecyclerView setup. Both image adapters
 * follow one sequence: return early when loading should not start, get a RequestManager for the
 * view inside a try block that logs and returns on any Throwable, then build a request that ends
 * in into(view). Per-corner rounding goes to RoundedCornersTransformation, which takes the corner
 * values in dp and converts them to pixels itself.
 */
package app.binding.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.d.wa.StringDecoder

import com.bumptech.glide.Glide as RequestFactory
import com.bumptech.glide.RequestManager
import app.packages.ThemeColors

import app.util.Logger2

import com.bumptech.glide.load.resource.bitmap.CenterCrop as AdConfigManager
import com.bumptech.glide.load.resource.bitmap.CenterInside as AdInfo2
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CircleCropTransform
import com.bumptech.glide.load.resource.bitmap.FitCenter

/**
 * xml binding
 * @param view ImageView
 * @param url String?
 * @param circle Boolean
 * @param corners Int
 * @param leftTopCorners Int
 * @param leftBottomCorners Int
 * @param rightBottomCorners Int
 * @param rightTopCorners Int
 * @param defResId Int
 * @param errResId Int
 */
@BindingAdapter(
    value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"],
    requireAll = false
)
internal fun bindImage(
    view: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f
) {
    // A destroyed Activity is skipped because Glide rejects loads for it; a view whose context is
    // not an Activity is not checked at all.
    val context = view.context
    // 如果是在页面销毁中，不允许加载。
    if (context is Activity) {
        if (context.isDestroyed) {
            return
        }
    }
    val scaleType = view.scaleType
    // The scale-type transformation is used only when no rounding is requested: FIT_CENTER and
    // CENTER_INSIDE map to their Glide counterparts, and every other scale type falls back to
    // AdConfigManager.
    val fitTransformation = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> AdInfo2()
        else -> AdConfigManager()
    }

    val glideRequest: RequestManager
    // Any Throwable from RequestFactory.with is logged with its message, and the view keeps
    // whatever image it already had.
    try {
        glideRequest = RequestFactory.with(view)
    } catch (ex: Throwable) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 176) + ex.message)
        return
    }

    val requestBuilder = glideRequest.load(url)

    // Circle wins over uniform corners, and uniform corners win over per-corner radii. For
    // example, with circle false, corners 0 and only leftTopCorners 8, the else branch rounds just
    // the top-left corner by 8 dp. If all four per-corner values are 0 or negative, the scale-type
    // transformation is used instead.
    val transformations = when {
        circle -> arrayOf(CircleCrop())
        corners > 0 -> arrayOf(CircleCropTransform(corners))
        leftTopCorners <= 0 && leftBottomCorners <= 0 && rightTopCorners <= 0 && rightBottomCorners <= 0 -> arrayOf<BitmapTransformation>(
            fitTransformation
        )
        else -> arrayOf(
            RoundedCornersTransformation(
                view.context,
                leftTopCorners.toFloat(),
                leftBottomCorners.toFloat(),
                rightTopCorners.toFloat(),
                rightBottomCorners.toFloat()
            )
        )
    }

    requestBuilder.transform(*transformations)
        .placeholder(defResId)
        .error(errResId)
        .into(view)
}

@BindingAdapter("isDataHintColor")
internal fun setDataHintColor(view: TextView, isPrimary: Boolean) {
    if (isPrimary) {
        val context = view.context
        view.setTextColor(ThemeColors.getPrimaryColor(context))
    } else {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 65)))
    }
}

@BindingAdapter(value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false)
internal fun setEnableBackground(
    view: View,
    enable: Boolean,
    @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0
) {
    // A resource id of 0 removes the background, so leaving out either attribute clears the
    // background in that state.
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter("isSelected")
internal fun setSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("isGone")
internal fun setGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
internal fun loadCircleImage(
    view: ImageView,
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?
) {
    // A null or empty url shows placeHolder directly and starts no Glide request; a null
    // placeHolder clears the image.
    if (url == null || url.isEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }

    val glideRequest: RequestManager
    try {
        glideRequest = RequestFactory.with(view)
    } catch (ex: Throwable) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 139) + ex.message)
        return
    }

    var requestBuilder = glideRequest.load(url)
    // placeHolder also serves as the error drawable, so a failed load looks the same as a pending
    // one.
    placeHolder?.let {
        requestBuilder = requestBuilder.placeholder(it).error(it)
    }
    // circleCrop is nullable, and only an explicit true selects circle cropping; false or null
    // give a center crop.
    if (circleCrop == true)
        requestBuilder.circleCrop().into(view)
    else
        requestBuilder.centerCrop().into(view)
}

/**
 * 设置RecyclerView为垂直布局，添加Adapter
 *
 * @param adapter 传入的Adapter
 * @param stackFromEnd 是否让列表显示最后一行
 */
@BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
internal fun setVerticalLayout(
    view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false
) {
    // Nothing changes while adapter is null. Each non-null binding installs a new
    // LinearLayoutManager and DefaultItemAnimator, replacing any set before.
    adapter?.let {
        val layoutManager = LinearLayoutManager(view.context)
        // With stackFromEnd true the list fills from the bottom, so the last item is in view.
        layoutManager.stackFromEnd = stackFromEnd
        layoutManager.orientation = RecyclerView.VERTICAL
        view.layoutManager = layoutManager
        view.itemAnimator = DefaultItemAnimator()
        view.adapter = it
        view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

@BindingAdapter("isDataTextColor")
internal fun setDataTextColor(view: TextView, useTextColor: Boolean) {
    // true applies the theme text color; false applies the theme primary color, not a neutral one.
    if (useTextColor) {
        val context = view.context
        view.setTextColor(ThemeColors.getTextColor(context))
    } else {
        val context = view.context
        view.setTextColor(ThemeColors.getPrimaryColor(context))
    }
}

/**
 * The two android:src adapters differ only by value type: an Int is treated as a drawable resource
 * id, and a Bitmap is set as is.
 */
@BindingAdapter("android:src")
internal fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("android:src")
internal fun setImageBitmap(imageView: ImageView, bitmap: Bitmap) {
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("isAnimGone")
internal fun setAnimGone(view: View, isGone: Boolean) {
    val toVisibility: Int = if (isGone) View.GONE else View.VISIBLE
    // Visibility changes only when it differs from the current value, so rebinding the same value
    // starts no transition.
    if (view.visibility != toVisibility) {
        // The transition runs on the direct parent so sibling layout changes animate too; without
        // a ViewGroup parent the change is applied instantly.
        val vg = view.parent as? ViewGroup
        if (vg != null) {
            //设置转换动画
            TransitionManager.beginDelayedTransition(vg)
        }
        view.visibility = toVisibility
    }
}

@BindingAdapter("isActive")
internal fun setActive(view: View, isActive: Boolean) {
    // This sets the activated state, which state-list drawables react to separately from the
    // selected state set by isSelected.
    view.isActivated = isActive
}
