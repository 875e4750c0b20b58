// Stand-in for the OpenWrap ad SDK's banner view (com.pubmatic.sdk.openwrap.banner.POBBannerView); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

/**
 * A banner slot. A load delivers, on the main thread, a placeholder creative (a solid view of the
 * first requested size) and refreshes it every {@link #REFRESH_MS} until paused or destroyed; an
 * empty ad unit id fails the load.
 */
public class POBBannerView extends FrameLayout {
    static final long REFRESH_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private final String adUnitId;
    private final POBAdSize[] adSizes;
    private final POBRequest request;
    private POBBannerViewListener listener;
    private POBBid bid;
    private POBAdSize creativeSize;
    private boolean loading;
    private boolean refreshPaused;

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBAdSize... adSizes) {
        super(context);
        this.adUnitId = adUnitId;
        this.adSizes = adSizes;
        this.request = new POBRequest(publisherId, profileId, new POBImpression(adUnitId));
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    /**
     * No ad server is asked here: each load gives, on the next main-loop turn, a grey view of the
     * first requested size and a bid holding only the ad unit id, whereas the real SDK sends a
     * request to its ad server and renders the creative of the winning bid.
     */
    public void loadAd() {
        handler.removeCallbacks(refresh);
        loading = true;
        handler.post(this::deliver);
    }

    /** Loads a new creative now; false while a load is under way. */
    public boolean forceRefresh() {
        if (loading) {
            return false;
        }
        loadAd();
        return true;
    }

    public void pauseAutoRefresh() {
        refreshPaused = true;
        handler.removeCallbacks(refresh);
    }

    public void resumeAutoRefresh() {
        refreshPaused = false;
        if (creativeSize != null && !loading) {
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, REFRESH_MS);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        listener = null;
    }

    public POBRequest getAdRequest() {
        return request;
    }

    public POBImpression getImpression() {
        return request.impression;
    }

    public POBBid getBid() {
        return bid;
    }

    public POBAdSize getCreativeSize() {
        return creativeSize;
    }

    private void deliver() {
        loading = false;
        if (TextUtils.isEmpty(adUnitId) || adSizes == null || adSizes.length == 0) {
            if (listener != null) {
                listener.onAdFailed(this, new POBError(POBError.INVALID_REQUEST, "no ad unit id or ad size"));
            }
            return;
        }
        creativeSize = adSizes[0];
        bid = new POBBid(adUnitId);
        View creative = new View(getContext());
        creative.setBackgroundColor(Color.GRAY);
        creative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
        removeAllViews();
        addView(creative, new LayoutParams(POBUtils.convertDpToPixel(creativeSize.getAdWidth()),
                POBUtils.convertDpToPixel(creativeSize.getAdHeight())));
        if (!refreshPaused) {
            handler.postDelayed(refresh, REFRESH_MS);
        }
        if (listener != null) {
            listener.onAdReceived(this);
        }
    }

    /** The banner's callbacks; the SDK's user overrides those it needs. */
    public static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }

        public void onAdOpened(POBBannerView view) {
        }

        public void onAdClosed(POBBannerView view) {
        }

        public void onAppLeaving(POBBannerView view) {
        }

        public void onAdClicked(POBBannerView view) {
        }
    }
}
