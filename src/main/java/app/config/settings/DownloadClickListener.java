/*
 * Handles the action button of the optional-update dialog. It dismisses the dialog first, then
 * routes by the settings value from getMaxSize. A value of 1 tries this app's market page, 2 tries
 * the host as a URI, 0 goes directly to UpdatePopup.startOptionalUpdate, and any other value stops
 * there. If the market page or URI does not open, it falls back to startOptionalUpdate with the
 * stored source value and the status and progress views.
 */
package app.config.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.data.text.StringDecoder;
import com.market.MarketLauncher;

import app.core.sdk.common.util.Logger2;
import app.util.PrefsHelper;
import app.lib.security.text.crypt.StringDecrypter;

public class DownloadClickListener implements View.OnClickListener {
    public final UpdateRunnable outer;
    public final Dialog dialog;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final int updateType;

    public DownloadClickListener(UpdateRunnable outer, Dialog dialog, TextView statusView, ProgressBar progressBar, int updateType) {
        this.outer = outer;
        this.dialog = dialog;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.updateType = updateType;
    }

    @Override
    public void onClick(android.view.View view) {
        // Dismissing before routing means the dialog is gone even on the branch that returns
        // without doing anything else.
        this.dialog.dismiss();

        String host = outer.settings.getHost();
        // The source is looked up under the host, and an empty string is passed on when nothing is
        // stored.
        String source = PrefsHelper.getString(StringDecrypter.decrypt2(new byte[0], 73), host, "");

        byte[] key;
        if (outer.settings.getMaxSize() != 0) {
            if (outer.settings.getMaxSize() != 1) {
                if (outer.settings.getMaxSize() != 2) {
                    return;
                }

                key = new byte[0];
                String debugMsg = StringDecoder.decode(key, 156);
                Logger2.debugMessage(StringDecrypter.decrypt2(new byte[0], 16), debugMsg);

                if (MarketLauncher.openUri(outer.settings.getHost())) {
                    return;
                }
            } else {
                key = new byte[0];
                String tag = StringDecoder.decode(key, 205);
                Logger2.debugMessage(tag, StringDecrypter.decrypt2(new byte[0], 70));

                MarketLauncher.init(outer.activity);
                if (MarketLauncher.openMarketPage(outer.activity.getPackageName())) {
                    return;
                }
            }
        }

        // Nothing else handled the update, so start it from the app
        outer.popup.startOptionalUpdate(outer.activity, source, outer.settings, this.statusView, this.progressBar, this.updateType);
    }
}
