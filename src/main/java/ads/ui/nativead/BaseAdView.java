/*
 * Abstract FrameLayout base for native ad views that handles showing, clicking and closing for its
 * subclasses. The constructor keeps the ad data and, when that data carries a request, stores the
 * request as the tracker and calls initAdView. showAd checks that a tracker exists and that the
 * view has no parent before handing off to displayAd. onClick schedules a slot reset on the
 * dispatch proxy, and closeAd tears the view down, reports the close through the tracker and
 * releases the ad data. closeAd(1) clears the tracker, the listener and the ad data, so any later
 * call finds them null.
 */
package ads.ui.nativead;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.StringDecoder;

import app.toast.AdViewHelper;
import app.util.HandlerUtils;
import app.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ad.bridge.NativeDispatchProxy;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import strings.codec.BytesDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdView extends FrameLayout implements AdOverlay {

    public List<AdRequest> trackingEvents;
    public Bitmap backgroundBitmap;

    public AdViewBinder.Builder viewBinder;
    public List<View> childViews = new ArrayList<>();

    public boolean  loaded;
    public NativeAd adData;
    public CloseListener closeListener;
    /**
     * Request taken from adData in the constructor; it stays null when adData or its request is
     * null, which makes showAd return early and closeAd skip reporting.
     */
    public AdRequest adTracker;
    /**
     * Cancelled and cleared at the start of every closeAd, whatever the action.
     */
    public Animator exitAnimator;
    public List<NativeAd> adDataList;

    public BaseAdView(@NonNull Context context, NativeAd adData) {
        this(context, null, adData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd adData) {
        this(context, attrs, 0, adData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd adData) {
        super(context, attrs, defStyleAttr);
        this.adData = adData;
        // initAdView runs only when a request is present, and it runs from this constructor before
        // any subclass field initializers or constructor body; adData is stored even without a
        // request.
        if (adData != null && adData.getAdRequest() != null) {
            this.adData = adData;
            this.adTracker = adData.getAdRequest();
            initAdView();
        }
    }

    public abstract boolean hasAd();

    public abstract void loadAd(ActivityHost activityHost, String slotId);

    /**
     * 初始化广告视图
     */
    public abstract void initAdView();

    public abstract void displayAd(ActivityHost hostContext);

    @Override
    public void closeAd() {
        // The no-argument close is the full close: the listener, reporting and release all run.
        closeAd(1);
    }

    /**
     * Tears down the view; with action 1 it also notifies the close listener,
     * reports the close and releases the ad data.
     */
    public void closeAd(int action) {
        // Each stage sits in its own try, so a failure in one still lets the later stages run.
        try {
            if (exitAnimator != null) {
                exitAnimator.cancel();
                exitAnimator = null;
            }
        } catch (Exception e) {
            Logger2.debugWithCause(BytesDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 191), e);
        }
        try {
            removeAllViews();
            AdViewHelper.detachView(this);
            childViews.clear();
        } catch (Exception e) {
            Logger2.debugWithCause(StringDecoder.decode(new byte[]{}, 203), BytesDecoder.decode(new byte[]{}, 19), e);
        }
        // Only drops the reference; the bitmap is not recycled here.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap = null;
        }
        // Any other action only cancels the animator, detaches views and drops the bitmap, and
        // leaves the listener, tracker and ad data in place.
        if (action == 1) {
            try {
                if (closeListener != null) {
                    closeListener.onClose();
                }


                if (adTracker != null) {
                    // A slot of -1 (0xFFFFFFFF) skips notifyClosed and instead reports three
                    // values read from the tracker as PRIMARY, SECONDARY and TERTIARY, each with
                    // the tracker's extras; finish() follows in both cases.
                    if (adTracker.getSlot() != 0xFFFFFFFF) {
                        adTracker.notifyClosed();
                    } else {
                        String primaryValue = adTracker.getValue(BytesDecoder.decode(new byte[]{}, 91));
                        AdRequest.report(primaryValue, AdRequest.Kind.PRIMARY, adTracker.getExtras());
                        String secondaryValue = adTracker.getValue(BytesDecoder.decode(new byte[] {}, 19));
                        AdRequest.report(secondaryValue, AdRequest.Kind.SECONDARY, adTracker.getExtras());
                        String tertiaryValue = adTracker.getValue(StringDecoder.decode(new byte[]{}, 39));
                        AdRequest.report(tertiaryValue, AdRequest.Kind.TERTIARY, adTracker.getExtras());


                    }
                    adTracker.finish();
                }
            } catch (Exception e) {
                Logger2.debugWithCause(BytesDecoder.decode(new byte[]{}, 230), BytesDecoder.decode(new byte[]{}, 24), e);
            }
            // Release comes after the listener and tracker calls, so onClose still sees adData
            // set.
            try {
                if (adData != null) {
                    adData.release();
                    adData = null;
                }
                closeListener = null;
                viewBinder =null;
                adTracker = null;
            } catch (Exception e) {
                Logger2.debugWithCause(BytesDecoder.decode(new byte[]{}, 70), BytesDecoder.decode(new byte[]{}, 139), e);
            }
        }

    }

    public abstract String getAdType();

    public abstract void registerView(AdViewBinder viewBinder);

    public abstract void setAdResources(ActivityHost hostContext);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    /**
     * Click event handling
     */
    @Override
    public void onClick() {
        // The reset runs 500 ms later and reads adTracker only then; if closeAd(1) ran in between,
        // the field is null and no slot is reset.
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adTracker != null) {
                        NativeDispatchProxy.getInstance().resetSlot(adTracker.getSlot());
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 145),
                            BytesDecoder.decode(new byte[]{}, 130) + e);
                }
            }
        }, 500);


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void showAd(ActivityHost hostContext) {
        // A view built without a request cannot be shown, so the call only logs and returns.
        if (adTracker == null) {
            Logger2.debugMessage(BytesDecoder.decode(new byte[]{}, 131), BytesDecoder.decode(new byte[]{}, 109));
            return;
        }
        // 已经被添加到父布局中

        if (getParent() != null) {
            // The view is not added a second time; the tracker gets an error report instead.
            Logger2.debugMessage(BytesDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 153) + this);

            adTracker.reportError(StringDecoder.decode(new byte[]{}, 139), BytesDecoder.decode(new byte[]{}, 246), "", "");
            return;
        }
        displayAd(hostContext);
    }
}
