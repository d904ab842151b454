/*
 * Turns ad requests into on-screen overlay views and tracks them by integer id. loadAd looks up
 * the ad info for a request and sorts the request type into one of three kinds. It then builds an
 * overlay, either directly or through createAdView based on source and layout type, and passes it
 * to displayAd. Display happens at once for one placement value and after 200 ms otherwise.
 * displayAd attaches a close listener that drops the id from both tracking maps, registers the
 * view and shows it. Two SparseArrays hold the shared state: pendingAds for ad info added through
 * addPendingAd, and adViews for overlays being shown; negative ids are never stored in either.
 */
package com.adsdk.sic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.d.wa.StringDecoder;
import com.soltezo.SplashAdActivity;

import java.util.List;

import sdk.crypt.text.codec.impl.ByteStringDecoder;
import ads.sdk.internal.launch.SdkManager;
import app.util.HandlerUtils;
import app.util.Logger2;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.AdInfo2;
import ad.view.NativeAd;
import ads.ui.nativead.AdOverlay;
import ads.ui.nativead.CloseListener;
import ad.nativeview.ClosableAdView;
import ad.nativeview.DualAdFrameView;
import ad.nativeview.NativeAdLayout;
import ads.sdk.core.view.nativead.NativeAdView;
import ad.nativeview.NativeAdView2;
import ad.nativeview.NativeAdView3;
import ad.nativeview.NativeBannerAdView;
import ad.nativeview.PopupAdView;
import ad.nativeview.RatioVideoAd;
import ad.nativeview.SplashAdView;
import ad.nativeview.TemplateAdView;

public class AdManager
{

	public String logTag = ByteStringDecoder.decode(new byte[]{}, 6);
	/**
	 * Splash view shown through showNewAd; only one is kept, and the previous one is closed before
	 * it is replaced.
	 */
	private SplashAdView currentAd;
	/**
	 * Keyed by ad id; filled only by addPendingAd and emptied one id at a time by releaseAd.
	 */
	private SparseArray<AdInfo2> pendingAds = new SparseArray<>();
	/**
	 * Keyed by ad id; holds overlays from their registration in displayAd until their close
	 * listener removes them.
	 */
	private SparseArray<AdOverlay> adViews  = new SparseArray<>();

	/**
	 * Picks an overlay class from the request's source and, for some sources, its layout type.
	 * Returns null when the source matches no case, when the hash matches but the decoded name
	 * does not, and for the one source that starts SplashAdActivity instead of building a view.
	 */
	private AdOverlay createAdView(Context ctx, AdRequest ad, NativeAd adInfo)
	{
		String s1 = ad.getSource();
		AdOverlay overlay = null;
		int style = ad.getLayoutType();
		// match on the hash first, then on the decoded source name
		switch (s1.hashCode())
		{
			case -985760068:
			{
				if (s1.equals(StringDecoder.decode(new byte[]{}, 244)))
				{
					// Layout type 27 combines ads whose ids come from a request parameter: exactly
					// two found gives a dual frame, fewer than two falls back to a single native
					// view, and more than two leaves overlay null.
					if (style == 27)
					{
						String mergedAdIds = ad.getParam(ByteStringDecoder.decode(new byte[]{}, 153));
						List<AdRequest> adReqs = AdManager2.getInstance().findAdsByIds(mergedAdIds);
						if (!TextUtils.isEmpty(mergedAdIds) && adReqs.size() == 2)
						{
							overlay = new DualAdFrameView(ctx, mergedAdIds);
						} else if (adReqs != null && adReqs.size() < 2)
						{
							overlay = new NativeAdView(ctx, adInfo);
						}
					} else
					{
						switch (style)
						{
							// Layout types 16, 17 and 18 share NativeAdView2; any other type uses
							// NativeAdView.
							case 16:
							case 17:
							case 18:
								overlay = new NativeAdView2(ctx, adInfo);
								break;
							default:
								overlay = new NativeAdView(ctx, adInfo);
								break;
						}
					}
				}
				break;

			}
			case -1396342996:
				if (s1.equals(StringDecoder.decode(new byte[]{}, 32)))
				{
					// Type 5 is a banner, 6 through 8 a ratio video view, and anything else,
					// including negative values, a template view.
					if (style == 5)
					{
						overlay = new NativeBannerAdView(ctx, adInfo);
					} else if (style > 5 && style < 9)
					{
						overlay = new RatioVideoAd(ctx, adInfo);
					} else
					{
						overlay = new TemplateAdView(ctx, adInfo);
					}
				}
				break;
			case -895866265:
				if (s1.equals(ByteStringDecoder.decode(new byte[]{}, 5)))
				{
					overlay = new SplashAdView(ctx, adInfo);
				}
				break;

			case 3226745:
				if (s1.equals(StringDecoder.decode(new byte[]{}, 208)))
				{
					overlay = new NativeAdView3(ctx, adInfo);
				}
				break;

			case 112202875:
				if (s1.equals(ByteStringDecoder.decode(new byte[]{}, 75)))
				{
					// The request id travels as an extra. NEW_TASK is needed because ctx may be a
					// non-Activity context, such as the Application that loadAd passes.
					Intent in = new Intent(ctx, SplashAdActivity.class);
					in.putExtra(StringDecoder.decode(new byte[]{}, 39), ad.getId());
					in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(in);
				}
				break;
			case 108417:
				if (s1.equals(ByteStringDecoder.decode(new byte[]{}, 138)))
				{
					overlay = new ClosableAdView(ctx, adInfo);
				}
				break;
		}
		return overlay;
	}

	private AdOverlay pickAdView(Context ctx, List<AdRequest> ads, List<NativeAd> adInfos)
	{
		for (int i = 0; i < ads.size(); i++)
		{
			if (!ads.get(i).getSource().equals(StringDecoder.decode(new byte[]{}, 31)))
			{
				return null;
			}
		}
		return null;
	}

	/**
	 * Registration comes before showAd, so handleAdEvent and closeAdView can find the view by id
	 * as soon as it is shown. A null listener is replaced with one that AdManager2 builds for the
	 * request.
	 */
	private void displayAd(AdRequest request, ActivityHost listener, AdOverlay view)
	{
		view.setOnCloseListener(
				new CloseListener()
				{
					@Override
					public void onClose()
					{
						// Id -1 is never registered, so closing such a view only clears currentAd;
						// any other id is removed from both maps.
						if (request.getId() != -1)
						{
							unregisterAdView(request.getId());
							releaseAd(request.getId());
						} else
							currentAd=null;
					}
				});
		registerAdView(request.getId(), view);
		if (listener != null)
			view.showAd(listener);
		else
			view.showAd(AdManager2.getInstance().createAdListener(request));
	}

	/**
	 * An id with no pending entry is only logged, so releasing the same id twice changes nothing
	 * the second time.
	 */
	public void releaseAd(int adId)
	{
		Logger2.debugTraced(logTag, ByteStringDecoder.decode(new byte[]{}, 226));
		if (pendingAds.get(adId) != null)
		{
			Logger2.debugTraced(logTag, ByteStringDecoder.decode(new byte[]{}, 27) + adId + StringDecoder.decode(new byte[]{}, 117) + pendingAds.size());
			pendingAds.remove(adId);
			Logger2.debugTraced(logTag, ByteStringDecoder.decode(new byte[]{}, 157) + pendingAds.size());
		} else
		{
			Logger2.debugTraced(logTag, StringDecoder.decode(new byte[]{}, 86) + adId);
		}
	}

	public void registerAdView(int adId, AdOverlay view)
	{
		if (adId >= 0)
		{
			adViews.put(adId, view);
		}
	}

	public void unregisterAdView(int adId)
	{
		if (adId >= 0)
			adViews.remove(adId);
	}

	/**
	 * Negative ids return null without a lookup.
	 */
	public Object getPendingAd(int adId)
	{
		return adId >= 0 ? pendingAds.get(adId) : null;
	}

	public AdOverlay getAdView(int adId)
	{
		return (adId >= 0 ? adViews.get(adId) : null);
	}

	/**
	 * Only event code 1 is handled, forwarding a click to the registered overlay; other codes and
	 * unknown ids do nothing.
	 */
	public void handleAdEvent(int id, int event, Object args)
	{
		AdOverlay overlay = adViews.get(id);
		if (event == 1 && overlay != null)
		{
			overlay.onClick();
		}
	}


	public void closeAdView(int id)
	{
		AdOverlay adView = getAdView(id);
		if (adView != null) adView.closeAd();
	}


	/**
	 * The first info stored for an id wins; later calls with that id are ignored until releaseAd
	 * removes it. The cast throws ClassCastException if arg is not an AdInfo2.
	 */
	public void addPendingAd(int id, Object arg)
	{
		if (id >= 0 && pendingAds.get(id) == null)
			pendingAds.put(id, (AdInfo2) arg);
	}


	/**
	 * The new splash view is built on the Application context, and its listener always comes from
	 * AdManager2 rather than from a caller.
	 */
	public void showNewAd(AdInfo2 adInfo)
	{
		if (currentAd != null) currentAd.closeAd();
		AdRequest request = adInfo.getAdRequest();
		currentAd = new SplashAdView(SdkManager.getInstance().getApplication(), (NativeAd) adInfo);
		displayAd(request, AdManager2.getInstance().createAdListener(request), currentAd);
	}

	/**
	 * Merges the update into the request known to AdManager2 and closes any overlay shown under
	 * that id; the result is false in every case.
	 */
	public boolean updateAd(AdRequest update)
	{
		AdRequest existing = AdManager2.getInstance().findRequest(update.getId());
		if (existing != null)
		{
			existing.update(update);
			AdOverlay overLay = adViews.get(update.getId());
			if (overLay != null) overLay.closeAd();
		}
		return false;
	}


	/**
	 * Scans pending ads in key order and closes the first one whose request name matches and that
	 * has a registered overlay; the break stops after that one. Any exception during the scan is
	 * logged and swallowed.
	 */
	public void closeAdByName(String name)
	{
		try
		{
			for (int i = 0; i < pendingAds.size(); i++)
			{
				AdRequest request = pendingAds.valueAt(i).getAdRequest();
				Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 110), ByteStringDecoder.decode(new byte[]{}, 3) + request.getName());
				if (TextUtils.equals(request.getName(), name) && adViews.get(request.getId()) != null)
				{
					Logger2.debugMessage(ByteStringDecoder.decode(new byte[]{85, 122, 99, 89, 101, 66, 70, 66, 77, 118, 54, 55, 112, 81, 61, 61, 10}, 201), ByteStringDecoder.decode(new byte[]{89, 121, 100, 117, 76, 107, 99, 88, 90, 75, 106, 116, 56, 43, 69, 98, 80, 120, 111, 76, 43, 84, 102, 79, 71, 66, 83, 113, 50, 87, 114, 116, 55, 81, 103, 43, 72, 47, 89, 109, 104, 99, 102, 112, 115, 74, 89, 87, 10}, 22) + request.getId());
					closeAdView(request.getId());
					break;
				}
			}
		} catch (Exception e)
		{
			Logger2.debugWithCause(ByteStringDecoder.decode(new byte[]{}, 48), ByteStringDecoder.decode(new byte[]{}, 42), e);
		}
	}



	/**
	 * Returns false when there is no ad info, the type is unknown or no overlay can be built.
	 * Returns true once display is scheduled, and also for kind 2 with one particular source that
	 * yields no overlay.
	 */
	public boolean loadAd(final AdRequest request, final ActivityHost listener)
	{
		Logger2.debug(logTag, ByteStringDecoder.decode(new byte[]{}, 91) + request.getId());
		String type = request.getType();

		AdInfo2 adInfo = AdManager2.getInstance().getAdInfo(request);
		Application app = SdkManager.getInstance().getApplication();
		// Casting null succeeds, so this line runs safely before the null check below.
		NativeAd info=(NativeAd)adInfo;
		String placement=request.getPlacement();
		if(adInfo==null)
		{
			Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, 243));
			return false;
		}

		// match on the hash first, then on the decoded type name
		int kind = -1;
		switch (type.hashCode())
		{
			case 115328330:
				if (type.equals(StringDecoder.decode(new byte[]{}, 106)))
					kind = 0;
				break;
			case -1643404568:
				if (type.equals(StringDecoder.decode(new byte[]{}, 151)))
					kind = 1;
				break;
			case 108417:
				if (type.equals(ByteStringDecoder.decode(new byte[]{}, 236)))
					kind = 2;
				break;
		}

		AdOverlay overlay = null;
		switch (kind)
		{
			case 0:
			{
				// For kind 0, every source except one value gets a PopupAdView, and two extras are
				// copied onto the request first; that one source goes through createAdView
				// instead.
				if (!request.getSource().equals(StringDecoder.decode(new byte[]{}, 62)))
				{
					request.putExtra(StringDecoder.decode(new byte[]{}, 76), request.getParam(ByteStringDecoder.decode(new byte[]{}, 112)));
					overlay = new PopupAdView(app, info);
					request.putExtra(StringDecoder.decode(new byte[]{}, 48), ByteStringDecoder.decode(new byte[]{}, 5));
					break;
				}else
				{
					overlay = createAdView(app, request, info);
				}
				break;
			}
			case 1:
			{
				overlay = new SplashAdView(app, info);
				break;
			}
			case 2:
			{
				overlay = createAdView(app, request, info);
				// For one source a null overlay counts as success and nothing is shown here;
				// createAdView returns null, for example, when it starts an activity instead of
				// building a view.
				if (overlay == null &&
						StringDecoder.decode(new byte[]{}, 82).equals(request.getSource()))
					return true;
				break;
			}
			default:
			{
				// Unknown types log the placement and release the pending entry so it does not
				// linger in pendingAds.
				request.logEvent(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 67) + placement);
				Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, 206) + placement);
				releaseAd(request.getId());
				return false;
			}
		}

		if (overlay == null)
		{
			request.logEvent(ByteStringDecoder.decode(new byte[]{}, 76), ByteStringDecoder.decode(new byte[]{}, 159));
			Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, 136));
			releaseAd(request.getId());
			return false;
		}

		// One placement value displays at once; every other placement waits 200 ms on a handler,
		// which is why request and listener are final for the runnable to capture.
		if (TextUtils.equals(request.getPlacement(), ByteStringDecoder.decode(new byte[]{}, 146)))
		{
			final AdOverlay finalOverlay = overlay;
			displayAd(request, listener, finalOverlay);
		} else
		{
			final AdOverlay finalOverlay = overlay;
			HandlerUtils.postDelayed2(new Runnable()
			{
				@Override
				public void run()
				{
					displayAd(request, listener, finalOverlay);
				}
			}, 200L);
		}
		return true;

	}

/**
 * Skips type sorting and always uses NativeAdLayout; any Throwable, including a failed cast of
 * info to NativeAd, is printed and reported as false.
 */
public boolean showAdDirect(AdInfo2 info, ActivityHost host)
{
	try
	{
		AdRequest request = info.getAdRequest();
		AdOverlay overlay = new NativeAdLayout(SdkManager.getInstance().getApplication(), (NativeAd) info);
		displayAd(request, host, overlay);
		return true;
	} catch (Throwable e)
	{
		e.printStackTrace();
	}
	return false;
}

}
