package ad.bridge;

import android.app.Activity;
import android.view.View;

/** Where an ad is shown: the activity, and the sink for the views the ad network hands over. */
public interface ActivityHost {
    Activity getActivity();

    void onViewEvent(View adView, String data);
}
