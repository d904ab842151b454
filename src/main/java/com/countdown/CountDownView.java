package com.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** The count-down button over a native splash: shows the seconds left and tells its listener when they ran out. */
public class CountDownView extends TextView {
    private static final long LENGTH_MS = 5000L;
    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Drops the running count and counts down again from the start. */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            if (listener != null) {
                listener.onSkip();
            }
        }
        timer = new CountDownTimer(LENGTH_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public interface CountDownTimerListener {
        void onFinish();

        void onSkip();
    }
}
