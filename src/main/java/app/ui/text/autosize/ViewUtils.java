/*
 * Static helpers for screen size, dp conversion and filling a LinearLayout with text. addText
 * normalises the text with a string replacement. Text without a line marker becomes one plain
 * TextView; otherwise addTextLines splits it and adds one JustifiedTextView per piece. Both text
 * paths style their views the same way and add nothing when the target is not a LinearLayout.
 * getScreenSize picks the window-metrics helper or the real-display helper by SDK level.
 */
package app.ui.text.autosize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.adsdk.bridge.JustifiedTextView;
import com.d.wa.StringDecoder;

import app.common.text.codec.impl.TextDecoder;
import app.util.Logger2;

public class ViewUtils {

    /**
     * 获取当前屏幕宽高
     *
     * @param context 上下文
     * @return 包含屏幕宽高的 Size 对象
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getCurrentWindowSize(Context context) {
        // Looks up a system service by a decoded name and casts it to WindowManager. The bounds of
        // the current window metrics give the size, and a null manager yields 0 x 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 242));
        if (windowManager != null) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    /**
     * 获取屏幕宽高
     *
     * @param context 上下文
     * @return 包含屏幕宽高的 Size 对象
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getRealScreenSize(Context context) {
        // Uses the default display's real size, which includes areas such as the system bars; a
        // null manager yields 0 x 0.
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 118));
        if (windowManager != null) {
            Point outPoint = new Point();
            windowManager.getDefaultDisplay().getRealSize(outPoint);
            return new Size(outPoint.x, outPoint.y);
        }
        return new Size(0, 0);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f); // 四舍五入
    }

    public static void addTextLines(String text, View view) {

        if (view == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)  && text.contains(TextDecoder.decode(new byte[]{}, 204))) {
            text = text.replace(TextDecoder.decode(new byte[]{}, 23), TextDecoder.decode(new byte[]{}, 43));
        }

        String tag = null;
        String err = null;
        // Text without the marker is logged and then added whole as one line view.
        if (!text.contains(StringDecoder.decode(new byte[]{122}, 78))) {
            tag = StringDecoder.decode(new byte[]{}, 181);
            err = TextDecoder.decode(new byte[]{}, 159);
        } else {
            // Each piece becomes its own JustifiedTextView. The fallback below runs only when
            // split returns an empty array, which String.split does when the text holds nothing
            // but separator matches.
            String[] lines = text.split(StringDecoder.decode(new byte[]{}, 197));
            if (lines != null && lines.length > 0) {
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];
                    appendLine(line, view);
                }
                return;
            }
            tag = StringDecoder.decode(new byte[]{}, 2);
            err = StringDecoder.decode(new byte[]{}, 24);
        }

        Logger2.debugTraced(tag, err);
        appendLine(text, view);
    }

    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        // Extra line spacing is 10 dp in pixels with a multiplier of 1, and the size is 16 in
        // scaled pixels. The top margin of 4 is in raw pixels, not dp.
        textView.setLineSpacing(dpToPx(context, 10.0f), 1.0f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public static void addText(String text, View view)
    {

        if (view == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)  && text.contains(TextDecoder.decode(new byte[]{}, 149))) {
            text = text.replace(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 97));
        }

        // Without the marker the text goes into a single plain TextView. With it, addTextLines
        // repeats the replacement and adds justified views line by line.
        if (!text.contains(StringDecoder.decode(new byte[]{}, 226))) {
           appendTextView(text, view);
        }
        else {
            addTextLines(text, view);
        }
    }


    private static void appendTextView(String line, View view) {

        // Views other than LinearLayout are ignored, so nothing is added.
        if (view instanceof LinearLayout) {
            LinearLayout parentLayout = (LinearLayout) view;
            TextView textView = createTextView(parentLayout.getContext());
            textView.setText(line);
            parentLayout.addView(textView);
        }
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {

        int screenWidth = -1;
        int screenHeight = -1;
        // Android R and later read the current window metrics, and Lollipop through Q read the
        // real display size. Below Lollipop both values stay -1 and the result is 0 x 0, as it
        // also is when a helper finds no WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size outSize = getCurrentWindowSize(context);
            screenWidth = outSize.getWidth();
            screenHeight = outSize.getHeight();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 老版本SDK
        }
        else {
            Size outSize = getRealScreenSize(context);
            screenWidth = outSize.getWidth();
            screenHeight = outSize.getHeight();
        }

        if (screenWidth != -1 && screenHeight != -1) {
            return new Pair<>(screenWidth,screenHeight);
        }

        return new Pair<>(0,0);
    }


    private static void appendLine(String line, View view) {

        if (view instanceof LinearLayout) {
            LinearLayout parentLayout = (LinearLayout) view;
            JustifiedTextView textView = createLineTextView(parentLayout.getContext());
            textView.setText(line);
            parentLayout.addView(textView);
        }
    }

    private static JustifiedTextView createLineTextView(Context context) {
        // Same styling as createTextView but builds a JustifiedTextView, used for each line that
        // addTextLines adds.
        JustifiedTextView textView = new JustifiedTextView(context);
        textView.setLineSpacing(dpToPx(context, 10.0f), 1.0f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

}
