package ad.kuaishou.agent;

import android.app.Application;

import com.adapter.kuaishou.KuaishouAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import ad.bridge.AdRequest;
import app.util.Logger2;

/** Starts the Kuaishou SDK with the app id the engine sends; the agents load ads only once it has started. */
public class AdCallback implements KsInitCallback {
    public static boolean initialized;

    public static void init(Application application, String appId) {
        KsAdSDK.init(application, new SdkConfig.Builder().appId(appId).setInitCallback(new AdCallback()).build());
    }

    /** The SDK scene of a placement: Kuaishou position ids are numbers. */
    static KsScene scene(String posId) {
        try {
            return new KsScene.Builder(Long.parseLong(posId)).build();
        } catch (NumberFormatException e) {
            return new KsScene.Builder(0).build();
        }
    }

    static KsScene scene(AdRequest request) {
        return scene(request.getPlacementId());
    }

    @Override
    public void onSuccess() {
        initialized = true;
    }

    @Override
    public void onFail(int code, String msg) {
        Logger2.debug(KuaishouAdapter.TAG, code + " " + msg);
    }
}
