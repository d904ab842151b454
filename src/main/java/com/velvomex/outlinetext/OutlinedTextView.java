/*
 * Draws outlined text by keeping a second, hidden TextView whose paint strokes the glyphs, and
 * drawing it beneath this view's normal text. Measuring copies the current text into the outline
 * view. Measure, layout and layout params are forwarded so that both views cover the same box.
 * Stroke width and color come from the outlineWidth and outlineColor attributes.
 */
package com.velvomex.outlinetext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shjdha.android.R;

@SuppressWarnings("unused")
public class OutlinedTextView extends TextView {
    private TextView outlineView;

    /**
     * Defaults that init overwrites once it has a TypedArray.
     */
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 10;

    public OutlinedTextView(Context context) {
        super(context);
        outlineView = new TextView(context);
        init(null);
    }

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineView = new TextView(context, attrs);
        init(attrs);
    }

    public OutlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineView = new TextView(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet set) {
        // The attribute array order sets the indices read below: 0 is outlineWidth and 1 is
        // outlineColor.
        TypedArray a = getContext().obtainStyledAttributes(set, new int[]{R.attr.outlineWidth,R.attr.outlineColor});

        if (a != null) {
            strokeColor = a.getColor(1, Color.BLACK);
            // With no width attribute the width becomes 2, not the field's initial 10.
            strokeWidth = a.getInt(0, 2);

            a.recycle();
        }

        TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        outlineView.setTextColor(strokeColor);
        // Gravity is copied only once, so the outline uses the gravity set at construction.
        outlineView.setGravity(this.getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the stroked copy first lets the normal fill text paint over its inner half,
        // which leaves only an outline showing around each glyph.
        outlineView.draw(canvas);

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        outlineView.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = outlineView.getText();
        // Syncs the outline's text before measuring, so both views are measured with the same
        // content.
        if (text == null || !text.equals(getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the same measure specs so that the outline's size matches this view's size.
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }
}
