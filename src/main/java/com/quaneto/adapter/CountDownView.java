/*
 * Draws a circular countdown: a filled disc, a progress arc that grows clockwise from twelve
 * o'clock, and a centred label. Colours, stroke width, label and text size come from XML
 * attributes at construction, and initPaints builds the three paints plus a StaticLayout sized to
 * the first label. start runs a CountDownTimer that ticks every 50 ms; its callbacks update
 * sweepAngle and text through the static accessors and then invalidate, so onDraw repaints. The
 * listener gets onStart before the timer begins and onFinish2 when it ends.
 */
package com.quaneto.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import lib.text.codec.core.strings.StringCipher;
import lib.util.logging.core.print.AppLogger;

public class CountDownView extends View {
    private String defaultText = "";
    private CountDownTimerListener listener;
    private StaticLayout textLayout;
    private Paint fillPaint;
    private TextPaint textPaint;
    private Paint arcPaint;

    private int textColor;
    private float textSize;
    private String text;
    private int backgroundColor;
    private float strokeWidth;
    private int progressColor;
    /**
     * Degrees of arc drawn, from 0 (empty) to 360 (full circle); onDraw reads it, start and the
     * timer callbacks write it.
     */
    private float sweepAngle = 0;
    /**
     * Full countdown length in milliseconds, the denominator of every sweepAngle calculation.
     */
    private long timeLength = 5000;
    private static final String TAG = CountDownView.class.getSimpleName();

    private static final int DEFAULT_PROGRESS_COLOR = 0xFF6ADBFE;
    private static final int DEFAULT_BACKGROUND_COLOR = 0x50555555;
    private static final float DEFAULT_TEXT_SIZE = 50;
    private static final float DEFAULT_STROKE_WIDTH = 5;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices passed to the getters below follow this array's order (0 background, 1
        // progress, 2 stroke, 3 text, 4 text colour, 5 text size), so reordering the array means
        // changing every index.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.sectorBackgroundColor,
                R.attr.progressColor,
                R.attr.strokeWidth,
                R.attr.text,
                R.attr.textColor,
                R.attr.textSize
        });
        backgroundColor = typedArray.getColor(0, DEFAULT_BACKGROUND_COLOR);
        strokeWidth = typedArray.getDimension(2, DEFAULT_STROKE_WIDTH);
        progressColor = typedArray.getColor(1, DEFAULT_PROGRESS_COLOR);
        text = typedArray.getString(3);
        // A missing text attribute falls back to defaultText, so text is never null when
        // initPaints measures it.
        if (text == null) {
            text = defaultText;
        }
        textSize = typedArray.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = typedArray.getColor(4, DEFAULT_TEXT_COLOR);
        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        //background
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);

        //text
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //arc
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(progressColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // The layout is exactly as wide as the text measured now; later text changes do not
        // rebuild it, so onMeasure and onDraw keep using this first size.
        int textWidth = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int circleDiameter = Math.min(width, height);
        // Integer division runs before the float conversion, so an odd width of 101 gives a centre
        // of 50, not 50.5.
        float centerX = width / 2;
        float centerY = height / 2;
        float radius = circleDiameter / 2;

        //draw background
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        //draw arc
        RectF oval;
        // The oval is the square of side circleDiameter centred on the long axis, inset by half
        // the stroke so the stroke stays inside the view: width 200, height 100 and stroke 10 give
        // left 55, top 5, right 145, bottom 95.
        if (width > height) {
            oval = new RectF(width / 2 - (circleDiameter / 2) + strokeWidth / 2, 0 + strokeWidth / 2, width / 2 + (circleDiameter / 2) - strokeWidth / 2, height - strokeWidth / 2);
        } else {
            oval = new RectF(strokeWidth / 2, height / 2 - (circleDiameter / 2) + strokeWidth / 2, width - strokeWidth / 2, height / 2 - strokeWidth / 2 + (circleDiameter / 2));
        }
        // Starting at -90 puts the arc's start at the top; a positive sweep runs clockwise, and
        // useCenter false draws only the rim, not a wedge.
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);

        //draw text
        canvas.drawText(text, centerX, centerY - textPaint.descent() + (textPaint.getTextSize() / 2f), textPaint);

        // The layout is drawn from a canvas moved to the horizontal centre and raised by half the
        // layout height.
        canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = 0;
        int heightSize = 0;

        // EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED both fall to the text layout's
        // size, ignoring any limit the spec gives.
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                widthSize = widthSpecSize;
                break;
            default:
                widthSize = textLayout.getWidth();
                break;
        }
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                heightSize = heightSpecSize;
                break;
            default:
                heightSize = textLayout.getHeight();
                break;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener) {
        listener = countDownTimerListener;
    }

    public void setEndText(String endText) {
        text = endText;
        // The size change only applies when the new text matches one decoded constant, and it is
        // not undone when the text changes later.
        if (textPaint != null && !TextUtils.isEmpty(text)) {
            if (text.equals(StringCipher.decrypt(new byte[]{}, 0xdc))) {
                textPaint.setTextSize(35f);
            }
        }
        invalidate();
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
        // Whole seconds, rounded down: 5999 ms shows "5".
        text = String.valueOf(timeLength / 1000);
        invalidate();
    }

    /**
     * Holds the running timer so a new start or stop can cancel it.
     */
    public CountDownTimer timer = null;
    public void start(long leftTime) {
        if (listener != null) {
            listener.onStart();
        }

        // Cancelling first keeps only one timer changing sweepAngle and text.
        if (timer != null) {
            timer.cancel();
        }

        if (leftTime > 0) {
            // The arc starts at the part already used: timeLength 5000 and leftTime 2000 give
            // (5000 - 2000) / 5000 * 360 = 216 degrees.
            sweepAngle = (float) (timeLength - leftTime) / (float) timeLength * 360;
            text = String.valueOf(leftTime / 1000);
            // When the seconds label equals a decoded constant and at least 50 ms remain, another
            // decoded label replaces it.
            if (
                    text.equals(StringCipher.decrypt(new byte[]{}, 0x13))
                            && leftTime / 50 > 0)
                text = StringDecoder.decrypt(new byte[]{-37}, 0xad);
            invalidate();
        } else {
            // A zero or negative leftTime is clamped to 0, so the timer below runs the full
            // timeLength from an empty arc.
            leftTime = 0;
            sweepAngle = 0;
        }

        AppLogger.debug(TAG, StringCipher.decrypt(new byte[]{}, 0x99) + timeLength + StringCipher.decrypt(new byte[]{}, 0x16) + leftTime);

        // The timer lasts timeLength minus leftTime and ticks every 50 ms.
        timer = new CountDownTimer(timeLength - leftTime, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is measured against the full timeLength: with 5000 and 3400 ms left,
                // the arc is 1600 / 5000 * 360 = 115.2 degrees and the label "3".
                sweepAngle = (float) (getTimeLength(CountDownView.this) - millisUntilFinished) / (float) getTimeLength(CountDownView.this) * 360;
                setText(CountDownView.this, String.valueOf(millisUntilFinished / 1000));
                // The same label swap as in start, applied on every tick.
                if (CountDownView
                        .this.getText(CountDownView.this)
                        .equals(
                                StringCipher.decrypt(new byte[]{}, 0xaf))
                        && millisUntilFinished / 50 > 0)
                    setText(
                            CountDownView
                                    .this,
                            StringCipher.decrypt(new byte[]{}, 0x7e));
                invalidate();
            }

            @Override
            public void onFinish() {
                // The arc is forced to a full circle, since the last tick may come before the
                // remaining time reaches zero.
                setSweepAngle(CountDownView.this, 360);
                invalidate();

                if (getListener(CountDownView.this) != null) {
                    getListener(CountDownView.this).onFinish2();
                }
            }
        }.start();
    }

    /**
     * Static accessors let the anonymous timer read and write this view's private state; the
     * setters return the value they store.
     */
    public static String getText(CountDownView countDownView) {
        return countDownView.text;
    }

    public static long getTimeLength(CountDownView countDownView) {
        return countDownView.timeLength;
    }

    public static float setSweepAngle(CountDownView countDownView, float sweepAngle) {
        countDownView.sweepAngle = sweepAngle;
        return sweepAngle;
    }

    public static CountDownTimerListener getListener(CountDownView countDownView) {
        return countDownView.listener;
    }

    public static String setText(CountDownView countDownView, String text) {
        countDownView.text = text;
        return text;
    }

    /**
     * Cancelling stops further ticks without calling onFinish2, and the arc and label stay as they
     * were.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface CountDownTimerListener {
        void onFinish2();
        void onStart();
    }
}
