/*
 * Finds where a marked TextView sits vertically on screen. getTitleOffset starts at the activity's
 * content view, and findDescribedTextView walks the view tree depth first for a TextView whose
 * content description equals a decoded string. getScreenY then reads that view's screen Y. A null
 * or finishing activity, a non-group root, or no match each end in -1.
 */
package com.kwad.components.ad.reward.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codec.strings.StringDecoder;

public final class TopTextLocator {

    /**
     * 返回带指定ContentDescription的TextView在屏幕上的Y坐标，找不到时返回-1
     */
    public static int getTitleOffset(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // Only the content area is searched, so views elsewhere in the decor view are never
            // considered.
            final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (rootView instanceof ViewGroup) {
                final TextView textView = findDescribedTextView((ViewGroup) rootView);
                if (textView != null) {
                    return getScreenY(textView);
                }
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getScreenY(final TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] location = new int[2];
        // location[1] is the Y of the view's top edge in screen coordinates, so any status bar or
        // window offset is already included in the result.
        textView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 根据ContentDescription属性递归查找TextView
     */
    private static TextView findDescribedTextView(final ViewGroup container) {
        if (container == null) {
            return null;
        }
        int childCount = container.getChildCount();

        // Children are visited in index order, and each ViewGroup is searched fully before its
        // next sibling. The first match in this pre-order walk wins, and a subtree without a match
        // does not stop the loop.
        for (int i = 0; i < childCount; i++) {
            final View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                final TextView describedTextView = findDescribedTextView((ViewGroup) child);
                if (describedTextView != null) {
                    return describedTextView;
                }
            } else if (child instanceof TextView) {
                final TextView textView = (TextView) child;
                if (isDescribedTextView(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static boolean isDescribedTextView(TextView textView) {
        if (textView != null) {
            final CharSequence contentDescription = textView.getContentDescription();
            // String.equals matches only a String with the same characters. A null description, or
            // a styled CharSequence such as a SpannableString, never matches, even with the same
            // text.
            if (StringDecoder.decrypt(new byte[]{
            }, 163).equals(contentDescription)) {
                return true;
            }
        }
        return false;
    }
}
