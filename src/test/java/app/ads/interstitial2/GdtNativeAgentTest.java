package app.ads.interstitial2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.soltezo.RemoteImageView;
import com.textenc.runtime.StringDecoder;
import sdk.adapter.nativead.DrawableIds;
import sdk.adapter.nativead.ViewIds;
import sdk.common.text.crypt.impl.StringCrypt;

@RunWith(RobolectricTestRunner.class)
public class GdtNativeAgentTest {
    @Test
    public void gdtNativeImageAdLoadsRendersIntoTheImageAdLayoutAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        List<String> events = new ArrayList<>();
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { }
            public void onNativeAdLoaded(AdRequest r) { events.add("native"); }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { events.add("click"); }
        });
        AdRequest request = AdManager2.getInstance().getAdByKey(
                "{\"id\":9155,\"key\":\"k\",\"source\":\"gdt\",\"type\":\"native\",\"placement\":\"89155\"}");
        String image = "android.resource://com.shjdha.android/" + DrawableIds.placeholderImage;
        NativeUnifiedADData data = new NativeUnifiedADData("89155") {
            @Override public String getImgUrl() { return image; }
        };
        Map<String, Object> extend = new HashMap<>();
        extend.put(StringDecoder.decode(new byte[]{}, 99), image);
        extend.put(StringDecoder.decode(new byte[]{}, 77), 1);
        data.getExtraInfo().put(StringCrypt.decrypt2(new byte[]{}, 143), extend);

        new NativeAdListener(new NativeAdBinder(), request).onADLoaded(List.of(data));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        NativeAd ad = (NativeAd) AdManager2.getInstance().getAdInfo(request);
        View rendered = ad.getContentView();
        FrameLayout frame = rendered.findViewById(ViewIds.frameContainerView);
        assertEquals(image, ((RemoteImageView) frame.getChildAt(0)).imageUrl);
        assertEquals(image, ((RemoteImageView) rendered.findViewById(ViewIds.imageView)).imageUrl);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(rendered);
        ad.bindViews(new AdViewBinder.Builder(container).build(), new ArrayList<>(), new FrameLayout.LayoutParams(-1, -1));
        rendered.performClick();
        assertEquals(List.of("native", "click"), events);
    }
}
