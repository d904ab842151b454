/*
 * Shows a message from the launching intent in a window anchored to the top of the screen. Touches
 * outside the window pass through to what lies beneath it, and the window closes on an outside
 * touch or a click on its close view. The layout depends on the orientation value from BannerView.
 * Orientation 0, which as a requested orientation means landscape, gets full width and smaller
 * left-aligned text. Any other value pushes the window down by the status bar height. Each
 * creation also stores a boolean flag through PrefsHelper.
 */
package com.app.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shjdha.android.R;
import com.util.text.StringDecoder;

import app.config.xml.BannerView;
import app.toast.DensityUtil;
import sdk.core.platform.common.util.LogUtil;
import app.util.PrefsHelper;
import sdk.text.codec.base.impl.StringCipher;

public class PopupActivity extends Activity {
    public String message;
    public TextView messageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        int orientation = BannerView.getInstance().getOrientation();
        // A fixed orientation is not applied on API 26-27 when targeting 28 or higher.
        if (getApplicationInfo().targetSdkVersion >= 28 && currentApiVersion >=
                android.os.Build.VERSION_CODES.O && currentApiVersion < android.os.Build.VERSION_CODES.P) {
            LogUtil.warn(StringCipher.decrypt(new byte[]{},56), StringCipher.decrypt(new byte[]{},173));
        } else {
            PopupActivity.this.setRequestedOrientation(orientation);
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH makes those touches also arrive here as ACTION_OUTSIDE, which
        // onTouchEvent uses to close the popup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        Window window = getWindow();
        View view = window.getDecorView();
        // The decor view's padding is cleared so that content starts at the window edge.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP;
        wl.horizontalMargin = 0;
        int y = 0;
        if (orientation == 0) {
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.verticalMargin = 0;
        } else {
            // When the orientation is not landscape, the window is offset down by the status bar
            // height so the popup is not drawn under the status bar.
            y = getStatusBarHeight();
        }
        wl.y = y;
        window.setAttributes(wl);
        super.onCreate(savedInstanceState);
        PopupActivity.this.setContentView(R.layout.k6);
        PopupActivity.this.findViewById(R.id.ou8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupActivity.this.finish();
            }
        });

        // If the extra is missing, message is null, and setText then shows empty text.
        message = PopupActivity.this.getIntent().getStringExtra(StringCipher.decrypt(new byte[]{},71));
        messageView = (TextView) PopupActivity.this.findViewById(R.id.fzs);
        if (orientation == 0) {
            LogUtil.info(StringDecoder.decode(new byte[]{},191), StringCipher.decrypt(new byte[]{},76));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10sp.
            messageView.setTextSize(2, 10);
            messageView.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Side margins of 10dp and a top margin of 2dp are converted to pixels for the current
            // screen density.
            mlp.leftMargin = DensityUtil.dpToPx(this, 10);
            mlp.rightMargin = DensityUtil.dpToPx(this, 10);
            mlp.topMargin = DensityUtil.dpToPx(this, 2);
            messageView.setLayoutParams(mlp);
        }
        messageView.setText(message);
        // Writes true under a decoded key every time the popup is created.
        PrefsHelper.setBoolean(StringCipher.decrypt(new byte[]{},88), StringDecoder.decode(new byte[]{},212), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // An outside touch closes the popup and is consumed; every other action falls through
            // to the default handling.
            case MotionEvent.ACTION_OUTSIDE:
                finish();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Looks up the platform dimension by name and returns 0 if no identifier is found. It falls
     * back to 30dp in pixels only when the lookup throws.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{},241), StringCipher.decrypt(new byte[]{},40), StringCipher.decrypt(new byte[]{},57));
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            statusBarHeight = DensityUtil.dpToPx(this, 30);
        }
        return statusBarHeight;
    }
}
