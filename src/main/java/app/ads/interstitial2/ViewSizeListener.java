/*
 * Records the real width of the container that an express ad was placed in, once, after its first
 * layout pass. The pixel width is converted to dp, written into the loader's configWidth, and also
 * saved with SheetBinding.putInt. The container's size is then logged in both pixels and dp.
 */
package app.ads.interstitial2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.d.wa.StringDecoder;

import ad.bridge.AdManager2;
import app.toast.DensityUtil;
import app.util.Logger2;
import app.util.SheetBinding;
import app.text.codec.core.impl.Filer;

public class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once per registration; otherwise every later layout
        // pass would rewrite the stored width.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // outer.outer.outer reaches the NativeExpressLoader through ContainerRegisterListener and
        // AdLoadListener.
        NativeExpressLoader.setConfigWidth(outer.outer.outer,
                DensityUtil.pxToDp(AdManager2.getInstance().currentActivity(), container.getWidth()));
        int chWidth = NativeExpressLoader.getConfigWidth(outer.outer.outer);
        SheetBinding.putInt(StringDecoder.decode(new byte[]{}, 7),
                Filer.decode(new byte[]{}, 177), chWidth);
        String wStr = outer.view.getHeight() + Filer.decode(new byte[]{}, 98) + container.getWidth()
                + Filer.decode(new byte[]{}, 244) + container.getHeight();
        Logger2.debug(Filer.decode(new byte[]{}, 10), wStr);

        // The second log repeats the size in dp, calling pxToDp with the current activity for each
        // dimension.
        wStr = StringDecoder.decode(new byte[]{}, 186) + DensityUtil.pxToDp(AdManager2.getInstance().currentActivity(), container.getWidth())
                + StringDecoder.decode(new byte[]{}, 202)
                + DensityUtil.pxToDp(AdManager2.getInstance().currentActivity(), container.getHeight());
        Logger2.debug(Filer.decode(new byte[]{}, 193), wStr);
    }

    public final ContainerRegisterListener outer;

    public final ViewGroup container;

    public ViewSizeListener(ContainerRegisterListener outer, ViewGroup container) {
        this.outer = outer;
        this.container = container;
    }
}
