/*
 * Draws its text at a size fitted to the width measured for it. onMeasure stores the width spec
 * minus a margin, and each onDraw compares the measured width of the whole text with that limit.
 * When the text overflows, onDraw scales the size down proportionally, clamps it between a minimum
 * and a maximum, applies it in pixels and then draws. The three bounds start as density-converted
 * defaults, can be replaced by XML attributes, and can be changed through setters.
 */
package app.ui.text.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import app.common.text.codec.impl.TextDecoder;
import app.toast.DensityUtil;
import app.util.Logger2;

/********************************************************
 *
 描述：自动调节文字大小的TextView
 ********************************************************/
@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

 // 记录最大值
 private int maxWidth; 
 /** 最小文字尺寸 */
 private float minTextSize = 4;
 /** 最大文字尺寸 */
 private float maxTextSize = 10;
 /** 预留边界 */
 private float margin = 6;

 public AutoSizeTextView(Context context) {
	 this(context, null);
	 initAttributes(context, null);
 }

 public AutoSizeTextView(Context context, AttributeSet attrs) {
	 this(context, attrs, 0);
	 initAttributes(context, attrs);
 }

 public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
	 super(context, attrs, defStyle);
	 // 获取预定义的变量
	 initAttributes(context, attrs);
 }

 /**
  * Defaults are 8, 14 and 6 dp converted to pixels. When attrs is present, attribute index 0 (sdl)
  * gives the margin, 1 (oe6) the maximum and 2 (yzi) the minimum, and each keeps its default when
  * unset.
  */
 private void initAttributes(Context context, AttributeSet attrs) {

	 // 获取系统的默认值
	 minTextSize = DensityUtil.dpToPx(context, 8);
	 maxTextSize = DensityUtil.dpToPx(context, 14);
	 margin = DensityUtil.dpToPx(context, 6);

	 if (attrs != null) {
		 int[] attrsArray = new int[] {
				 R.attr.sdl,
				 R.attr.oe6,
				 R.attr.yzi
		 };
		 TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);

		 // 读取属性值
		 minTextSize = typedArray.getDimension(
				 2,
				 minTextSize);
		 maxTextSize = typedArray.getDimension(
				 1,
				 maxTextSize);
		 margin = typedArray.getDimension(0,
				 margin);

		 typedArray.recycle();
	 }

 }

 public float getmMargin() {
	 return margin;
 }

 public float getmMaxTextSize() {
	 return maxTextSize;
 }

 public float getmMinTextSize() {
	 return minTextSize;
 }

 @Override
 public void onDraw(Canvas canvas) {
	 // Example: a size of 40 px and a text width of 400 px against a maxWidth of 300 gives 300 /
	 // (400 / 40) = 30 px, which is then clamped to the bounds. The width is measured with the
	 // paint's current size, so the ratio scales from whatever size the previous pass set.
	 float textSize = getTextSize();
	 float textWidth = measureTextWidth(getPaint(), getText().toString());

	 if (textWidth > maxWidth) {
		 textSize = maxWidth / (textWidth / textSize);
	 }

	 if (textSize < minTextSize) {
		 textSize = minTextSize;
	 }
	 if (textSize > maxTextSize) {
		 textSize = maxTextSize;
	 }

	 Logger2.debug(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 109)+textSize);
	 Logger2.debug(TextDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 47)+maxTextSize);

	 setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	 super.onDraw(canvas);
 }

 @Override
 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	 // 取得最大的可用宽度
	 maxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
 }

 /**
  * Sums each character's width rounded up, so widths 3.2, 4.0 and 5.1 give 4 + 4 + 6 = 14; null or
  * empty text gives 0.
  */
 public int measureTextWidth(Paint paint, String str) {
	 int iRet = 0;
	 if (str != null && str.length() > 0) {
		 int len = str.length();
		 float[] widths = new float[len];
		 paint.getTextWidths(str, widths);
		 for (int j = 0; j < len; j++) {
			 iRet += (int) Math.ceil(widths[j]);
		 }
	 }
	 return iRet;
 }

 public void setmMargin(float mMargin) {
	 this.margin = mMargin;
 }

 public void setmMaxTextSize(float mMaxTextSize) {
	 this.maxTextSize = mMaxTextSize;
 }

 public void setmMinTextSize(float mMinTextSize) {
	 this.minTextSize = mMinTextSize;
 }
}
