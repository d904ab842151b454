/*
 * Builds and shows the update dialog once update info is available, or schedules a retry two
 * seconds later when not immediate. The update info type decides the path. Type 0 only sets the
 * banner flag, and a resource found by name in the app's package hands off to showCustomDialog.
 * Type 1 builds a forced dialog wired to ActionClickListener and ExitClickListener, while type 2
 * builds an optional one wired to DownloadClickListener and CancelClickListener. Each listener
 * keeps a reference to this runnable to reach its popup, activity and settings. Dismissing a shown
 * dialog sets the banner flag.
 */
package app.config.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.data.text.StringDecoder;
import com.adsdk.bridge.StatsReporter;
import com.shjdha.android.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.config.xml.BannerView;
import app.messaging.DipUtil;
import app.util.HandlerUtils;
import app.util.PrefsHelper;
import app.lib.security.text.crypt.StringDecrypter;

public class UpdateRunnable implements Runnable {
    public final UpdatePopup popup;
    /**
     * When false, run only posts a RetryRunnable instead of building anything.
     */
    public final boolean immediate;
    public final Activity activity;
    /**
     * Supplies the host key, the visibility flag and the enabled state that the dialog and its
     * listeners read and set.
     */
    public final Settings2 settings;

    public UpdateRunnable(UpdatePopup popup, boolean immediate, Activity activity, Settings2 settings) {
        this.popup = popup;
        this.immediate = immediate;
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void run() {
        if (this.immediate) {
            // Without update info or a type, run ends silently and nothing is retried.
            if (UpdatePopup.getUpdateInfo(this.popup) != null) {
                if (UpdatePopup.getUpdateInfo(this.popup).getType() != null) {
                    // The type string must be a plain integer, because Integer.parseInt throws
                    // NumberFormatException for input such as "1a".
                    int updateType = Integer.parseInt(
                            UpdatePopup.getUpdateInfo(this.popup).getType());

                    // Type 0 shows no dialog and only sets the banner view's has-banner flag,
                    // which is what the dismiss listener does later for the other types.
                    if (updateType == 0) {
                        BannerView.getInstance().setHasBanner(true);
                        return;
                    }

                    Resources resources = this.activity.getResources();
                    String packageName = this.activity.getPackageName();

                    String resourceName = StringDecoder.decode(new byte[0], 68);
                    String resourceType = StringDecoder.decode(new byte[0], 175);

                    // getIdentifier returns 0 when no resource of that name and type exists in the
                    // package, so only a positive id counts as found.
                    int internalId = resources.getIdentifier(resourceName, resourceType, packageName);

                    // A resource supplied by the app replaces the built-in dialog
                    if (internalId > 0) {
                        UpdatePopup.showCustomDialog(this.popup, this.activity, internalId, this.settings, updateType);
                        return;
                    }

                    LinearLayout layout = (LinearLayout) LayoutInflater
                            .from(this.activity)
                            .inflate(R.layout.update_dialog, null);

                    ImageView iconView = (ImageView) layout.findViewById(R.id.update_icon);
                    TextView titleView = (TextView) layout.findViewById(R.id.update_title);
                    TextView descView = (TextView) layout.findViewById(R.id.update_description);
                    TextView solutionView = (TextView) layout.findViewById(R.id.update_action);
                    TextView retryView = (TextView) layout.findViewById(R.id.update_cancel);
                    ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.update_progress);

                    // The dialog is not cancelable, so it stays up until a button listener
                    // dismisses it or the activity ends.
                    Dialog dialog = new Dialog(this.activity, R.style.UpdateDialog);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);

                    int dialogWidthDp = 300;
                    // The width starts at 300 dp converted to pixels and is cut to 90% of the
                    // screen width when it would not fit. For example, 788 px on a 600 px screen
                    // becomes 600 * 9 / 10 = 540. If the window is null, the converted dp width is
                    // kept.
                    int maxWidth = DipUtil.dpToPx(this.activity, (float) dialogWidthDp);

                    if (dialog.getWindow() != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        Display display = dialog.getWindow()
                                .getWindowManager()
                                .getDefaultDisplay();

                        display.getMetrics(metrics);

                        int width = metrics.widthPixels;

                        if (maxWidth > width) {
                            maxWidth = (width * 9) / 10;
                        }
                    }

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(maxWidth, -2);

                    layoutParams.gravity = Gravity.CENTER;

                    dialog.setContentView(layout, layoutParams);

                    Drawable appIcon = this.activity.getPackageManager()
                            .getApplicationIcon(this.activity.getApplicationInfo());

                    iconView.setImageDrawable(appIcon);

                    String title = StringDecrypter.decrypt2(new byte[0], 134);
                    titleView.setText(title);

                    MovementMethod scroller = ScrollingMovementMethod.getInstance();
                    // A scrolling movement method lets a long description scroll inside the text
                    // view.
                    descView.setMovementMethod(scroller);

                    String description = UpdatePopup.getUpdateInfo(this.popup).getDescription();
                    descView.setText(description);

                    if (updateType == 1) {
                        String host = this.settings.getHost();
                        byte[] key = new byte[0];

                        String filePath = PrefsHelper.getString(
                                StringDecoder.decode(key, 164),
                                host,
                                "");

                        // A stored path counts only if it is non-empty and the file exists. In
                        // that case the action button shows a ready label and carries the path as
                        // its tag, the bar shows 100, and the settings are marked enabled.
                        // Otherwise the settings are marked disabled and the label depends on the
                        // visibility flag.
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            this.settings.setEnabled(true);

                            solutionView.setText(
                                    StringDecoder.decode(key, 203));

                            solutionView.setTag(filePath);
                            progressBar.setProgress(100);

                        } else {
                            String label;
                            if (this.settings.isVisible()) {
                                this.settings.setEnabled(false);
                                label = StringDecrypter.decrypt2(key, 192);

                            } else {
                                this.settings.setEnabled(false);
                                key = new byte[0];
                                label = StringDecoder.decode(key, 58);
                            }

                            solutionView.setText(label);
                        }

                        // For a forced update, the action button goes through ActionClickListener,
                        // and the other button quits the app through ExitClickListener rather than
                        // just closing the dialog.
                        solutionView.setOnClickListener(
                                new ActionClickListener(this, solutionView, titleView, progressBar, updateType));

                        String cancelText = StringDecrypter.decrypt2(new byte[0], 176);
                        retryView.setText(cancelText);

                        retryView.setOnClickListener(new ExitClickListener(this, updateType));

                    } else if (updateType == 2) {
                        String host = this.settings.getHost();
                        String key2 = StringDecrypter.decrypt2(new byte[0], 180);

                        String filePath = PrefsHelper.getString(key2, host, "");

                        // This is the same readiness check as type 1, run against the value stored
                        // under this branch's own key.
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            progressBar.setProgress(100);

                            solutionView.setText(
                                    StringDecrypter.decrypt2(new byte[0], 207));

                            this.settings.setEnabled(true);
                            solutionView.setTag(filePath);

                        } else {
                            if (this.settings.isVisible()) {
                                byte[] empty = new byte[0];
                                solutionView.setText(
                                        StringDecoder.decode(empty, 213));

                                this.settings.setEnabled(false);
                            } else {
                                solutionView.setText(
                                        StringDecrypter.decrypt2(new byte[0], 250));

                                this.settings.setEnabled(false);
                            }
                        }

                        // For an optional update, both listeners get the dialog so they can
                        // dismiss it, and the second button only dismisses instead of exiting.
                        solutionView.setOnClickListener(
                                new DownloadClickListener(this, dialog, solutionView, progressBar, updateType));

                        String cancelText = StringDecrypter.decrypt2(new byte[0], 206);
                        retryView.setText(cancelText);

                        retryView.setOnClickListener(new CancelClickListener(this, updateType, dialog));
                    } else {
                        // Any other type returns after the layout is built but before anything is
                        // reported or shown.
                        return;
                    }

                    Map<String, Object> analytics = new HashMap<>();

                    Integer updateTypeValue = updateType;
                    analytics.put(StringDecrypter.decrypt2(new byte[0], 236), updateTypeValue);

                    String event = StringDecrypter.decrypt2(new byte[0], 179);
                    // The shown event is reported before the dialog appears, and only for types 1
                    // and 2.
                    StatsReporter.reportEvent(event, analytics);

                    dialog.show();

                    DialogInterface.OnDismissListener dismissListener =
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    BannerView.getInstance().setHasBanner(true);
                                }
                            };

                    // The listener is attached after show and fires on every later dismissal,
                    // including those done by CancelClickListener and DownloadClickListener.
                    dialog.setOnDismissListener(dismissListener);
                }
            }

        } else {
            // Try again after a short delay
            HandlerUtils.postDelayed2(new RetryRunnable(this), 2000L);
        }
    }
}
