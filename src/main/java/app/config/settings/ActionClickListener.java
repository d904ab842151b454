/*
 * Handles a tap on the action button of the forced-update dialog built by UpdateRunnable. The
 * settings value from getMaxSize picks the route. A value of 1 opens this app's market page, 2
 * opens the host string as a URI, and 0 goes straight to UpdatePopup.startForcedUpdate. Any other
 * value does nothing. When the market page or URI does not open, the tap falls back to
 * startForcedUpdate and passes along the dialog views.
 */
package app.config.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.data.text.StringDecoder;
import com.market.MarketLauncher;

import app.core.sdk.common.util.Logger2;
import app.util.PrefsHelper;
import app.lib.security.text.crypt.StringDecrypter;

public class ActionClickListener implements View.OnClickListener {
    public final UpdateRunnable outer;
    public final TextView actionView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final int updateType;

    public ActionClickListener(UpdateRunnable outer, TextView actionView, TextView titleView, ProgressBar progressBar, int updateType) {
        this.outer = outer;
        this.actionView = actionView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.updateType = updateType;
    }

    @Override
    public void onClick(android.view.View view) {

        String host = this.outer.settings.getHost();
        // The host doubles as the key for a stored value, and an empty string comes back when
        // nothing was saved for it.
        String filePath = PrefsHelper.getString(StringDecoder.decode(new byte[0], 148), host, "");
        if (this.outer.settings.getMaxSize() != 0) {
            if (this.outer.settings.getMaxSize() != 1) {
                if (this.outer.settings.getMaxSize() != 2) {
                    return;
                }

                Logger2.debugMessage(StringDecrypter.decrypt2(new byte[0], 27), 
                                     StringDecoder.decode(new byte[0], 65));
                
                if (MarketLauncher.openUri(this.outer.settings.getHost())) {
                    return;
                }
            } else {
                Logger2.debugMessage(StringDecrypter.decrypt2(new byte[0], 221), 
                                     StringDecrypter.decrypt2(new byte[0], 214));
                
                String packageName = this.outer.activity.getPackageName();
                // MarketLauncher is initialized with the activity before openMarketPage is called,
                // in the same order DownloadClickListener uses.
                MarketLauncher.init(this.outer.activity);
                
                if (MarketLauncher.openMarketPage(packageName)) {
                    return;
                }
            }
        }

        // Nothing else handled the update, so start it from the app
        this.outer.popup.startForcedUpdate(this.outer.activity, filePath, this.outer.settings, this.actionView, this.titleView, this.progressBar, this.updateType);
    }
}
