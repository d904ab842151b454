/*
 * Builds a popup native ad view and places it on screen from values held in adTracker. initAdView
 * builds the root layout by ad type, binds the close and touch listeners and adds the root to this
 * view. hasAd then reads the size, margins, weighted position and category, and sets layout
 * params. In its default branch it also registers a global-layout listener that turns percentage
 * positions into pixel margins once the view's real size is known. initAdView must run first,
 * because hasAd, setImageViewParams and setMediaViewParams all use the fields it assigns.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.sdk.internal.launch.SdkManager;
import sdk.ads.common.app.remote.RemoteConfig;
import app.messaging.tracking.AdManager;
import app.messaging.tracking.cache.AdCache;
import app.toast.DensityUtil;
import app.messaging.DipUtil;
import app.util.Logger2;
import app.util.DeviceInfo;
import app.util.IntPair;
import sdk.ads.core.config.AdHelper;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import ad.box.util.ViewHelper;
import sdk.security.text.codec.impl.TextDecoder;

/**
 * Popup ad View
 * 弹出广告
 *
 */
public class PopupAdView extends NativeAdView {

    private static final String configKey = StringDecoder.decode(new byte[]{},25);
    /**
     * Root of the popup content. It is either a plain white FrameLayout built in code or the
     * inflated layout, and initAdView adds it as this view's child.
     */
    private ViewGroup rootView;
    /**
     * This and the other image views below are assigned only when initAdView inflates the layout.
     * They stay null in the white-frame branch.
     */
    private ImageView closeButton;
    private ImageView miCloseButton;
    private ImageView extraButton;
    private ImageView closeTopView;
    private ImageView adTouchView;
    private RelativeLayout contentLayout;
    private RatioFrameLayout mediaView;
    /**
     * Set from adTracker.getAdType() in initAdView. hasAd's default branch overwrites it with a
     * decoded value, and onClick compares against whatever value it ends up holding.
     */
    private String adType;
    /**
     * Becomes true once hasAd shows the small close button, its touch overlay and the extra
     * button.
     */
    private boolean closeVisible = false;

    private AdHelper adHelper;

    /**
     * Only passes the context and ad to NativeAdView; the views and adType stay unset until
     * initAdView runs.
     */
    public PopupAdView(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }


    /**
     * 绑定关闭事件
     */
    private void bindClickListeners() {

        // Each view is null-checked because the white-frame branch of initAdView never assigns
        // these buttons. Both this button and closeTopView route to closeAd.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        if (closeTopView != null) {
            closeTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // Returning true consumes every touch inside the overlay's bounds, so touches never reach
        // the views beneath it. The handler itself only logs.
        if (adTouchView != null){
            adTouchView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.debugTraced(TextDecoder.decode(new byte[]{},214), TextDecoder.decode(new byte[]{},192));
                    return true;
                }
            });
        }
        // Logs, then closes the ad the same way the other close buttons do.
        if (miCloseButton != null) {
                miCloseButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},158), StringDecoder.decode(new byte[]{},104));
                        closeAd();
                    }
                });
        }

        // 消耗掉不响应的点击事件
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Makes the small close button a square sizeDp on each side, converting dp to pixels with the
     * application context. Callers pass 10 to 20 from hasAd or 20 from onClick, so the margin
     * branch runs only for exactly 10. miCloseButton must be non-null, which holds only for the
     * inflated layout.
     */
    private void setMiCloseSize(float sizeDp){
        if (sizeDp<=10){
            // 尺寸较小时调整关闭按钮的边距
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(miCloseButton.getLayoutParams());
            // setMargins takes raw pixels, so these 22-pixel margins are not scaled by screen
            // density. The copied params replace the old ones before the size is written.
            param.setMargins(22, 22, 0, 0);
            miCloseButton.setLayoutParams(param);
        }
        // The width and height are written straight into the current params object, and
        // requestLayout makes the change take effect.
        miCloseButton.getLayoutParams().width = DensityUtil.dpToPx(SdkManager.getInstance().getApplication(), sizeDp);
        miCloseButton.getLayoutParams().height = DensityUtil.dpToPx(SdkManager.getInstance().getApplication(), sizeDp);
        miCloseButton.requestLayout();
    }

    /**
     * 关闭广告
     */
    @Override
    public void closeAd() {
        // Only delegates to NativeAdView.closeAd; every close listener ends up here.
        super.closeAd();
    }

    /**
     * 按权重从配置中选出一个位置
     *
     * @param configJson json配置
     * @return position xy
     */
    public Pair<Integer, Integer> parseWeightedPair(String configJson) {
        // Reads two parallel JSON arrays, one of coordinate objects and one of integer weights,
        // and picks one entry. (-1, -1) means no position. It is also returned after any
        // exception, because the catch only logs.
        int x = -1;
        int y = -1;
        try {
            Logger2.debugTraced(TextDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10},120), TextDecoder.decode(new byte[]{},68) + configJson);
            JSONObject jsonObject = new JSONObject(configJson);
            Logger2.debugTraced(StringDecoder.decode(new byte[]{},103), StringDecoder.decode(new byte[]{},78) + jsonObject);
            JSONArray xyJsonArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{},248));
            JSONArray weightJsonArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{},229));
            // Lengths that differ throw here and fall through to the catch, so the result stays
            // (-1, -1). A missing array makes optJSONArray return null, and the length() call then
            // throws into the same catch.
            if (weightJsonArray.length()!=xyJsonArray.length()){
                throw new Exception(TextDecoder.decode(new byte[]{55, 51, 76, 103, 67, 54, 77, 97, 55, 80, 57, 82, 50, 48, 57, 85, 43, 122, 47, 97, 112, 76, 71, 87, 48, 81, 53, 103, 107, 116, 105, 87, 85, 49, 117, 119, 75, 67, 85, 75, 10},93));
            }

            if (xyJsonArray.length() == 0) {
                x = -1;
                y = -1;
            } else if (xyJsonArray.length() == 1) {
                // With a single entry no random draw happens, and its weight is ignored.
                JSONObject item = xyJsonArray.getJSONObject(0);
                // optInt falls back to -1, so a missing coordinate key leaves only that axis
                // unset.
                x = item.optInt(StringDecoder.decode(new byte[]{},144), -1);
                y = item.optInt(TextDecoder.decode(new byte[]{},147), -1);
            } else {
                // Random.nextInt needs a positive bound, so a weight total of zero or less throws
                // IllegalArgumentException and the result is (-1, -1).
                int allWeight = 0;
                for (int x1 = 0; x1 < weightJsonArray.length(); x1++) {
                    allWeight += weightJsonArray.getInt(x1);
                }
                Random random = new Random();
                // val is uniform in the range from 0 to allWeight - 1.
                int val = random.nextInt(allWeight);
                Logger2.debugTraced(StringDecoder.decode(new byte[]{},126), TextDecoder.decode(new byte[]{},0) + allWeight);
                Logger2.debugTraced(StringDecoder.decode(new byte[]{},153), TextDecoder.decode(new byte[]{48, 50, 55, 47, 70, 53, 89, 108, 51, 117, 57, 65, 121, 109, 82, 72, 54, 84, 98, 107, 85, 43, 108, 82, 10},131) + val);
                // Walks the running total until val falls below it, so each entry wins with
                // probability weight / total. For weights [1, 3], the total is 4: val 0 picks
                // index 0 and val 1 to 3 picks index 1.
                int weight = 0;
                for (int x2 = 0; x2 < weightJsonArray.length(); x2++) {
                    weight += weightJsonArray.getInt(x2);
                    if (val < weight) {
                        JSONObject item = xyJsonArray.getJSONObject(x2);
                        x = item.optInt(TextDecoder.decode(new byte[]{},159), -1);
                        y = item.optInt(TextDecoder.decode(new byte[]{},142), -1);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},102), StringDecoder.decode(new byte[]{},35) + x);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10},112), TextDecoder.decode(new byte[]{},30) + y);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{87, 68, 108, 80, 75, 49, 85, 79, 82, 90, 118, 97, 50, 74, 108, 87, 100, 49, 104, 78, 10},211), StringDecoder.decode(new byte[]{101, -12, 75, -94, 18, -127, 117, 75, -37, 80, -39, -60, 104, -97, 112, 0, 61, 11, -119, -42, 62},212) + x2);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10},216), StringDecoder.decode(new byte[]{},58) + weightJsonArray.getInt(x2));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger2.debugWithCause(TextDecoder.decode(new byte[]{},107), StringDecoder.decode(new byte[]{},158) + e.getMessage(), e);
        }
        return new Pair<>(x, y);
    }

    /**
     * 按配置设置广告的大小与位置，成功返回 true
     */
    @Override
    public boolean hasAd() {
        // Returns true after applying layout params, or false when anything inside the try block
        // throws. The parseInt calls before the try are outside it, so a non-numeric size or
        // margin value throws out of hasAd instead of returning false.
        setEnabled(false);
        setClickable(false);
        IntPair screenSize = DeviceInfo.getScreenSize(SdkManager.getInstance().getCurrentActivity());
        int width = Integer.parseInt(adTracker.getString(TextDecoder.decode(new byte[]{},58)));
        int height = Integer.parseInt(adTracker.getString(TextDecoder.decode(new byte[]{},83)));
        final int winWidth = screenSize.getFirst();
        final int winHeight = screenSize.getSecond();

        // A zero in either dimension replaces both values. Portrait takes the full screen width
        // with wrap height, and landscape takes wrap width with the full screen height.
        if (width == 0 || height == 0) {
            if(!app.toast.AdViewHelper.isLandscape(SdkManager.getInstance().getContext())){
                width = winWidth;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
                height = winHeight;
            }
        }
        // cx and cy are percentages of the screen and are used later by the layout listener.
        // Either one can be -1, meaning unset.
        Pair<Integer, Integer> pairXY = parseWeightedPair(adTracker.getString(StringDecoder.decode(new byte[]{},75)));
        final int cx = pairXY.first;
        final int cy = pairXY.second;
        // Converts a percentage to pixels: with winWidth 1080 this is 10.8 px per percent, so x 50
        // maps to 540 px.
        final float widthScale = winWidth / 100.0f;
        final float heightScale = winHeight / 100.0f;
        // margin_op becomes the left margin and margin_px the top margin. Both also serve as
        // fallback margins in the layout listener.
        final int margin_op = Integer.parseInt(adTracker.getString(TextDecoder.decode(new byte[]{},236)));
        final int margin_px = Integer.parseInt(adTracker.getString(TextDecoder.decode(new byte[]{},88)));
        FrameLayout.LayoutParams layoutParams;
        // Providers other than the two decoded names get full-width params; those two get
        // wrap-content in both dimensions.
        if( (!adTracker.getProvider().equalsIgnoreCase(StringDecoder.decode(new byte[]{},111)) && !adTracker.getProvider()
                .equalsIgnoreCase(TextDecoder.decode(new byte[]{},201))) ) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //debug
        Logger2.debugMessage(StringDecoder.decode(new byte[]{},232), StringDecoder.decode(new byte[]{},235) + adTracker.getSlotId());
        Logger2.debugMessage(StringDecoder.decode(new byte[]{},103), TextDecoder.decode(new byte[]{},53) + winWidth);
        Logger2.debugMessage(StringDecoder.decode(new byte[]{},210), TextDecoder.decode(new byte[]{},117) + winHeight);
        Logger2.debugMessage(TextDecoder.decode(new byte[]{},174), StringDecoder.decode(new byte[]{},204) + width);
        Logger2.debugMessage(TextDecoder.decode(new byte[]{},183), StringDecoder.decode(new byte[]{},35) + height);
        Logger2.debugMessage(TextDecoder.decode(new byte[]{},133), StringDecoder.decode(new byte[]{},169) + cx);
        Logger2.debugMessage(StringDecoder.decode(new byte[]{},98), StringDecoder.decode(new byte[]{},164) + cy);

        try {
            // A missing category becomes an empty string, and the rest is lowercased before the
            // equality checks below.
            final String category = TextUtils.isEmpty(adTracker.getCategory()) ? "" : adTracker.getCategory().toLowerCase();
            // If adType is null, this call throws NullPointerException, which the catch turns into
            // a false result.
            if (adType.equals(StringDecoder.decode(new byte[]{},232))) {
                // This 10 dp padding is applied only by the category block further down.
                int margin = DensityUtil.dpToPx(getContext(), 10.0F);
                Logger2.debugMessage(TextDecoder.decode(new byte[]{},30), StringDecoder.decode(new byte[]{},152) + adTracker.getProvider());
                // The same provider split as above: other providers get a background colour and
                // full height, while these two are wrapped and centered.
                if ( (!adTracker.getProvider().equalsIgnoreCase(TextDecoder.decode(new byte[]{},67)) && !adTracker.getProvider()
                        .equalsIgnoreCase(TextDecoder.decode(new byte[]{},106))) ) {
                    this.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},135)));
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//全屏填充
                }else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                }
                if (TextUtils.equals(category, StringDecoder.decode(new byte[]{},222))) {
                    // Makes the content area a square with each side equal to the screen width.
                    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                    params.height = params.width = screenSize.getFirst();
                    contentLayout.setLayoutParams(params);
                }
                //横屏下的显示比例处理，暂定 3:4
                String adImageType = adTracker.getLayoutStyle();
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so this block applies only
                // in landscape.
                int configuration = SdkManager.getInstance().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(category, TextDecoder.decode(new byte[]{},18))
                        && adImageType.contains(StringDecoder.decode(new byte[]{},14)) && configuration == 2) {
                    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                    // The width is three quarters of the screen width and the height three
                    // quarters of that, using integer division. A 1920 px screen gives 1440 x
                    // 1080.
                    params.height = (params.width = screenSize.getFirst() * 3 / 4) * 3 / 4;
                    contentLayout.setLayoutParams(params);
                }
                if (TextUtils.equals(category, TextDecoder.decode(new byte[]{},149))
                        || TextUtils.equals(category, StringDecoder.decode(new byte[]{},228))
                        || TextUtils.equals(category, StringDecoder.decode(new byte[]{},231))) {
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.opo);
                    // Close style 0 from RemoteConfig shows the top close view. Any other value
                    // shows the yhm view and closeButton instead.
                    if (RemoteConfig.getInstance().getCloseStyle() == 0) {
                        closeTopView.setVisibility(VISIBLE);
                    } else {
                        rootView.findViewById(R.id.yhm).setVisibility(VISIBLE);
                        closeButton.setVisibility(VISIBLE);
                    }
                }
                if (TextUtils.equals(category, StringDecoder.decode(new byte[]{},222))) {
                    // A close size of zero or less leaves the small close button, overlay and
                    // extra button untouched.
                    int closeSize = adTracker.getInt(StringDecoder.decode(new byte[]{},242));
                    Logger2.debugTraced(StringDecoder.decode(new byte[]{},200), TextDecoder.decode(new byte[]{},21) + closeSize);
                    if (closeSize > 0) {
                        closeVisible = true;
                        adTouchView.setVisibility(VISIBLE);
                        extraButton.setVisibility(VISIBLE);
                        miCloseButton.setVisibility(VISIBLE);
                        // 关闭按钮大小限制在 10 到 20 之间
                        if (closeSize >= 20) {
                            closeSize = 20;
                        } else if (closeSize < 10) {
                            closeSize = 10;
                        }
                        setMiCloseSize(closeSize);
                    }
                }
            } else if (adType.equals(StringDecoder.decode(new byte[]{},79))) {
                // Replaces the params built above with new ones: full width, a fixed 200 px height
                // and centered.
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                // Overwrites adType, so the check in onClick sees this decoded value rather than
                // the tracker's type.
                adType = TextDecoder.decode(new byte[]{},32);
                // For the matching category, and a provider without the decoded substring, a width
                // below 240 dp is raised to a 240 dp square.
                if (!adTracker.getProvider().contains(StringDecoder.decode(new byte[]{},0))
                        && TextUtils.equals(category, StringDecoder.decode(new byte[]{},198))
                        && width < DensityUtil.dpToPx(SdkManager.getInstance().getContext(), 240.0F)) {
                    width = DensityUtil.dpToPx(SdkManager.getInstance().getContext(), 240.0F);
                    height = width;
                }

                // When a cache exists and does not match this provider and type, the view becomes
                // a square a third of the screen width wide. A 1080 px screen gives 360 px.
                if (adTracker.getProvider().contains(StringDecoder.decode(new byte[]{},248))) {
                    AdCache adCache = AdManager.adCache;
                    if (adCache != null && !adCache.matches(adTracker.getProvider(), adTracker.getAdType(), true, true, false)) {
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},193), TextDecoder.decode(new byte[]{},136));
                        width = screenSize.getFirst() / 3;
                        height = width;
                    }
                }
                // A dimension still zero after the adjustments above becomes WRAP_CONTENT.
                if (height == 0) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (width == 0) {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                layoutParams.width = width;
                layoutParams.height = height;
                // A zero margin is treated as unset, and the params keep their default margin.
                if (margin_op != 0) {
                    layoutParams.leftMargin = margin_op;
                }
                if (margin_px != 0) {
                    layoutParams.topMargin = margin_px;
                }
                if (TextUtils.equals(category, StringDecoder.decode(new byte[]{},207))) {
                    // The cast depends on rootView having been added with FrameLayout params,
                    // which initAdView does. The root's height and the popup's height both become
                    // 90 percent of the width.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    layoutParams.height = params.height = (int) (width * 0.9);
                    rootView.setLayoutParams(params);
                }
                // Writes the final size and margins back to adTracker as strings, so later reads
                // see the values actually applied.
                adTracker.putString(TextDecoder.decode(new byte[]{},68), "" + width);
                adTracker.putString(TextDecoder.decode(new byte[]{},249), "" + height);
                adTracker.putString(StringDecoder.decode(new byte[]{},38), "" + margin_op);
                adTracker.putString(StringDecoder.decode(new byte[]{},192), "" + margin_px);

                if (TextUtils.equals(category, TextDecoder.decode(new byte[]{},36))
                        || TextUtils.equals(category, StringDecoder.decode(new byte[]{},175))){
                    int margin = DensityUtil.dpToPx(getContext(), 5.0F);
                    contentLayout.setPadding(margin, margin, margin, margin);
                    contentLayout.setBackgroundResource(R.drawable.opo);
                    closeTopView.setVisibility(VISIBLE);
                }
                //设置content的宽度
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                // Both branches fill the width. Landscape additionally sets a 1.0 ratio and
                // orientation 0 on the RatioFrameLayout.
                if (app.toast.AdViewHelper.isLandscape(SdkManager.getInstance().getActivity()) ){
                    params.width = -1;
                    mediaView.setRatio(1.0F);
                    mediaView.setScreenOrientation(0);
                }else {
                    params.width = -1;
                }
                mediaView.setLayoutParams(params);

                // 布局尺寸变化后按比例重新计算位置
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    int top_margin_px;
                    int left_margin_px;
                    // Starting at 0 means the first pass with a nonzero size always goes on to
                    // compute margins.
                    int last_view_h = 0;//上次布局时的高度
                    int last_view_w = 0;//上次布局时的宽度

                    @Override
                    public void onGlobalLayout() {
                        if (last_view_h == PopupAdView.this.getHeight() && last_view_w == PopupAdView.this.getWidth()){
                            return;
                        }
                        int y = cy;
                        int x = cx;
                        last_view_h = PopupAdView.this.getHeight();
                        last_view_w = PopupAdView.this.getWidth();
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},146), StringDecoder.decode(new byte[]{},60) + adTracker.getProvider() + this);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},45), TextDecoder.decode(new byte[]{},91) + winWidth);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},102), TextDecoder.decode(new byte[]{},59) + winHeight);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},33), StringDecoder.decode(new byte[]{},98) + x);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},75), StringDecoder.decode(new byte[]{},1) + y);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},98), StringDecoder.decode(new byte[]{},173) + last_view_w);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},95), TextDecoder.decode(new byte[]{},118) + last_view_h);
                        // No position was configured or parsed, so known providers get fixed
                        // percentage points. The first provider in portrait, for example, centers
                        // the view at 50 percent width and 20 percent height.
                        if (y == -1 && x == -1) {
                            if (StringDecoder.decode(new byte[]{},8).equals(adTracker.getProvider())) {
                                y = winHeight > winWidth ? 20 : 50;
                                x = winHeight > winWidth ? 50 : 20;
                                // Subtracting half the view size puts the view's center on the
                                // chosen point. With winHeight 2000, y 20 and a 300 px view, the
                                // top margin is 400 - 150 = 250.
                                top_margin_px = (int) (y * heightScale);
                                top_margin_px -= last_view_h / 2;
                                left_margin_px = (int) (x * widthScale);
                                left_margin_px -= last_view_w / 2;
                            } else if ( StringDecoder.decode(new byte[]{},140).equals(adTracker.getProvider()) ) {
                                y = winHeight > winWidth ? 80 : 50;
                                x = winHeight > winWidth ? 50 : 80;
                                top_margin_px = (int) (y * heightScale);
                                top_margin_px -= last_view_h / 2;
                                left_margin_px = (int) (x * widthScale);
                                left_margin_px -= last_view_w / 2;
                            } else if (adTracker.getProvider().equals(StringDecoder.decode(new byte[]{},16))) {
                                y = 50;
                                x = 50;
                                top_margin_px = (int) (y * heightScale);
                                top_margin_px -= last_view_h / 2;
                                left_margin_px = (int) (x * widthScale);
                                left_margin_px -= last_view_w / 2;
                            } else {
                                // Other providers use the raw margins from the configuration
                                // instead of a percentage point.
                                top_margin_px = margin_px;
                                left_margin_px = margin_op;
                            }
                        } else {
                            // 纵向比例按 100 - y 计算
                            y = y == -1 ? 50 : 100 - y;
                            top_margin_px = (int) (y * heightScale);
                            top_margin_px -= last_view_h / 2;
                            x = x == -1 ? 50 : x;
                            left_margin_px = (int) (x * widthScale);
                            left_margin_px -= last_view_w / 2;
                        }
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        // Margins are applied only to FrameLayout params, which the
                        // setLayoutParams call at the end of hasAd provides.
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams fpl = (FrameLayout.LayoutParams) layoutParams;
                            fpl.topMargin = top_margin_px;
                            fpl.leftMargin = left_margin_px;
                        }
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},40), StringDecoder.decode(new byte[]{},165) + x);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},85), TextDecoder.decode(new byte[]{},81) + y);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},170), TextDecoder.decode(new byte[]{},204) + left_margin_px);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},245), StringDecoder.decode(new byte[]{},213) + top_margin_px);
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{},85), TextDecoder.decode(new byte[]{},70) + layoutParams.width);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},186), TextDecoder.decode(new byte[]{},97) + layoutParams.height);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},135), StringDecoder.decode(new byte[]{},37) + last_view_w);
                        Logger2.debugTraced(TextDecoder.decode(new byte[]{},118), TextDecoder.decode(new byte[]{},15) + last_view_h);
                        // Setting the params triggers another layout pass. The size check at the
                        // top returns early on that pass, which stops the listener from looping.
                        PopupAdView.this.setLayoutParams(layoutParams);
                    }
                });
            }

            // Applies the chosen params. The layout listener, where one was added, runs only after
            // a layout pass and then adjusts the margins.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            // Any exception logs an event and returns false, leaving whatever params and
            // visibility were already applied.
            adTracker.logEvent(StringDecoder.decode(new byte[]{},82),
                    TextDecoder.decode(new byte[]{},46), "", "");
            Logger2.debugWithCause(StringDecoder.decode(new byte[]{},32), StringDecoder.decode(new byte[]{},149) + adTracker.getSlotId() + TextDecoder.decode(new byte[]{},51), e);
            return false;
        }
    }

    @Override
    public void onClick() {
        // The base click handling runs first. Then, for the matching category and adType, the
        // small close button grows to the 20 dp maximum. Putting the decoded constant on the left
        // keeps a null adType from throwing.
        super.onClick();
        final String category = TextUtils.isEmpty(adTracker.getCategory()) ? "" : adTracker.getCategory().toLowerCase();
        if (TextUtils.equals(category, TextDecoder.decode(new byte[]{},4))
                && TextDecoder.decode(new byte[]{},252).equals(adType)){
            Logger2.debugTraced(StringDecoder.decode(new byte[]{},52), TextDecoder.decode(new byte[]{},157));
            setMiCloseSize(20.0F);
        }
    }

    @Override
    public String getAdType() {
        // Reads from the tracker rather than the adType field, so the overwrite in hasAd does not
        // change this result.
        return adTracker.getAdType();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Wraps the bitmap in a FIT_CENTER ImageView that spans mediaView's width, keeps its own
        // height and is centered.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        image.setImageBitmap(bitmap);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaView.addView(image, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The media view keeps its own size, is centered in mediaView, and is then passed to
        // ViewHelper.measureOnLayout.
        mediaView.addView(view, params);
        ViewHelper.measureOnLayout(view);
    }

    @Override
    public void initAdView() {
        FrameLayout.LayoutParams layoutParams;
        // Stores the tracker's type in adType as part of the test. The matching type gets a white
        // frame holding only mediaView, so contentLayout and every button stay null.
        if (TextUtils.equals((adType = adTracker.getAdType()), TextDecoder.decode(new byte[]{},156))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaView = new RatioFrameLayout(getContext());
            rootView.addView(mediaView);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Inflates with a null parent; the root gets its params when addView attaches it at
            // the end of this method.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.vc4, null);

            contentLayout = (RelativeLayout) rootView.findViewById(R.id.mkp);
            mediaView = (RatioFrameLayout) rootView.findViewById(R.id.crf);
            closeButton = (ImageView) rootView.findViewById(R.id.n6h);
            closeTopView = (ImageView) rootView.findViewById(R.id.hw7);
            adTouchView = (ImageView)rootView.findViewById(R.id.hs4);
            extraButton = (ImageView)rootView.findViewById(R.id.qlm);
            miCloseButton = (ImageView)rootView.findViewById(R.id.nhy);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The call-to-action id is R.id.crf, the same id that mediaView has in the inflated
        // layout.
        viewBinder = new AdViewBinder.Builder(rootView)
                .setCallToActionId(R.id.crf);

        bindClickListeners();
        childViews.add(contentLayout);
        childViews.add(mediaView);

        // The root is centered inside this popup view.
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }
}
