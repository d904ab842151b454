/*
 * A deprecated FrameLayout banner whose public surface takes an AdRequest with an ActivityHost
 * through showAd, a NativeAd through renderView, and a caller-registered CloseListener.
 */
package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;

@Deprecated
public class AdBannerView extends FrameLayout {
    public void showAd(AdRequest adRequest,ActivityHost host){

    }

    public void closeAd(){

    }

    @Deprecated
    public void setClickCloseListener(CloseListener closeListener) {
        // Replaces any listener set before; passing null clears it.
        this.closeListener = closeListener;
    }

    private CloseListener closeListener;

    @Deprecated
    public void renderView(NativeAd adInfo2, boolean showCloseBtn, boolean autoClose) {

    }

    @Deprecated
    public AdBannerView(@NonNull Context context) {
        // Forwards a null NativeAd, so both constructors reach the same super(context) call.
        this(context,null);
    }

    public AdBannerView(@NonNull Context context, NativeAd nativeAd) {
        super(context);
    }

    public interface CloseListener{
        void onClose();
    }
}
