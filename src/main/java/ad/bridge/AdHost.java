/*
 * Extends ActivityHost, re-declaring its inherited view-event and activity methods and adding a
 * parent ViewGroup accessor.
 */
package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdHost extends ActivityHost {
    @Override
    void onViewEvent(View adView, String data);
    @Override
    Activity getActivity();
    ViewGroup getParent();

}
