/*
 * Builds and sizes a native ad card inside a base NativeAdView. initAdView picks one of seven
 * layout resources from the tracker's layout type, inflates it, fills the title, description,
 * button and optional app-info rows, and hides the close button. hasAd reads the views that
 * initAdView found and turns numeric tracker parameters and the screen size into the card's width,
 * height and margins. It then rescales buttons and text per layout type, installs the resulting
 * FrameLayout params and writes the final geometry back to the tracker. loadAd shows the close
 * button at once, after a delay, or never, while setImageViewParams and setMediaViewParams layer a
 * background, an overlay and the creative into mediaLayout, and closeAd recycles the bitmap held
 * in adBitmap.
 */
package ad.nativeview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;
import app.weighted.WeightedPicker;
import app.core.sdk.host.context.AdHost;
import image.loader.ImageLoader2;
import app.toast.AdViewHelper;
import app.toast.DensityUtil;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.Logger2;
import adsdk.crypto.text.codec.strings.StringCipher;
import com.bumptech.glide.Glide;
import adsdk.resources.images.video.VideoRes;

/**
 * 原生广告视图，根据布局类型选择不同的布局并调整尺寸与位置。
 */
public class NativeAdView3 extends NativeAdView {
    private static final String TAG = StringCipher.decrypt(new byte[]{}, 178);
    /**
     * Bitmap this view owns and recycles in closeAd. It is set either to a copy made in
     * setImageViewParams or to an image loaded asynchronously in addBackgroundView.
     */
    private Bitmap adBitmap;
    private ViewGroup rootView;
    private RatioFrameLayout mediaLayout;
    private ImageView closeButton;
    private ImageView logoImage;
    private TextView downloadButton;
    private TextView descriptionText;
    private TextView titleText;
    private TextView appNameText;
    private TextView subtitleText;
    private TextView privacyLinkText;
    private TextView policyText;
    private TextView permissionText;
    private TextView actionText;
    private LinearLayout bottomBar;
    private int maxWidth;
    private int maxHeight;
    /**
     * Layout resource chosen by chooseLayout from layoutType and inflated by initAdView.
     */
    private int layoutResId;
    /**
     * Tracker layout type, clamped to 0..6 by chooseLayout; hasAd switches on it to rescale views.
     */
    private int layoutType;
    /**
     * Card geometry computed in hasAd from tracker parameters: width, left margin, a value
     * installed as the top margin, and containerHeight, which starts equal to adWidth. Layout
     * types 1 and 3 override some of these before they are written back to the tracker.
     */
    private int adWidth, adHeight, leftMargin, containerHeight;
    /**
     * Window size in pixels, read in initAdView; hasAd uses screenWidth to recenter a shrunk card,
     * and layout type 1 copies both values into the card size.
     */
    private int screenWidth, screenHeight;
    private boolean isFullScreen;
    private ActivityHost adData2;
    private boolean isReady;

    @Override
    public String getAdType() {
        // loadAd compares an extras entry against this same value to decide whether the close
        // button stays hidden.
        return StringDecoder.decode(new byte[]{}, 112);
    }

    public NativeAdView3(@NonNull Context context, @NonNull NativeAd adInfo) {
        super(context, adInfo);
    }


    /**
     * Wires the root, the close button and the call-to-action. It is called at the end of
     * initAdView, after closeButton and downloadButton have been looked up.
     */
    private void bindClickListeners() {
        //点击屏蔽
        this.setOnClickListener(
                new OnClickListener() {
                    // The empty handler still makes the root clickable, so taps on blank parts of
                    // the card are consumed here instead of reaching views underneath.
                    @Override
                    public void onClick(View v) {

                    }
                }
        );

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's closeAd override, so the ad bitmap is recycled after
                // the base close logic runs.
                closeAd();
            }
        });

        // 按钮交互
        if (downloadButton != null)
            setDownloadListener(downloadButton);
    }

    /**
     * Fills the optional app-information row from adData. Any exception, such as a view id missing
     * from the chosen layout, is caught and logged, so initAdView carries on.
     */
    private void bindViews() {
        try {
            String appName = adData.getAppName();
            if (!TextUtils.isEmpty(appName))
            {
                // 如果没有 AppName，则没有以下的全部元素
                RelativeLayout adLabel = rootView.findViewById(R.id.qsn);
                appNameText =  rootView.findViewById(R.id.vgj);
                subtitleText =  rootView.findViewById(R.id.lhh);
                privacyLinkText =  rootView.findViewById(R.id.nly);
                policyText =  rootView.findViewById(R.id.db_);
                permissionText =  rootView.findViewById(R.id.hzd);
                actionText =  rootView.findViewById(R.id.szj);
                // Only this branch shows the label container; when the app name is empty, the
                // container is left as the layout declares it.
                adLabel.setVisibility(View.VISIBLE);

                String developer = adData.getDeveloperName();
                // The app description is what fills the privacy-link text view.
                String privacyLabel = adData.getAppDescription();;

                appNameText.setText(appName);
                subtitleText.setText(developer);
                privacyLinkText.setText(privacyLabel);
                Logger2.debugMessage(StringCipher.decrypt(new byte[]{}, 9)
                        , StringCipher.decrypt(new byte[]{}, 161) + appName
                                + StringCipher.decrypt(new byte[]{}, 117) + developer
                                + StringDecoder.decode(new byte[]{}, 175)
                                + privacyLabel);

                policyText.setText(StringDecoder.decode(new byte[]{}, 251));
                // Each of the three text links forwards its own ClickEventKeys value to
                // adData.handleClick, together with the tapped view.
                policyText.setOnClickListener(view -> onPolicyClick(view));

                permissionText.setText(StringDecoder.decode(new byte[]{}, 75));
                permissionText.setOnClickListener(view -> onPermissionClick(view));

                actionText.setText(StringCipher.decrypt(new byte[]{}, 220));
                actionText.setOnClickListener(view -> onDetailClick(view));

            }else{
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 237));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 246) + e);
        }
    }

    private void onPolicyClick(View view) {
        adData.handleClick(AdInfo2.ClickEvents.ClickEventKeys.PRIVACY, view);
    }

    private void onPermissionClick(View view) {
        adData.handleClick(AdInfo2.ClickEvents.ClickEventKeys.PERMISSION, view);
    }


    private void onDetailClick(View view) {
        adData.handleClick(AdInfo2.ClickEvents.ClickEventKeys.ACTION, view);
    }


    @Override
    public void closeAd() {
        Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 208), StringCipher.decrypt(new byte[]{}, 245) + adTracker.getAdId());
        super.closeAd();
        //回收bitmap 释放内存
        if (adBitmap != null && !adBitmap.isRecycled()) {
            // The isRecycled check plus nulling the field mean a second closeAd call skips the
            // recycle.
            adBitmap.recycle();
            adBitmap = null;
        }
    }


    /**
     * Computes the card's size and margins from tracker parameters and the current screen. It
     * returns false when any step throws, such as a missing numeric parameter or a null view, or
     * when the height check rejects the configuration. It dereferences views and layoutType set by
     * initAdView, so it depends on initAdView having run.
     */
    @Override
    public boolean hasAd() {
        boolean adType_pass = true;
        int realWidth, realHeight;
        try {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 93) + adTracker.getAdId());

            // The first and second values of this pair serve below as the screen width and height
            // for the percentage positioning and the fallback sizes.
            IntPair size = DeviceInfo.getScreenSize(AdManager2.getInstance().currentActivity());
            int properWidth = size.getFirst();
            int defaultHeight = size.getSecond();
            // 此处直接定义为真实宽高
            realWidth = Integer.parseInt(adTracker.getParam(StringCipher.decrypt(new byte[]{}, 164)));
            realHeight = Integer.parseInt(adTracker.getParam(StringCipher.decrypt(new byte[]{}, 110)));
            boolean fullScreen;
            // If either value is zero, orientation decides: landscape takes the screen width with
            // wrap-content height, portrait takes wrap-content width with the screen height.
            if (realWidth != 0 && realHeight!= 0){  // 外部传入一个长和宽
                fullScreen = false;
            }else {
                boolean isFourTo=AdViewHelper.isLandscape(AdHost.getHost().getContext());
                fullScreen = isFourTo;
                if (fullScreen){
                    realWidth = properWidth;
                    realHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    realWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    realHeight = defaultHeight;
                }
            }

            // Picks one weighted position entry from the parameter string. The pair holds
            // percentages of screen width and height, with -1 meaning unset, and the casts assume
            // Integer elements.
            Pair pos = WeightedPicker.pickWeighted(adTracker.getParam(StringDecoder.decode(new byte[]{}, 71)));
            int positionWidth = (Integer) pos.first;
            int positionHeight = (Integer) pos.second;
            // One percent of the screen in pixels; for example, a width of 1080 gives 10.8 per
            // percent.
            float percentOfWidth = properWidth / (float) 100;
            float percentOfHeight = defaultHeight / (float) 100;
            int convertRatio = Integer.parseInt(adTracker.getParam(StringCipher.decrypt(new byte[]{}, 60)));
            int repairDistance = Integer.parseInt(adTracker.getParam(StringCipher.decrypt(new byte[]{}, 232)));
            // These three fields come straight from the tracker and are adjusted below.
            adWidth = Integer.parseInt(adTracker.getParam(StringDecoder.decode(new byte[]{}, 114)));
            leftMargin = Integer.parseInt(adTracker.getParam(StringDecoder.decode(new byte[]{}, 210)));
            adHeight = Integer.parseInt(adTracker.getParam(StringDecoder.decode(new byte[]{}, 88)));

            Logger2.debug(StringCipher.decrypt(new byte[]{}, 149), StringCipher.decrypt(new byte[]{}, 123) + adTracker.getAdId());
            Logger2.debug(StringDecoder.decode(new byte[]{}, 119), StringCipher.decrypt(new byte[]{}, 75) + properWidth);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 121) + defaultHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 202) + realWidth);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 223) + realHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 140), StringCipher.decrypt(new byte[]{}, 146) + positionWidth);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 122), StringCipher.decrypt(new byte[]{}, 45) + positionHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 244) + this.screenWidth);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 111), StringCipher.decrypt(new byte[]{}, 173) + this.screenHeight);

            // When adHeight plus adWidth exceeds the screen height, adWidth shrinks to fit and the
            // card is recentered horizontally. Example: screen 1080x1920, adHeight 1000, adWidth
            // 1000; the sum 2000 > 1920, so adWidth = 920 and leftMargin = (1080 - 920) / 2 = 80.
            if (adHeight + adWidth > defaultHeight) {
                adWidth = defaultHeight - adHeight;  // 重新配置广告宽
                leftMargin = (screenWidth - adWidth) / 2;
            } else if (adHeight > defaultHeight) {
                // Reports an error to the tracker, clears loaded and returns false without
                // installing any layout params.
                adTracker.reportError(StringDecoder.decode(new byte[]{}, 136),
                        StringCipher.decrypt(new byte[]{}, 60),
                        "", "");
                loaded = false;
                return false;
            }

            // The card starts square, with its height equal to its width, e.g. 920x920 in the
            // example above.
            containerHeight = adWidth;
            Logger2.debug(StringDecoder.decode(new byte[]{}, 185), StringCipher.decrypt(new byte[]{}, 110) + adHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 172) + leftMargin);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 21), StringCipher.decrypt(new byte[]{}, 199) + adWidth);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 7), StringCipher.decrypt(new byte[]{}, 209) + containerHeight);

            FrameLayout.LayoutParams lp = null;
            // A zero width, and so a zero height, means no explicit size. A square fallback is
            // used instead: the screen width when fullScreen was chosen, otherwise the screen
            // height. The position is then computed after layout from the picked percentages.
            if (adWidth != 0 && containerHeight!= 0) {
                lp = new FrameLayout.LayoutParams(
                        adWidth,
                        containerHeight);
            } else {
                if (fullScreen)
                    lp = new FrameLayout.LayoutParams(
                            properWidth,
                            properWidth);
                else
                    lp = new FrameLayout.LayoutParams(
                            defaultHeight,
                            defaultHeight);
                // 尺寸变化后按百分比位置重新定位
                ViewTreeObserver vto = getViewTreeObserver();
                // The listener stays registered and recomputes margins only when the view's width
                // or height differs from the previous pass.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Size seen on the previous pass; starting at 0 makes the first non-empty
                    // layout run the computation.
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int top, left;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            int finalPositionHeight = positionHeight;
                            int finalPositionWidth = positionWidth;
                            lastHeight = NativeAdView3.this.getHeight();
                            lastWidth = NativeAdView3.this.getWidth();
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 66) + adTracker.getPosition() + this);
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 155) + properWidth);
                            Logger2.debugTraced(StringCipher.decrypt(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 15) + defaultHeight);
                            Logger2.debugTraced(StringCipher.decrypt(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 186) + finalPositionWidth);
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 202), StringCipher.decrypt(new byte[]{}, 112) + finalPositionHeight);
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 177), StringCipher.decrypt(new byte[]{}, 57) + this.lastWidth);
                            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 121), StringCipher.decrypt(new byte[]{}, 237) + this.lastHeight);

                            // 默认广告展示位置
                            if (finalPositionHeight == -1 && finalPositionWidth == -1) {

                                // When both percentages are unset, the tracker position string
                                // selects one of two presets. These sit at 20% or 80% along the
                                // longer screen axis and are centered on the other axis. Any other
                                // position leaves top and left at their previous values, initially
                                // 0.
                                if (StringCipher.decrypt(new byte[]{}, 121).equals(adTracker.getPosition())) {
                                    int topPercent, leftPercent;
                                    if (defaultHeight > properWidth) {
                                        topPercent = 20;
                                        leftPercent = 50;
                                    } else {
                                        topPercent = 50;
                                        leftPercent = 20;
                                    }

                                    // The card's center lands on the target point because half its
                                    // measured size is subtracted. Example: screen height 1920,
                                    // topPercent 20, view height 400 gives top = 19.2 * 20 - 200 =
                                    // 184.
                                    this.top = (int) (percentOfHeight * (topPercent))
                                            - lastHeight / 2;
                                    this.left = (int) (percentOfWidth * (leftPercent))
                                            - lastWidth / 2;
                                } else if (StringCipher.decrypt(new byte[]{}, 92).equals(adTracker.getPosition())) {
                                    int topPercent, leftPercent;
                                    if (defaultHeight > properWidth) {
                                        topPercent = 80;
                                        leftPercent = 50;
                                    } else {
                                        topPercent = 50;
                                        leftPercent = 80;
                                    }
                                    this.top = (int) (percentOfHeight * (topPercent))
                                            - lastHeight / 2;
                                    this.left = (int) (percentOfWidth * (leftPercent))
                                            - lastWidth / 2;
                                }
                            } else {
                                // The height percentage counts from the bottom (100 - value),
                                // while the width percentage counts from the left, and a single -1
                                // falls back to 50. Example: 1080x1920 screen, position (50, 30),
                                // view 600x400: top = 19.2 * 70 - 200 = 1144 and left = 10.8 * 50
                                // - 300 = 240.
                                this.top = (int) (percentOfHeight * (100 - (positionHeight == -1 ? 50 : positionHeight)))
                                        - lastHeight / 2;
                                this.left = (int) (percentOfWidth * (positionWidth == -1
                                        ? 50 : positionWidth))
                                        - lastWidth / 2;
                            }

                            // Only FrameLayout params receive the margins; params of any other
                            // type are reinstalled unchanged.
                            ViewGroup.LayoutParams para = getLayoutParams();
                            if (para instanceof FrameLayout.LayoutParams) {    // 定位修正
                                ((FrameLayout.LayoutParams) para).topMargin = top;
                                ((FrameLayout.LayoutParams) para).leftMargin = left;
                            }
                            setLayoutParams(para);
                        }
                    }
                });
            }

            // 修正lp
            lp.topMargin = adHeight;
            lp.leftMargin = leftMargin;

            // 重新设定类型属性
            if (layoutType > 3 && layoutType < 7) {
                // 获取按钮原始大小，并设定按钮的字体大小
                ViewGroup.LayoutParams buttonParams = downloadButton.getLayoutParams();
                // Starts from the button's declared size; type 5 keeps the declared width.
                int buttonWidth = buttonParams.width;
                int buttonHeight = buttonParams.height;
                switch (layoutType) {
                    case 4:
                        // For types 4 and 6, adWidth 700 gives a button 300 wide and 300 * 4 / 9 =
                        // 133 high.
                        buttonWidth = adWidth * 3 / 7;
                        buttonHeight = buttonWidth * 4 / 9;
                        break;
                    case 5:
                        // Type 5 sizes only the height, at one sixth of the card height, e.g. 920
                        // / 6 = 153.
                        buttonHeight = containerHeight / 6;
                        break;
                    case 6:
                        // 处理 mediaLayout 边距
                        try {
                            // The cast throws if mediaLayout's params are not RelativeLayout
                            // params. That exception is caught, so the button sizing below still
                            // runs. Example: containerHeight 920 gives a 46 pixel top margin.
                            RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
                            mediaParams.topMargin = containerHeight / 20;
                            mediaLayout.setLayoutParams(mediaParams);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        buttonWidth = adWidth * 3 / 7;
                        buttonHeight = buttonWidth * 4 / 9;
                }

                // 避免外部设置过大的button
                if (buttonParams.height > buttonHeight) buttonParams.height = buttonHeight;
                // The width is always replaced, unlike the height, which is only ever lowered.
                buttonParams.width = buttonWidth;

                // 修正字体大小
                float defaultSize = DensityUtil.dpToPx(getContext(), buttonParams.height*2/5);
                downloadButton.setTextSize(defaultSize > 18 ? 18 : defaultSize);
                downloadButton.setLayoutParams(buttonParams);
                descriptionText.setTextSize(defaultSize);

                // 标题字体大于默认值
                TextView titleString = rootView.findViewById(R.id.x71);
                if (titleString != null)
                    titleString.setTextSize(defaultSize + 5);
            } else {
                // Types 0 and 3 set pixel text sizes against a 720-pixel-wide reference. With
                // adWidth 720, type 0 gives a 30 px title, a 33 px description and a 54 px square
                // logo.
                switch (layoutType) {
                    case 0:
                        // 缩放视频封面图字体大小
                        if (titleText != null)
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                        if (descriptionText != null)
                            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        if (logoImage != null) {
                            ViewGroup.LayoutParams logoParams = logoImage.getLayoutParams();
                            logoParams.height = logoParams.width = adWidth * 18 * 3 / 720;
                            logoImage.setLayoutParams(logoParams);
                        }
                        if (downloadButton != null) {
                            ViewGroup.LayoutParams params = downloadButton.getLayoutParams();
                            // The button is half the card wide and adWidth * 110 / 598 high, e.g.
                            // 720 gives 360 x 132. Its text is 40% of that height after dpToPx.
                            params.width = adWidth / 2;
                            params.height = adWidth * 110 / 598;
                            float btnTextSize = DensityUtil.dpToPx(getContext(), adWidth * 110f / 598);

                            downloadButton.setTextSize(btnTextSize*4/10);
                            downloadButton.setLayoutParams(params);
                        }
                        ImageView video_play = rootView.findViewById(R.id.oj);
                        Glide.with(getContext())
                                .load(VideoRes.Drawables.playBackground)
                                .into(video_play);
                        break;
                    case 1:
                        // Type 1 fills the parent with no margins and copies the screen size into
                        // the geometry fields, so the values written back to the tracker match
                        // what is installed.
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.topMargin = 0;
                        lp.leftMargin = 0;

                        adWidth = screenWidth;
                        containerHeight = screenHeight;
                        leftMargin = 0;
                        adHeight = 0;
                        mediaLayout.setRatio((float) 16 / 9);    // 采用16 / 9
                        break;
                    case 2:
                        break;
                    case 3:
                        // Type 3 makes the card 4:3 from the width already in lp, e.g. 920 wide
                        // gives 690 high, and keeps containerHeight in step.
                        lp.height = (lp.width * 3) / 4;
                        containerHeight = lp.height;

                        // 缩放视频封面图字体大小
                        if (titleText != null)
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                        if (descriptionText != null)
                            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        if (downloadButton != null) {
                            ViewGroup.LayoutParams params = downloadButton.getLayoutParams();
                            params.width = adWidth / 2;
                            params.height = adWidth * 110 / 598;
                            float btnTextSize = DensityUtil.dpToPx(getContext(), adWidth * 110f / 598);

                            downloadButton.setTextSize(btnTextSize*4/10);
                            downloadButton.setLayoutParams(params);
                        }
                        ImageView btn_play = rootView.findViewById(R.id.oj);
                        Glide.with(getContext())
                                .load(VideoRes.Drawables.playBackground)
                                .into(btn_play);

                        break;
                }
            }

            // Margins are reapplied from the fields after the switch, so any case that changes
            // geometry must update adHeight and leftMargin rather than only lp.
            lp.topMargin = adHeight;
            lp.leftMargin = leftMargin;
            // In the fallback path, the layout listener later rewrites the margins of whatever
            // params are installed here.
            setLayoutParams(lp);


            // Writes the final geometry back to the tracker as decimal strings, each under its own
            // key.
            adTracker.setParam(StringCipher.decrypt(new byte[]{}, 181), adWidth + "");
            adTracker.setParam(StringDecoder.decode(new byte[]{}, 156), containerHeight + "");
            adTracker.setParam(StringCipher.decrypt(new byte[]{}, 119), leftMargin + "");
            adTracker.setParam(StringDecoder.decode(new byte[]{}, 26), adHeight + "");

            Logger2.debug(StringCipher.decrypt(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 104) + leftMargin);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 95), StringCipher.decrypt(new byte[]{}, 60) + adHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 173), StringCipher.decrypt(new byte[]{}, 140) + adWidth);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 107), StringCipher.decrypt(new byte[]{}, 163) + containerHeight);
            Logger2.debug(StringCipher.decrypt(new byte[]{}, 232), StringCipher.decrypt(new byte[]{}, 90) + lp.width);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 100), StringCipher.decrypt(new byte[]{}, 204) + lp.height);
        } catch (Exception e) {
            // Any exception here reports an error and makes hasAd return false; unlike the height
            // check, this path leaves loaded unchanged.
            adTracker.reportError(StringCipher.decrypt(new byte[]{}, 147), StringCipher.decrypt(new byte[]{}, 225), "", "");
            Logger2.debugWithCause(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 105) + adTracker.getAdId() + StringDecoder.decode(new byte[]{}, 250), e);
            return false;
        }
        return adType_pass;
    }

    /**
     * Runs after the base load and decides the close button's visibility. closeButton is
     * dereferenced, so initAdView must already have run; any failure is only printed.
     */
    @Override
    public void loadAd(ActivityHost adData, String country) {
        super.loadAd(adData, country);
        try {
            ArrayMap<String, String> extras = adTracker.getExtras();
            boolean testFixMode = false;
            if (extras != null && extras.size() > 0) {
                // An extras entry equal to the value getAdType returns turns on the mode that
                // keeps the close button hidden.
                if (TextUtils.equals(extras.get(StringDecoder.decode(new byte[]{}, 182)), StringDecoder.decode(new byte[]{}, 112))) {
                    testFixMode = true;
                }
            }
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 203), StringCipher.decrypt(new byte[]{}, 116) + testFixMode);
            if (!testFixMode) {
                // A positive delay from getRequestTimeout shows the button after that many
                // milliseconds, while zero or negative shows it at once. The Handler binds to the
                // calling thread's looper, so the delayed post runs on that thread.
                int closeDelay = getRequestTimeout(adTracker);
                if (closeDelay > 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, closeDelay);
                } else
                    closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * chooseLayout must run first because the inflation below needs layoutResId. The screen
     * metrics read here are used later by hasAd.
     */
    @Override
    public void initAdView() {
        chooseLayout();
        // 得到窗口的宽度
        WindowManager wm = (WindowManager) getContext().getSystemService(StringCipher.decrypt(new byte[]{}, 65));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 得到屏幕的宽度、高度
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        // Inflating without a parent drops the layout root's own params; the root is attached with
        // centered match-parent params at the end.
        rootView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(layoutResId, null);
        closeButton = rootView.findViewById(R.id.n6h);
        mediaLayout = rootView.findViewById(R.id.crf);
        descriptionText = rootView.findViewById(R.id.bmv);
        downloadButton = rootView.findViewById(R.id.c73);
        logoImage = rootView.findViewById(R.id.pmi);
        titleText = rootView.findViewById(R.id.x71);
        bottomBar = rootView.findViewById(R.id.ixk);
        View sTouch = rootView.findViewById(R.id.mkp);

        // bindViews runs only after rootView exists, because it looks up its views inside
        // rootView.
        bindViews();

        // The binder maps ids: call-to-action to mediaLayout's id and ad logo to bottomBar's id.
        // Title, description, main image and icon (the download button's id) are added later, only
        // when those views exist.
        viewBinder = new AdViewBinder.Builder(rootView)
                .setCallToActionId(R.id.crf)
                .setAdLogoId(R.id.ixk);
        if (logoImage != null) {
            viewBinder.setMainImageId(logoImage.getId());
        }


        // 设定竖屏
        mediaLayout.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // sTouch, mediaLayout and, when present, downloadButton are added to the inherited
        // childViews list.
        childViews.add(sTouch);
        childViews.add(mediaLayout);

        if (logoImage != null && !TextUtils.isEmpty(adData.getIconUrl()))
            loadImage(adData.getIconUrl(), new ImageLoader2.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // 异步加载图片后，当前广告已经移除
                    if (adTracker == null) {
                        Logger2.debugMessage(StringCipher.decrypt(new byte[]{}, 190), StringCipher.decrypt(new byte[]{}, 20));
                        return;
                    }
                    // Stored in the inherited backgroundBitmap field rather than adBitmap, so this
                    // class's closeAd override does not recycle it.
                    backgroundBitmap = bitmap;
                    logoImage.setImageBitmap(backgroundBitmap);
                }

                @Override
                public void onLoadFail(String url, String msg) {
                }
            });

        // Title and button text start from decoded defaults and are replaced by non-empty ad
        // values; the description defaults to empty.
        String title = StringCipher.decrypt(new byte[]{}, 1);  // 标题赋默认值
        String des = "";
        String buttonText = StringDecoder.decode(new byte[]{}, 105); // CTA赋默认值
        if (!TextUtils.isEmpty(adData.getTitle())) {
            title = adData.getTitle();
        }
        if (!TextUtils.isEmpty(adData.getDescription())) {
            des = adData.getDescription();
        }
        if (!TextUtils.isEmpty(adData.getButtonText())) {
            buttonText = adData.getButtonText();
        }
        if (titleText != null) {
            titleText.setText(title);
            viewBinder.setTitleId(titleText.getId());
        }

        // The description view shows the ad description when present and otherwise the title, so
        // an ad with no description repeats its title there.
        if (!TextUtils.isEmpty(des) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(des)) {
                title = des;
            }
            if (descriptionText != null) {
                descriptionText.setVisibility(VISIBLE);
                descriptionText.setText(title);
                viewBinder.setDescId(descriptionText.getId());
            }
        }

        if (downloadButton != null) {
            childViews.add(downloadButton);
            downloadButton.setText(buttonText);
            viewBinder.setIconId(R.id.c73);
        }
        // Kept invisible here; loadAd later decides when to show it.
        closeButton.setVisibility(INVISIBLE);
        bindClickListeners();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;  //设置布局为居中
        this.addView(rootView, lp);
    }

    /**
     * Layers two children into the container: the image, then an R.drawable.t9a overlay stretched
     * over it, drawn on top because it is added later. With a bitmap, the image appears at once,
     * cropped to fill. Otherwise the image is loaded from getImageUrl, and a null result, a failed
     * load or an empty URL leaves a solid background color instead.
     */
    private void addBackgroundView(RatioFrameLayout container, Bitmap bgBitmap) {
        if (bgBitmap != null) {
            int w = bgBitmap.getWidth();
            int h = bgBitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bgBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(R.drawable.t9a);
            container.addView(iv, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                );
                params.gravity = Gravity.CENTER;

                // 加载界面图片
                container.addView(imageView, params);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(R.drawable.t9a);
                container.addView(iv, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ));
                loadImage(url, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // 异步加载图片后，当前广告已经移除
                        if (adTracker == null) {
                            Logger2.debugMessage(StringCipher.decrypt(new byte[]{}, 215), StringCipher.decrypt(new byte[]{}, 130));
                            return;
                        }
                        // A successful callback may still deliver null; that case falls back to a
                        // solid color, just like a failure.
                        if (bitmap == null) {
                            Logger2.debug(StringCipher.decrypt(new byte[]{}, 254), StringCipher.decrypt(new byte[]{}, 114));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 51)));
                            return;
                        }
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 176), StringCipher.decrypt(new byte[]{}, 136));
                        // The loaded bitmap becomes adBitmap, so closeAd recycles it.
                        adBitmap = bitmap;
                        imageView.setImageBitmap(adBitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        // 异步加载图片后，当前广告已经移除
                        if (adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 139), StringCipher.decrypt(new byte[]{}, 114));
                            return;
                        }
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 193), StringCipher.decrypt(new byte[]{}, 245) + msg);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 14)));
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 1)));
            }
        }
        Logger2.debug(StringCipher.decrypt(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 158));
    }

    /**
     * Maps layout types 0 to 6 to their layout resources. Any other value is reset to 0 with type
     * 0's layout, so later switches on layoutType only ever see 0 to 6.
     */
    private void chooseLayout() {
        layoutType = adTracker.getLayoutType();
        switch (layoutType) {
            case 0:
                layoutResId = R.layout.npd;
                break;
            case 1:
                layoutResId = R.layout.fej;
                break;
            case 2:
                layoutResId = R.layout.oh;
                break;
            case 3:
                layoutResId = R.layout.gi6;
                break;
            case 4:
                layoutResId = R.layout.sxr;
                break;
            case 5:
                layoutResId = R.layout.p2a;
                break;
            case 6:
                layoutResId = R.layout.y_z;
                break;
            default:
                layoutType = 0;
                layoutResId = R.layout.npd;
                break;
        }
    }

    /**
     * Builds the static-image creative in mediaLayout. A center-cropped background made from a
     * copy of the bitmap goes in first with its overlay, then the image itself is fitted on top.
     */
    @Override
    public void setImageViewParams(Bitmap resource) {
        // A local view, separate from the logoImage field, with its own id.
        ImageView logoImage = null;
        logoImage = new ImageView(getContext());
        logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImage.setImageBitmap(resource);
        logoImage.setId(R.id.pml);

        int imgW = resource.getWidth();
        int imgH = resource.getHeight();

        // 小图按原尺寸居中显示
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;
        // Images under 150 pixels on either side keep their pixel size and are centered, while
        // larger ones fill the container with FIT_CENTER. Example: a 120 x 400 image stays 120 x
        // 400, and a 300 x 300 image fills the container.
        if (imgW < 150 || imgH < 150) {
            params.width = imgW;
            params.height = imgH;
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 54), StringCipher.decrypt(new byte[]{}, 209) + layoutType + StringCipher.decrypt(new byte[]{}, 112) + mediaLayout.getRatio());
        // closeAd later recycles this copy, so that call leaves the caller's bitmap untouched;
        // RGB_565 stores 2 bytes per pixel without alpha.
        adBitmap = resource.copy(Bitmap.Config.RGB_565, true);
        addBackgroundView(mediaLayout, adBitmap);

        // Added after addBackgroundView, so the image sits above both the background and the
        // overlay.
        mediaLayout.addView(logoImage, params);

        setGGLogo(bottomBar);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;

        addBackgroundView(mediaLayout, adData.getCoverBitmap());

        mediaLayout.addView(mediaView, params);

        // Both creative paths finish with this same setGGLogo call on bottomBar.
        setGGLogo(bottomBar);
    }
}
