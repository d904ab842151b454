/*
 * Lays out a native ad from a JSON frame config. initAdView builds a root FrameLayout holding a
 * media container, a background view and a title text view, and wires their ids into an
 * AdViewBinder. hasAd then reads the config fetched through AdJsonFetcher and sizes this view to
 * the bounding box of the background, title and media frames. It places each child inside that box
 * and pins the logo to the media container's bottom-right corner. initAdView must run before
 * hasAd, because hasAd dereferences the fields that initAdView creates, and setImageViewParams or
 * setMediaViewParams fill the media container with a bitmap or a supplied view.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.crypt.StringDecoder;
import com.shjdha.android.R;

import ad.common.crypt.ByteStringDecoder;
import app.util.Logger2;
import ad.view.AdViewBinder;
import ad.view.NativeAd;
import ads.ui.nativead.NativeAdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLayout extends NativeAdView {
   private static final String TAG = StringDecoder.decode(new byte[]{}, 17);
   private FrameLayout mediaContainer;
   private View backgroundView;
   private TextView titleView;
   private FrameLayout rootContainer;
   private LinearLayout logoContainer;

   public NativeAdLayout(@NonNull Context context, NativeAd nativeAdPreparer) {
      super(context, nativeAdPreparer);
      Logger2.debugMessage(ByteStringDecoder.decode(new byte[]{}, 144),
            StringDecoder.decode(new byte[]{}, 222)
            + nativeAdPreparer);
   }

   @Override
   public boolean hasAd() {
      // Every path returns true, including a JSONException from parsing. In that case the layout
      // steps are skipped and the children keep the params they got in initAdView.
      try {
         String json = AdJsonFetcher.getJson(ByteStringDecoder.decode(new byte[]{}, 75));
         JSONObject config = new JSONObject(json);
         Logger2.debugMessage(ByteStringDecoder.decode(new byte[]{}, 131),
               StringDecoder.decode(new byte[]{}, 208)
               + json);
         JSONObject mediaFrame = config.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 58));
         JSONArray frames = config.optJSONArray(StringDecoder.decode(new byte[]{},
               171));
         // Layout runs only when there is at least one frame and a media frame. Frame 0 styles and
         // positions the background, and the optional frame 1 does the same for the title.
         if (frames != null && frames.length() > 0 && mediaFrame != null) {
            JSONObject backgroundFrame = frames.optJSONObject(0);
            JSONObject titleFrame = null;
            if (frames.length() > 1) {
               titleFrame = frames.optJSONObject(1);
               if (titleFrame != null) {
                  String titleColor = titleFrame.optString(StringDecoder.decode(new byte[]{}, 149));
                  // A title color is applied only when it is non-empty and contains the expected
                  // marker text, so an absent color leaves the transparent background set in
                  // initAdView.
                  if (!TextUtils.isEmpty(titleColor)
                        && titleColor.contains(ByteStringDecoder.decode(new byte[]{}, 237))) {
                     this.titleView.setBackgroundColor(Color.parseColor(titleColor));
                  }
               }
            }
            String backgroundColor = backgroundFrame.optString(StringDecoder.decode(new byte[]{}, 63));
            if (!TextUtils.isEmpty(backgroundColor) && backgroundColor.contains(StringDecoder.decode(new byte[]{}, 68))) {
               this.backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            // org.json optInt yields 0 for a missing or non-numeric key, so an absent value puts
            // the frame at the origin or gives it zero size.
            int bgX = backgroundFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 113));
            int bgY = backgroundFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 170));
            int bgWidth = backgroundFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 46));
            int bgHeight = backgroundFrame.optInt(StringDecoder.decode(new byte[]{}, 210));
            int bgRight = bgWidth + bgX;
            int bgBottom = bgHeight + bgY;
            int titleX;
            int titleY;
            int titleRight;
            int titleBottom;
            int titleHeight;
            int titleWidth;
            if (titleFrame != null) {
               titleX = titleFrame.optInt(StringDecoder.decode(new byte[]{}, 97));
               titleY = titleFrame.optInt(StringDecoder.decode(new byte[]{}, 193));
               titleWidth = titleFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 136));
               titleHeight = titleFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 201));
               titleRight = titleWidth + titleX;
               titleBottom = titleHeight + titleY;
            } else {
               // Without a second frame the title takes the background frame.
               titleX = bgX;
               titleHeight = bgHeight;
               titleY = bgY;
               titleWidth = bgWidth;
               titleRight = bgRight;
               titleBottom = bgBottom;
            }
            int mediaX = mediaFrame.optInt(ByteStringDecoder.decode(new byte[]{}, 130));
            int mediaY = mediaFrame.optInt(StringDecoder.decode(new byte[]{}, 243));
            int mediaWidth = mediaFrame.optInt(StringDecoder.decode(new byte[]{}, 247));
            int mediaHeight = mediaFrame.optInt(StringDecoder.decode(new byte[]{}, 164));
            // This view covers the bounding box of all frames; children are placed relative to it.
            int left = Math.min(Math.min(bgX, titleX), mediaX);
            int top = Math.min(Math.min(bgY, titleY), mediaY);
            int width = Math.max(Math.max(bgRight, titleRight), mediaWidth + mediaX) - left;
            int height = Math.max(Math.max(bgBottom, titleBottom), mediaHeight + mediaY) - top;
            // This view is offset by (left, top), and each child gets its own origin minus (left,
            // top). The children therefore end up at their absolute config positions. In the
            // example above, the background margins are top 0 and left 10, and the media margins
            // are top 60 and left 0.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.topMargin = top;
            params.leftMargin = left;
            this.setLayoutParams(params);
            FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(bgWidth, bgHeight);
            backgroundParams.topMargin = bgY - top;
            backgroundParams.leftMargin = bgX - left;
            this.backgroundView.setLayoutParams(backgroundParams);
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(titleWidth, titleHeight);
            titleParams.topMargin = titleY - top;
            titleParams.leftMargin = titleX - left;
            this.titleView.setLayoutParams(titleParams);
            FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
            mediaParams.topMargin = mediaY - top;
            mediaParams.leftMargin = mediaX - left;
            this.mediaContainer.setLayoutParams(mediaParams);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // 85 is Gravity.BOTTOM | Gravity.RIGHT (80 | 5), which puts the logo in the media
      // container's bottom-right corner.
      logoParams.gravity = 85;
      // Android's addView throws IllegalStateException when the child already has a parent, so
      // attaching the logo works only on the first call of hasAd.
      this.mediaContainer.addView(this.logoContainer, logoParams);
      this.setGGLogo(this.logoContainer);
      // childViews comes from NativeAdView. These three views are registered after the layout step
      // whether or not it ran.
      this.childViews.add(this.backgroundView);
      this.childViews.add(this.mediaContainer);
      this.childViews.add(this.titleView);
      return true;
   }

   @Override
   public void initAdView() {
      this.mediaContainer = new FrameLayout(this.getContext());
      this.backgroundView = new View(this.getContext());
      this.titleView = new TextView(this.getContext());
      this.rootContainer = new FrameLayout(this.getContext());
      this.logoContainer = new LinearLayout(this.getContext());
      this.logoContainer.setOrientation(LinearLayout.HORIZONTAL);
      // FrameLayout draws later children on top, so the media sits beneath the background, and the
      // title sits above both.
      this.rootContainer.addView(this.mediaContainer);
      this.rootContainer.addView(this.backgroundView);
      this.rootContainer.addView(this.titleView);
      this.addView(this.rootContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      this.mediaContainer.setId(R.id.crf);
      this.backgroundView.setId(R.id.mkp);
      this.titleView.setId(R.id.c73);
      // A color of 0 is fully transparent, which stays in effect unless the config supplies a
      // color in hasAd.
      this.backgroundView.setBackgroundColor(0);
      this.titleView.setBackgroundColor(0);
      this.logoContainer.setId(R.id.ixk);
      // The title view's id is bound as the icon, the media container's id as the call-to-action
      // and the logo container's id as the ad logo.
      this.viewBinder = new AdViewBinder.Builder(this.rootContainer).setIconId(R.id.c73).setCallToActionId(R.id.crf).setAdLogoId(R.id.ixk);
   }

   @Override
   public String getAdType() {
      return ByteStringDecoder.decode(new byte[]{}, 112);
   }

   @Override
   public void setImageViewParams(Bitmap bitmap) {
      ImageView imageView = new ImageView(this.getContext());
      // FIT_CENTER keeps the bitmap's aspect ratio, and the MATCH_PARENT params let it use the
      // whole media container, centered.
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setId(R.id.pml);
      imageView.setImageBitmap(bitmap);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.CENTER;
      this.mediaContainer.addView(imageView, params);
   }

   @Override
   public void setMediaViewParams(View view) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      params.gravity = Gravity.CENTER;
      // The supplied view fills the media container. If hasAd already ran, this view is added
      // after the logo and is drawn over it.
      this.mediaContainer.addView(view, params);
   }

}
