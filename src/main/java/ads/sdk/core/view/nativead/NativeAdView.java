package ads.sdk.core.view.nativead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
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

import ad.bridge.ActivityHost;
import ad.bridge.AdRequest;
import ads.sdk.core.view.AdEvent;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.BaseAdView;
import app.weighted.CountLoader;
import app.toast.DensityUtil;
import image.loader.ImageLoader2;
import app.util.KvStore;
import app.util.Logger2;
import app.util.NotchUtils;
import ads.strings.codec.impl.StringCipher;
import com.d.wa.StringDecoder;
import com.widgets.ripple.ButtonAdView;
import com.shjdha.android.R;
import com.welsaza.common.RatioFrameLayout;

import java.util.List;
import java.util.Random;

public class NativeAdView extends ads.ui.nativead.NativeAdView {
    private static final String TAG = StringCipher.decrypt2(new byte[]{}, 125);
    private TextView buttonView;
    private FrameLayout coverLayout;
    private int orientation;
    private int adType;
    private RatioFrameLayout mediaLayout;
    private LinearLayout logoLayout;
    private View rootView;
    private int layoutId;
    private int topMargin;
    private View animatedView;
    private TextView descriptionView;
    private TextView bodyView;
    private TextView titleView;
    private TextView detailButton;
    private TextView permissionButton;
    private TextView privacyButton;
    private TextView developerView;
    private int screenHeight;
    private int preDrawCount;
    private TextView nameView;
    private int screenWidth;
    private View closeButton;
    private NativeAdView.ChildCloseListener childCloseListener;

    public NativeAdView(@NonNull Context context, @NonNull NativeAd nativeAd) {
        super(context, nativeAd);
    }

    private void loadCoverImage(final RatioFrameLayout container, Bitmap coverBitmap) {
        if (coverBitmap != null) {
            float mWidth = coverBitmap.getWidth();
            float mHeight = coverBitmap.getHeight();
            ImageView imageView;
            if (this.orientation == 1) {
                if (this.adType >= 9 && this.adType <= 17) {
                    imageView = this.createImageView(this.getContext(), coverBitmap);
                    container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                    imageView = new ImageView(this.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.t9a);
                    container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                } else if (mWidth / mHeight < 1.6666666F || mWidth < 150.0F || mHeight < 150.0F) {
                    Logger2.debug(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 125) + 1.6666666F);
                    container.setRatio(1.6666666F);
                    imageView = this.createImageView(this.getContext(), coverBitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                    imageView = new ImageView(this.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.t9a);
                    container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                }
            } else {
                imageView = this.createImageView(this.getContext(), coverBitmap);
                container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                imageView = new ImageView(this.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.t9a);
                container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
            }
        } else {
            String coverUrl = this.getImageUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                final ImageView imageView = this.createImageView(this.getContext(), null);
                container.addView(imageView, new android.widget.FrameLayout.LayoutParams(-1, -1));
                ImageView imageViewX = new ImageView(this.getContext());
                imageViewX.setScaleType(ImageView.ScaleType.FIT_XY);
                imageViewX.setImageResource(R.drawable.t9a);
                container.addView(imageViewX, new android.widget.FrameLayout.LayoutParams(-1, -1));
                this.loadImage(coverUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (NativeAdView.this.adTracker == null) {
                            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 145));
                        } else if (bitmap == null) {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 80), StringCipher.decrypt2(new byte[]{}, 124));
                            container.setBackgroundColor(Color.parseColor(StringCipher.decrypt2(new byte[]{}, 162)));
                        } else {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 24), StringCipher.decrypt2(new byte[]{}, 192));
                            NativeAdView.this.adData.setCoverBitmap(bitmap);
                            imageView.setImageBitmap(bitmap);
                        }

                    }

                    @Override
                    public void onLoadFail(String originalUrl, String failReason) {
                        if (NativeAdView.this.adTracker == null) {
                            Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 97));
                        } else {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 105) + failReason);
                            container.setBackgroundColor(Color.parseColor(StringCipher.decrypt2(new byte[]{}, 95)));
                        }

                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringCipher.decrypt2(new byte[]{}, 19)));
            }
        }

        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 38));
    }

    private void bindViews() {
        try {
            String title = this.adData.getAppName();
            if (!TextUtils.isEmpty(title)) {
                RelativeLayout usageLayout = (RelativeLayout)this.rootView.findViewById(R.id.qsn);
                this.nameView = (TextView)this.rootView.findViewById(R.id.vgj);
                this.descriptionView = (TextView)this.rootView.findViewById(R.id.lhh);
                this.developerView = (TextView)this.rootView.findViewById(R.id.nly);
                this.detailButton = (TextView)this.rootView.findViewById(R.id.db_);
                this.permissionButton = (TextView)this.rootView.findViewById(R.id.hzd);
                this.privacyButton = (TextView)this.rootView.findViewById(R.id.szj);
                usageLayout.setVisibility(View.VISIBLE);
                String description = this.adData.getAppDescription();
                String developer = this.adData.getDeveloperName();
                this.nameView.setText(title);
                this.descriptionView.setText(description);
                this.developerView.setText(developer);
                Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 38) + title + StringCipher.decrypt2(new byte[]{}, 28) + description + StringDecoder.decode(new byte[]{}, 203) + developer);
                this.detailButton.setText(StringCipher.decrypt2(new byte[]{}, 133));
                this.detailButton.setOnClickListener((view) -> {
                    this.onDetailClick(view);
                });
                this.permissionButton.setText(StringDecoder.decode(new byte[]{}, 22));
                this.permissionButton.setOnClickListener((view) -> {
                    this.onPermissionClick(view);
                });
                this.privacyButton.setText(StringDecoder.decode(new byte[]{}, 104));
                this.privacyButton.setOnClickListener((view) -> {
                    this.onPolicyClick(view);
                });
            } else {
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 227), StringCipher.decrypt2(new byte[]{}, 30));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 37) + e);
        }
    }

    private void adjustIconSize() {
        int calToPxW = 0;
        if (this.adType == 19) {
            calToPxW = DensityUtil.dpToPx(this.getContext(), 11.0F);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 157));
        } else if (this.adType != 20 && this.adType != 23) {
            if (this.adType == 21) {
                calToPxW = DensityUtil.dpToPx(this.getContext(), 20.0F);
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 47), StringCipher.decrypt2(new byte[]{}, 40));
            } else if (this.adType == 22) {
                calToPxW = DensityUtil.dpToPx(this.getContext(), 10.0F);
                Logger2.debug(StringDecoder.decode(new byte[]{}, 116), StringCipher.decrypt2(new byte[]{}, 98));
            } else if (this.adType == 32) {
                calToPxW = DensityUtil.dpToPx(this.getContext(), 32.0F);
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 242));
            } else {
                Logger2.debug(StringCipher.decrypt2(new byte[]{}, 157), StringCipher.decrypt2(new byte[]{}, 33));
            }
        } else {
            calToPxW = DensityUtil.dpToPx(this.getContext(), 15.0F);
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 99));
        }

        if (calToPxW > 0) {
            try {
                android.view.ViewGroup.LayoutParams lp = this.closeButton.getLayoutParams();
                lp.width = calToPxW;
                lp.height = calToPxW;
                this.closeButton.setLayoutParams(lp);
                String region = this.adTracker.getRegion().toLowerCase();
                if (!TextUtils.isEmpty(region) && StringCipher.decrypt2(new byte[]{}, 2).equals(region) && this.coverLayout != null) {
                    ((LinearLayout.LayoutParams)this.coverLayout.getLayoutParams()).gravity = 5;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.coverLayout != null) {
            this.coverLayout.setVisibility(View.INVISIBLE);
        }

    }

    private void onDetailClick(View view) {
        this.adData.addEntry(AdEvent.Click.Action.DETAILCLICK, view);
    }

    private void onPolicyClick(View view) {
        this.adData.addEntry(AdEvent.Click.Action.POLICYCLICK, view);
    }

    private void onPermissionClick(View view) {
        this.adData.addEntry(AdEvent.Click.Action.PERMISSIONCLICK, view);
    }

    public AdViewBinder.Builder getBuilder() {
        return this.viewBinder != null ? this.viewBinder : (this.viewBinder = (new AdViewBinder.Builder(this.rootView)).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk).setIconId(R.id.c73).setTitleId(R.id.x71).setDescId(R.id.bmv));
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.pml);
        int bitmapWidth = imageBitmap.getWidth();
        int bitmapHeight = imageBitmap.getHeight();
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(-1, -1);
        frameLayout.gravity = Gravity.CENTER;
        if (bitmapWidth == bitmapHeight && (bitmapWidth < 150 || bitmapHeight < 150)) {
            frameLayout.width = bitmapWidth;
            frameLayout.height = bitmapHeight;
        }

        android.widget.FrameLayout.LayoutParams layoutParams;
        if (this.adType >= 9 && this.adType <= 17) {
            if (this.adType == 15) {
                int paddingV = DensityUtil.dpToPx(this.getContext(), 4.0F);
                int paddingH = DensityUtil.dpToPx(this.getContext(), 2.0F);
                imageView.setPadding(paddingH, paddingV, paddingH, paddingV);
                imageView.setBackgroundResource(R.drawable.sd2);
            }
        } else {
            float ratio = (float)bitmapWidth / (float)bitmapHeight;
            if (ratio == 0.0F) {
                this.mediaLayout.setRatio(1.6F);
            } else {
                this.mediaLayout.setRatio(ratio);
            }
        }

        Logger2.debug(StringDecoder.decode(new byte[]{}, 94), StringCipher.decrypt2(new byte[]{}, 215) + this.adType + StringCipher.decrypt2(new byte[]{}, 204) + this.mediaLayout.getRatio());
        if (this.adType != 15) {
            Bitmap mRGB565ImageBmp = imageBitmap.copy(Bitmap.Config.RGB_565, true);
            this.adData.setCoverBitmap(mRGB565ImageBmp);
            this.loadCoverImage(this.mediaLayout, mRGB565ImageBmp);
        }

        this.mediaLayout.addView(imageView, frameLayout);
        layoutParams = new android.widget.FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 85;
        this.mediaLayout.addView(this.logoLayout, layoutParams);
        this.setGGLogo(this.logoLayout);
    }

    private void resolveLayoutId() {
        this.adType = this.adTracker.getLayoutType();
        switch (this.adType) {
            case 1:
                this.layoutId = R.layout.vp4;
                break;
            case 2:
                this.layoutId = R.layout.fe8;
                break;
            case 3:
                this.layoutId = R.layout.f3t;
                break;
            case 4:
                this.layoutId = R.layout.g8i;
                break;
            case 5:
                this.layoutId = R.layout.nnb;
                break;
            case 6:
                this.layoutId = R.layout.k20;
                break;
            case 7:
                this.layoutId = R.layout.v3s;
                break;
            case 8:
                this.layoutId = R.layout.wdk;
                break;
            case 9:
            case 10:
                this.layoutId = R.layout.c09;
                break;
            case 11:
            case 12:
                this.layoutId = R.layout.ufe;
                break;
            case 13:
            case 14:
                this.layoutId = R.layout.x8a;
                break;
            case 15:
                this.layoutId = R.layout.cle;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                this.layoutId = R.layout.f3t;
                break;
            case 24:
            case 25:
            case 26:
                this.layoutId = R.layout.ufe;
                break;
            case 32:
                this.layoutId = R.layout.f3t;
                break;
            default:
                this.adTracker.reportError(StringDecoder.decode(new byte[]{}, 16), StringCipher.decrypt2(new byte[]{}, 60));
                this.adType = 3;
                this.layoutId = R.layout.f3t;
        }

        this.rootView = LayoutInflater.from(this.getContext()).inflate(this.layoutId, (ViewGroup)null);
        if (!this.adTracker.getLanguage().equalsIgnoreCase(StringCipher.decrypt2(new byte[]{}, 57)) || !this.adTracker.getLanguage().equalsIgnoreCase(StringCipher.decrypt2(new byte[]{}, 185))) {
            this.setBackgroundColor(Color.parseColor(StringCipher.decrypt2(new byte[]{}, 80)));
        }

    }

    private void adjustForScreen(final RatioFrameLayout ratioLayout, android.widget.FrameLayout.LayoutParams frameLayoutLp) {
        WindowManager mWm = (WindowManager)this.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 125));
        DisplayMetrics mOutMetrics = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(mOutMetrics);
        this.screenWidth = mOutMetrics.widthPixels;
        this.screenHeight = mOutMetrics.heightPixels;
        if (this.screenWidth > this.screenHeight) {
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 238), StringCipher.decrypt2(new byte[]{}, 67));
            this.orientation = 0;
            android.view.ViewGroup.LayoutParams mediaLp = ratioLayout.getLayoutParams();
            mediaLp.height = -1;
            ratioLayout.setLayoutParams(mediaLp);
        } else {
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 207));
            this.orientation = 1;
        }

        ratioLayout.setScreenOrientation(this.orientation);
        if (this.orientation == 0) {
            frameLayoutLp.width = -2;
            frameLayoutLp.height = -1;
            Logger2.debug(StringDecoder.decode(new byte[]{}, 85), StringCipher.decrypt2(new byte[]{}, 227));
            this.preDrawCount = 0;
            if (this.adType == 2 || this.adType == 5) {
                View contentView = this.rootView.findViewById(R.id.pcf);
                if (contentView != null) {
                    android.view.ViewGroup.LayoutParams mContentViewLp = contentView.getLayoutParams();
                    mContentViewLp.width = -2;
                    contentView.setLayoutParams(mContentViewLp);
                }
            }

            // In landscape, fit the media width to the available height and size the background to match.
            ratioLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (NativeAdView.this.preDrawCount > 1) {
                        ratioLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    android.view.ViewGroup.LayoutParams paramsBg = NativeAdView.this.animatedView.getLayoutParams();
                    if (paramsBg != null) {
                        int pL = NativeAdView.this.animatedView.getPaddingLeft();
                        int pR = NativeAdView.this.animatedView.getPaddingRight();
                        int totalWidth;
                        if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                            totalWidth = ratioLayout.getWidth() + pL + pR + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                        } else {
                            totalWidth = ratioLayout.getWidth() + pL + pR;
                        }

                        int h = NativeAdView.this.rootView.getHeight() * 9 / 10;
                        android.view.ViewGroup.LayoutParams layoutParams = ratioLayout.getLayoutParams();
                        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 56) + totalWidth + StringCipher.decrypt2(new byte[]{}, 174) + ratioLayout.getHeight() + StringDecoder.decode(new byte[]{}, 89) + ratioLayout.getRatio());
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 207), StringCipher.decrypt2(new byte[]{}, 151) + totalWidth + StringCipher.decrypt2(new byte[]{}, 232) + h);
                        if (totalWidth < h) {
                            if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                                layoutParams.width = h - pL - pR - DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                            } else {
                                layoutParams.width = h - pL - pR;
                            }

                            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 35), StringCipher.decrypt2(new byte[]{}, 220) + layoutParams.width);
                            ratioLayout.setRatio((float)layoutParams.width / (float)ratioLayout.getHeight());
                            ratioLayout.setLayoutParams(layoutParams);
                            totalWidth = h;
                        } else {
                            float mediaCurrentRatio = (float)ratioLayout.getWidth() / (float)ratioLayout.getHeight();
                            if (ratioLayout.getRatio() != 0.0F && (mediaCurrentRatio > ratioLayout.getRatio() + 1.0F || mediaCurrentRatio < ratioLayout.getRatio() - 1.0F)) {
                                android.util.Log.d(StringDecoder.decode(new byte[]{}, 30), StringCipher.decrypt2(new byte[]{}, 48) + ratioLayout.getRatio());
                                layoutParams.width = (int)((float)ratioLayout.getHeight() * ratioLayout.getRatio());
                                ratioLayout.setRatio(0.0F);
                                ratioLayout.setLayoutParams(layoutParams);
                                if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                                    totalWidth = layoutParams.width + pL + pR + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = layoutParams.width + pL + pR;
                                }
                            } else if (ratioLayout.getRatio() == 0.0F) {
                                android.util.Log.d(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 43) + ratioLayout.getRatio());
                                layoutParams.width = (int)(ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6F);
                                ratioLayout.setLayoutParams(layoutParams);
                                android.util.Log.d(StringCipher.decrypt2(new byte[]{}, 183), StringCipher.decrypt2(new byte[]{}, 159) + layoutParams.width + StringDecoder.decode(new byte[]{}, 45) + layoutParams.height);
                                if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                                    totalWidth = layoutParams.width + pL + pR + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = layoutParams.width + pL + pR;
                                }
                            } else if (ratioLayout.getRatio() == 0.0F) {
                                Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 210), StringCipher.decrypt2(new byte[]{}, 149) + ratioLayout.getRatio());
                                layoutParams.width = (int)(ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6F);
                                ratioLayout.setLayoutParams(layoutParams);
                                Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 134) + layoutParams.width + StringDecoder.decode(new byte[]{}, 215) + layoutParams.height);
                                if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                                    totalWidth = layoutParams.width + pL + pR + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = layoutParams.width + pL + pR;
                                }
                            } else if (ratioLayout.getRatio() == 0.0F) {
                                Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 158) + ratioLayout.getRatio());
                                layoutParams.width = (int)(ratioLayout.getHeight() * 1.6);
                                ratioLayout.setRatio(1.6F);
                                ratioLayout.setLayoutParams(layoutParams);
                                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 206), StringCipher.decrypt2(new byte[]{}, 211) + layoutParams.width + StringCipher.decrypt2(new byte[]{}, 136) + layoutParams.height);
                                if (NativeAdView.this.adType >= 9 && NativeAdView.this.adType <= 17) {
                                    totalWidth = layoutParams.width + pL + pR + DensityUtil.dpToPx(NativeAdView.this.getContext(), 10.0F) * 2;
                                } else {
                                    totalWidth = layoutParams.width + pL + pR;
                                }
                            }
                        }

                        paramsBg.width = totalWidth;
                        paramsBg.height = -1;
                        NativeAdView.this.animatedView.setLayoutParams(paramsBg);
                    }

                    ++NativeAdView.this.preDrawCount;
                    return false;
                }
            });
        }

    }

    @Override
    public boolean hasAd() {
        if (!TextUtils.isEmpty(this.adTracker.getConfigValue(StringCipher.decrypt2(new byte[]{}, 115)))) {
            this.topMargin = Integer.parseInt(this.adTracker.getConfigValue(StringCipher.decrypt2(new byte[]{}, 24)));
        }

        android.widget.FrameLayout.LayoutParams llp;
        if (this.adTracker.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 74)) || this.adTracker.getLanguage().equalsIgnoreCase(StringCipher.decrypt2(new byte[]{}, 35))) {
            llp = new android.widget.FrameLayout.LayoutParams(-2, -2);
        } else {
            llp = new android.widget.FrameLayout.LayoutParams(-1, -1);
        }

        llp.gravity = 17;
        if (this.getChildCount() == 1 && this.topMargin > 0) {
            android.widget.FrameLayout.LayoutParams childLp = (android.widget.FrameLayout.LayoutParams)this.getChildAt(0).getLayoutParams();
            childLp.gravity = 1;
            childLp.topMargin = this.topMargin;
        }

        this.setLayoutParams(llp);
        return true;
    }

    private void setupCloseButton() {
        int shownCount = KvStore.getInt4(StringDecoder.decode(new byte[]{}, 70), 0);
        int showedCount = KvStore.getInt4(StringCipher.decrypt2(new byte[]{}, 4), 0);
        int probablyShowCloseBtn = 0;
        if (shownCount <= showedCount) {
            ++shownCount;
            KvStore.putInt3(StringCipher.decrypt2(new byte[]{}, 182), 0);
        } else {
            ++shownCount;
            probablyShowCloseBtn = shownCount * CountLoader.loadCount() - showedCount * 100;
        }

        KvStore.putInt3(StringDecoder.decode(new byte[]{}, 26), shownCount);
        int prob = (new Random()).nextInt(100);
        boolean showCloseBtn = prob >= probablyShowCloseBtn;
        Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 49) + shownCount + StringCipher.decrypt2(new byte[]{}, 231) + showedCount + StringCipher.decrypt2(new byte[]{}, 91) + probablyShowCloseBtn + StringDecoder.decode(new byte[]{}, 235) + prob + StringDecoder.decode(new byte[]{}, 222));
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 32), StringCipher.decrypt2(new byte[]{}, 17) + CountLoader.loadCount() + StringCipher.decrypt2(new byte[]{}, 50) + showCloseBtn + StringDecoder.decode(new byte[]{}, 151));
        // Otherwise the close button is registered as one of the ad's click views.
        if (showCloseBtn) {
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NativeAdView.this.childCloseListener != null) {
                        int code = NativeAdView.this.childCloseListener.onChildClose(NativeAdView.this.adTracker);
                        if (code == 1) {
                            NativeAdView.this.closeAd(0);
                        } else {
                            NativeAdView.this.closeAd();
                        }
                    } else {
                        NativeAdView.this.closeAd();
                    }

                }
            });
        } else {
            this.childViews.add(this.closeButton);
        }

        this.setDownloadListener(this.buttonView);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setDialog15TopLayoutParams(RatioFrameLayout mediaLayout) {
        RelativeLayout.LayoutParams mediaLayoutParams = (RelativeLayout.LayoutParams)mediaLayout.getLayoutParams();
        mediaLayoutParams.topMargin += DensityUtil.dpToPx(this.getContext(), 44.0F);
        mediaLayout.setLayoutParams(mediaLayoutParams);
        RelativeLayout topLayout = (RelativeLayout)this.rootView.findViewById(R.id.qx6);
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams)topLayout.getLayoutParams();
        topLayoutParams.height = -2;
        topLayoutParams.weight = 0.0F;
        topLayout.setLayoutParams(topLayoutParams);
        RelativeLayout titleContainer = (RelativeLayout)this.rootView.findViewById(R.id.j2o);
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams)titleContainer.getLayoutParams();
        titleLayoutParams.height = -1;
        titleContainer.setLayoutParams(titleLayoutParams);
    }

    @Override
    public void loadAd(ActivityHost act, String viewType) {
        super.loadAd(act, viewType);

        try {
            ArrayMap<String, String> extras = this.adTracker.getExtras();
            boolean hideCoverLayout = false;
            if (extras != null && extras.size() > 0) {
                String closeTipStr = extras.get(StringDecoder.decode(new byte[]{}, 13));
                if (TextUtils.equals(closeTipStr, StringCipher.decrypt2(new byte[]{}, 3))) {
                    hideCoverLayout = true;
                }
            }

            Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 58) + hideCoverLayout);
            if (!hideCoverLayout) {
                int adDisplayTime = this.getRequestTimeout(this.adTracker);
                if (adDisplayTime > 0) {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NativeAdView.this.coverLayout != null) {
                                NativeAdView.this.coverLayout.setVisibility(View.VISIBLE);
                            }

                        }
                    }, (long)adDisplayTime);
                } else if (this.coverLayout != null) {
                    this.coverLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.coverLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (this.adType == 15) {
            this.exitAnimator = ObjectAnimator.ofFloat(this.rootView.findViewById(R.id.mkp), StringCipher.decrypt2(new byte[]{}, 202), new float[]{(float)this.screenHeight, 0.0F});
            this.exitAnimator.setDuration(500L);
            this.exitAnimator.start();
        } else {
            AnimatorSet animSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.buttonView, StringCipher.decrypt2(new byte[]{}, 181), new float[]{1.0F, 0.8F, 1.0F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.buttonView, StringCipher.decrypt2(new byte[]{}, 193), new float[]{1.0F, 0.8F, 1.0F});
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            animSet.setDuration(1000L);
            animSet.play(scaleX).with(scaleY);
            this.exitAnimator = animSet;
            this.exitAnimator.start();
        }

    }

    public TextView getButtonView() {
        return this.buttonView;
    }

    public List<View> getClickViewList() {
        return this.childViews;
    }

    @Override
    public String getAdType() {
        return StringCipher.decrypt2(new byte[]{}, 199);
    }

    @Override
    public void onClick() {
        super.onClick();

        try {
            int clickCount = KvStore.getInt4(StringDecoder.decode(new byte[]{}, 159), 0);
            ++clickCount;
            KvStore.putInt3(StringCipher.decrypt2(new byte[]{}, 139), clickCount);
            Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 146) + clickCount);
            if (this.adType == 19 || this.adType == 20 || this.adType == 21) {
                int calToPxW = DensityUtil.dpToPx(this.getContext(), 25.0F);
                android.view.ViewGroup.LayoutParams lp = this.closeButton.getLayoutParams();
                lp.width = calToPxW;
                lp.height = calToPxW;
                this.closeButton.setLayoutParams(lp);
                Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 17));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void closeAd(int delayTime) {
        super.closeAd(delayTime);
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    @Override
    public void initAdView() {
        this.resolveLayoutId();
        this.viewBinder = (new AdViewBinder.Builder(this.rootView)).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk).setIconId(R.id.c73).setTitleId(R.id.x71).setDescId(R.id.bmv);
        this.titleView = (TextView)this.rootView.findViewById(R.id.x71);
        this.closeButton = this.rootView.findViewById(R.id.n6h);
        this.coverLayout = (FrameLayout)this.rootView.findViewById(R.id.a_s);
        this.mediaLayout = (RatioFrameLayout)this.rootView.findViewById(R.id.crf);
        this.bodyView = (TextView)this.rootView.findViewById(R.id.bmv);
        this.buttonView = (TextView)this.rootView.findViewById(R.id.c73);
        this.bindViews();
        if (this.buttonView == null) {
            ButtonAdView buttonAdView = (ButtonAdView)this.rootView.findViewById(R.id.omo);
            this.buttonView = buttonAdView.getButtonView();
            this.buttonView.setId(R.id.c73);
            buttonAdView.setButtonColor(Color.parseColor(StringCipher.decrypt2(new byte[]{}, 95)));
            buttonAdView.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 160)));
        }

        this.logoLayout = new LinearLayout(this.getContext());
        this.logoLayout.setOrientation(0);
        this.logoLayout.setId(R.id.ixk);
        View iconView = this.rootView.findViewById(R.id.z6l);
        this.animatedView = this.rootView.findViewById(R.id.mkp);
        this.childViews.add(this.animatedView);
        this.childViews.add(this.mediaLayout);
        if (iconView != null) {
            if (this.adType != 10 && this.adType != 12 && this.adType != 14) {
                this.childViews.add(iconView);
            } else {
                iconView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.animatedView.getLayoutParams();
                lp.topMargin = 0;
                this.animatedView.setLayoutParams(lp);
            }
        }

        if (this.adType == 15) {
            String imgUrl = this.adData.getIconUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                final ImageView icon = (ImageView)this.rootView.findViewById(R.id.pmi);
                icon.setVisibility(View.VISIBLE);
                this.viewBinder.setMainImageId(R.id.pmi);
                ImageLoader2.getDefault().load(this.getContext(), imgUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap loadedImgBmp) {
                        if (icon != null) {
                            NativeAdView.this.backgroundBitmap = loadedImgBmp;
                            icon.setImageBitmap(NativeAdView.this.backgroundBitmap);
                        }

                    }

                    @Override
                    public void onLoadFail(String url, String errString) {
                    }
                });
            }
        }

        String desc = "";
        if (!TextUtils.isEmpty(this.adData.getDesc())) {
            desc = this.adData.getDesc();
        }

        String title = StringDecoder.decode(new byte[]{}, 101);
        if (!TextUtils.isEmpty(this.adData.getTitle())) {
            title = this.adData.getTitle();
        }

        String action = StringCipher.decrypt2(new byte[]{}, 232);
        if (!TextUtils.isEmpty(this.adData.getButtonText())) {
            action = this.adData.getButtonText();
        }

        if (this.titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                this.titleView.setText(title);
            }

            this.viewBinder.setTitleId(R.id.x71);
        }

        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (this.adType == 3 || this.adType == 6) {
                desc = title + StringCipher.decrypt2(new byte[]{}, 239) + desc;
            } else if (TextUtils.isEmpty(desc)) {
                desc = title;
            }

            if (this.bodyView != null) {
                this.bodyView.setVisibility(View.VISIBLE);
                this.bodyView.setText(desc);
                this.viewBinder.setDescId(R.id.bmv);
            }
        }

        if (this.buttonView != null) {
            this.childViews.add(this.buttonView);
            this.buttonView.setText(action);
            this.viewBinder.setDescId(this.buttonView.getId());
        }

        this.setupCloseButton();
        this.adjustIconSize();
        android.widget.FrameLayout.LayoutParams rootContainerLp = new android.widget.FrameLayout.LayoutParams(-1, -2);
        this.adjustForScreen(this.mediaLayout, rootContainerLp);
        if (this.adType == 15) {
            rootContainerLp.height = -1;
            rootContainerLp.topMargin = NotchUtils.getStatusBarHeight(this.getContext());
        } else {
            rootContainerLp.gravity = Gravity.CENTER;
            if (this.orientation == 1) {
                try {
                    String region = this.adTracker.getRegion().toLowerCase();
                    if (TextUtils.equals(region, StringCipher.decrypt2(new byte[]{}, 91)) || TextUtils.equals(region, StringDecoder.decode(new byte[]{}, 166)) || TextUtils.equals(region, StringCipher.decrypt2(new byte[]{}, 212)) || TextUtils.equals(region, StringCipher.decrypt2(new byte[]{}, 228))) {
                        rootContainerLp.rightMargin = rootContainerLp.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
                    }
                } catch (Exception e) {
                }
            }
        }

        this.addView(this.rootView, rootContainerLp);
        int adDisplayTime = this.getRequestTimeout(this.adTracker);
        if (adDisplayTime > 0) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NativeAdView.this.coverLayout != null) {
                        NativeAdView.this.coverLayout.setVisibility(View.VISIBLE);
                    }

                }
            }, (long)adDisplayTime);
        } else if (this.coverLayout != null) {
            this.coverLayout.setVisibility(View.VISIBLE);
        }

        if (this.adType == 15) {
            this.exitAnimator = ObjectAnimator.ofFloat(this.rootView.findViewById(R.id.mkp), StringCipher.decrypt2(new byte[]{}, 252), new float[]{(float)this.screenHeight, 0.0F});
            this.exitAnimator.setDuration(500L);
            this.exitAnimator.start();
        } else {
            AnimatorSet animSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.buttonView, StringCipher.decrypt2(new byte[]{}, 55), new float[]{1.0F, 0.8F, 1.0F});
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.buttonView, StringDecoder.decode(new byte[]{}, 80), new float[]{1.0F, 0.8F, 1.0F});
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            animSet.setDuration(1000L);
            animSet.play(scaleX).with(scaleY);
            this.exitAnimator = animSet;
            this.exitAnimator.start();
        }

    }

    public RatioFrameLayout getMediaLayout() {
        return this.mediaLayout;
    }

    @Override
    public void setMediaViewParams(View mediaLayout) {
        android.widget.FrameLayout.LayoutParams mediaLayoutParams = new android.widget.FrameLayout.LayoutParams(-1, -1);
        mediaLayoutParams.gravity = Gravity.CENTER;
        float ratio = 1.6F;
        this.mediaLayout.setRatio(ratio);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 226) + ratio);
        this.loadCoverImage(this.mediaLayout, this.adData.getCoverBitmap());
        this.mediaLayout.addView(mediaLayout, mediaLayoutParams);
        android.widget.FrameLayout.LayoutParams logoLp = new android.widget.FrameLayout.LayoutParams(-2, -2);
        logoLp.gravity = 85;
        this.mediaLayout.addView(this.logoLayout, logoLp);
        this.setGGLogo(this.logoLayout);
        if (this.adType == 15) {
            this.setDialog15TopLayoutParams(this.mediaLayout);
        }

    }

    public void setChildViewCloseListener(NativeAdView.ChildCloseListener listener) {
        this.childCloseListener = listener;
    }

    public interface ChildCloseListener {
        int onChildClose(AdRequest request);
    }
}
