/*
 * A deprecated FrameLayout that holds an AdViewBinder, an optional inner root view and a close
 * listener. Background colour goes to the root view when one is set and to the container itself
 * otherwise.
 */
package ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

@Deprecated
public class AdContainer extends FrameLayout{

    private AdViewBinder viewBinder;
    public AdContainer(@NonNull Context context) {
        super(context,null);
    }

    private CloseListener closeListener;
    private View rootView;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public AdViewBinder getViewBinder() {
        return viewBinder;
    }

    public void setRootViewBg(@ColorInt int color) {
       (rootView != null ? rootView : this).setBackgroundColor(color);
    }

    @Deprecated
    public void setClickCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void renderView(NativeAd nativeAd, int w, int h) {

    }
    public void closeAd(){

    }
    public interface CloseListener{
        void onClose();
    }
}
