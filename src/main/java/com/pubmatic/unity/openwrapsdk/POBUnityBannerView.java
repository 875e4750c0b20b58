/*
 * Wraps an OpenWrap banner view for a host activity. The constructor builds the SDK banner and one
 * listener. setBannerPosition or setBannerCustomPosition records where the banner should sit and
 * tags the impression as header, footer or unknown. loadAd or forceRefresh then attaches the
 * listener and requests an ad. When an ad arrives, the listener hands this wrapper and the banner
 * to a task on the UI thread, and createLayoutParams turns the stored position, the creative size
 * and any display cutout into margins. bannerPosition, customX and customY are the shared
 * placement state: a null bannerPosition means the custom coordinates apply.
 */
package com.pubmatic.unity.openwrapsdk;

import plugin.banner.ui.tasks.BannerAdReceivedTask;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

public class POBUnityBannerView {
    public final POBBannerView bannerView;
    public final Activity activity;
    public final POBAdSize adSize;
    public final POBUnityBannerListener listener;
    /**
     * The single listener instance reused by every load and refresh. It forwards SDK callbacks to
     * listener, which may be null.
     */
    public final BannerViewListener bannerViewListener;
    /**
     * Null until a preset is chosen, and set back to null by setBannerCustomPosition;
     * createLayoutParams reads null as "use customX and customY".
     */
    public POBUnityBannerPosition bannerPosition;
    // Custom position in DIP, Integer.MIN_VALUE while not set
    public int customX = Integer.MIN_VALUE;
    public int customY = Integer.MIN_VALUE;

    public POBUnityBannerView(final Activity activity, final String publisherId, final int profileId, final String adUnitId, final POBAdSize adSize, final POBUnityBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.adSize = adSize;
        this.bannerView = new POBBannerView(activity, publisherId, profileId, adUnitId, adSize);
        bannerView.setId(R.id.pubmatic_ad);
        bannerViewListener = new BannerViewListener();
    }

    /**
     * Sets the position of the Banner.
     * @param position position of the Banner Ad.
     */
    public void setBannerPosition(final int position) {
        // Returns before touching any state when the SDK has no impression, so neither the stored
        // preset nor the impression's ad position changes.
        if (getImpression() == null) {
            POBLog.debug("POBUnityBannerView", "Unable to set Banner's position. Please check Banner initialisation.");
            return;
        }
        // Maps the caller's integer code to a preset; 4 and any other unlisted value land on
        // BottomCenter, the same as 7.
        switch (position) {
            case 0:
                bannerPosition = POBUnityBannerPosition.TopCenter;
                break;
            case 1:
                bannerPosition = POBUnityBannerPosition.TopLeft;
                break;
            case 2:
                bannerPosition = POBUnityBannerPosition.TopRight;
                break;
            case 3:
                bannerPosition = POBUnityBannerPosition.Center;
                break;
            case 5:
                bannerPosition = POBUnityBannerPosition.BottomLeft;
                break;
            case 6:
                bannerPosition = POBUnityBannerPosition.BottomRight;
                break;
            case 7:
            default:
                bannerPosition = POBUnityBannerPosition.BottomCenter;
                break;
        }

        // The impression position is derived separately, by comparing the raw code with each
        // preset's getValue(). A code that matches no preset's value leaves UNKNOWN, even though
        // the switch's default still picked a preset above.
        POBRequest.AdPosition adPosition = POBRequest.AdPosition.UNKNOWN;

        if (position == POBUnityBannerPosition.TopLeft.getValue() || position == POBUnityBannerPosition.TopRight.getValue() || position == POBUnityBannerPosition.TopCenter.getValue() || position == POBUnityBannerPosition.Center.getValue()) {
            adPosition = POBRequest.AdPosition.HEADER;
        } else if (position == POBUnityBannerPosition.BottomLeft.getValue() || position == POBUnityBannerPosition.BottomRight.getValue() || position == POBUnityBannerPosition.BottomCenter.getValue()) {
            adPosition = POBRequest.AdPosition.FOOTER;
        }
        getImpression().setAdPosition(adPosition);
    }

    /**
     * Sets the custom position of the Banner in DIP.
     * @param x horizontal position of the Banner Ad.
     * @param y vertical position of the Banner Ad.
     */
    public void setBannerCustomPosition(final float x, final float y) {
        if (getImpression() == null) {
            POBLog.debug("POBUnityBannerView", "Unable to set Banner's custom position. Please check Banner initialisation.");
            return;
        }

        // The cast truncates toward zero, so 10.9 becomes 10. Floats below the int range clamp to
        // Integer.MIN_VALUE, the unset marker, which the next check rejects.
        int adX = (int) x;
        int adY = (int) y;

        POBLog.debug("POBUnityBannerView", "Setting Banner's custom position: " + adX + "," + adY);

        // If either coordinate equals the unset marker, or there is no ad size to build a
        // rectangle from, the impression is marked UNKNOWN and customX, customY and bannerPosition
        // keep their previous values.
        if (adX <= Integer.MIN_VALUE || adY <= Integer.MIN_VALUE || this.adSize == null) {
            getImpression().setAdPosition(POBRequest.AdPosition.UNKNOWN);
            return;
        }

        // Stored before the on-screen test, so createLayoutParams places the banner at these
        // coordinates even when the impression ends up UNKNOWN.
        customX = adX;
        customY = adY;
        bannerPosition = null;

        POBRequest.AdPosition adPosition = POBRequest.AdPosition.UNKNOWN;
        Rect adRect = new Rect(adX, adY, adX + adSize.getAdWidth(), adY + adSize.getAdHeight());

        // Screen size is taken from the system display metrics and converted to dp, so it is in
        // the same units as the dp ad rectangle.
        int screenWidth = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
        int screenHeight = POBUtils.convertPixelToDp(Resources.getSystem().getDisplayMetrics().heightPixels);

        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
        // Example on a 360x640 dp screen with a 320x50 ad: at (20,300) the rectangle
        // (20,300,340,350) overlaps the screen; at (400,0) the rectangle (400,0,720,50) does not,
        // so the position stays UNKNOWN.
        boolean isIntersect = Rect.intersects(screenRect, adRect);

        if (isIntersect) {
            // Only the ad's top edge decides, against half the screen height: with a height of
            // 640, y=300 gives HEADER (300 <= 320), and y=400 gives FOOTER.
            if (adY <= screenHeight/2) {
                adPosition = POBRequest.AdPosition.HEADER;
            } else {
                adPosition = POBRequest.AdPosition.FOOTER;
            }
        }

        getImpression().setAdPosition(adPosition);
    }

    /**
     * Destroys the Banner Ad.
     */
    public void destroy() {
        // Runs on the UI thread. It destroys the SDK view first and then detaches it from its
        // parent, if it is attached to a ViewGroup.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.destroy();
                ViewParent parent = bannerView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                }
            }
        });
    }

    /**
     * Attempts to load a new ad from the OpenWrap SDK.
     */
    public boolean forceRefresh() {
        // The listener is attached before refreshing so that callbacks reach this wrapper. Unlike
        // loadAd, this runs on the calling thread and returns the SDK's result directly.
        bannerView.setListener(bannerViewListener);
        return bannerView.forceRefresh();
    }

    /**
     * Provides the POBRequest object used to request the ad for BannerView.
     * @return POBRequest object for the BannerView.
     */
    public POBRequest getAdRequest() {
        return bannerView.getAdRequest();
    }

    /**
     * Provides the POBBid object for the winning Bid.
     * @return POBBid object for the winning Bid.
     */
    public POBBid getBid() {
        return bannerView.getBid();
    }

    /**
     * Provides the POBAdSize object nearest to the requested Ad Sizes
     * in the Ad creative.
     * @return POBAdSize object nearest to the requested Ad Sizes in the Ad creative.
     */
    public POBAdSize getCreativeSize() {
        return bannerView.getCreativeSize();
    }

    /**
     * Provides the POBImpression object for the BannerView.
     * @return POBImpression object for the BannerView.
     */
    public POBImpression getImpression() {
        return bannerView.getImpression();
    }

    /**
     * Loads the ad with the PubMatic SDK.
     */
    public void loadAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is set before loadAd so that even the first callback of this load
                // is routed through bannerViewListener.
                bannerView.setListener(bannerViewListener);
                bannerView.loadAd();
            }
        });
    }

    /**
     * Pauses automatic refreshing of the Banner.
     */
    public void pauseAutoRefresh() {
        // Both auto-refresh controls call the SDK directly on the calling thread, with no
        // UI-thread posting.
        bannerView.pauseAutoRefresh();
    }

    /**
     * Resumes automatic refreshing of the Banner.
     */
    public void resumeAutoRefresh() {
        bannerView.resumeAutoRefresh();
    }

    /**
     * Builds pixel-based FrameLayout params for the given banner from its creative size, the
     * display cutout and the stored preset or custom position.
     */
    public final FrameLayout.LayoutParams createLayoutParams(final POBBannerView banner) {
        int topInset = 0;
        int leftInset = 0;
        int bottomInset = 0;
        int rightInset = 0;
        // Cutout insets are read only on API 28 and later. If the window, its insets or the cutout
        // is absent, all four insets stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        topInset = displayCutout.getSafeInsetTop();
                        leftInset = displayCutout.getSafeInsetLeft();
                        bottomInset = displayCutout.getSafeInsetBottom();
                        rightInset = displayCutout.getSafeInsetRight();
                    }
                }
            }
        }
        FrameLayout.LayoutParams layoutParams;
        // Uses the argument's creative size (not the adSize field), converting it from dp to
        // pixels. When no creative size is available, the params fall back to wrap content.
        POBAdSize adSize = banner.getCreativeSize();
        if (adSize != null) {
            layoutParams = new FrameLayout.LayoutParams(POBUtils.convertDpToPixel(adSize.getAdWidth()), POBUtils.convertDpToPixel(adSize.getAdHeight()));
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // The bottom and right margins always equal the cutout insets, whatever the position.
        layoutParams.bottomMargin = bottomInset;
        layoutParams.rightMargin = rightInset;

        if (bannerPosition == null) {
            // Each custom coordinate is converted to pixels and pushed clear of the cutout. For
            // example, 20 dp at density 2 gives 40 px; with an 80 px top inset, the top margin
            // becomes 80.
            int x = POBUtils.convertDpToPixel(customX);
            layoutParams.leftMargin = Math.max(x, leftInset);

            int y = POBUtils.convertDpToPixel(customY);
            layoutParams.topMargin = Math.max(y, topInset);
        } else {
            // For a preset, the left margin is just the left inset. Only the top row takes the top
            // inset; center and bottom presets keep a top margin of 0.
            layoutParams.leftMargin = leftInset;
            if (bannerPosition == POBUnityBannerPosition.TopLeft || bannerPosition == POBUnityBannerPosition.TopCenter || bannerPosition == POBUnityBannerPosition.TopRight) {
                layoutParams.topMargin = topInset;
            }
        }
        return layoutParams;
    }

    /**
     * Forwards SDK banner callbacks to listener. Each callback is dropped when listener is null.
     */
    public class BannerViewListener extends POBBannerView.POBBannerViewListener {

        @Override
        public void onAdReceived(final POBBannerView bannerView) {
            // The received ad is not reported to listener here. Instead, a task built from this
            // wrapper and the SDK banner runs on the UI thread.
            activity.runOnUiThread(new BannerAdReceivedTask(POBUnityBannerView.this, bannerView));
        }

        @Override
        public void onAdFailed(POBBannerView bannerView, POBError error) {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }

        @Override
        public void onAdOpened(POBBannerView bannerView) {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed(POBBannerView bannerView) {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAppLeaving(POBBannerView bannerView) {
            if (listener != null) {
                listener.onAppLeaving();
            }
        }

        @Override
        public void onAdClicked(POBBannerView bannerView) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
