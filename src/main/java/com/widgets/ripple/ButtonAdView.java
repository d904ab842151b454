/*
 * Holds one centred white-text label that fills the frame, drawn over a rounded GradientDrawable
 * whose fill setButtonColor sets. setRipplesColor puts a ripple in the foreground and uses that
 * same drawable as the ripple's mask, so the ripple keeps the rounded shape.
 */
package com.widgets.ripple;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** An ad's call-to-action button: a rounded coloured label, with a ripple of its own colour when pressed. */
public class ButtonAdView extends FrameLayout {
    private final TextView buttonView;
    private final GradientDrawable background = new GradientDrawable();

    public ButtonAdView(Context context) {
        this(context, null);
    }

    public ButtonAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(0xffffffff);
        // An 8dp radius: at density 2.0 this is 16 px.
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        buttonView.setBackground(background);
        addView(buttonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Callers set the label text and size on the returned view.
     */
    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        background.setColor(color);
    }

    public void setRipplesColor(int color) {
        // Each call replaces the previous foreground ripple; the content layer is null, so only
        // the ripple itself is drawn over the label.
        setForeground(new android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(color), null, background));
    }
}
