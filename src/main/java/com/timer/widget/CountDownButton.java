/*
 * Counts down from five on the main thread by re-posting one Runnable each second. It shows the
 * seconds left, calls onTick on every tick, and calls onFinish once at zero. start restarts the
 * count from the top; cancel stops it without calling the listener.
 */
package com.timer.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A close button that counts seconds down, shows what is left, and tells its listener each tick and at the end. */
public class CountDownButton extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    private int seconds = 5;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero the text is cleared and nothing is re-posted, so the chain ends here.
            if (left <= 0) {
                setText("");
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            setText(String.valueOf(left));
            if (listener != null) {
                listener.onTick();
            }
            // With seconds at 5, the button shows 5, 4, 3, 2, 1 one second apart with five onTick
            // calls. One second after "1", the text clears and onFinish runs.
            left--;
            handler.postDelayed(this, 1000L);
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A pending tick is removed first, so two chains never run at once.
        handler.removeCallbacks(tick);
        left = seconds;
        // The first tick runs right away on the calling thread, so start belongs on the main
        // thread.
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    public interface CountDownListener {
        void onFinish();

        void onTick();
    }
}
