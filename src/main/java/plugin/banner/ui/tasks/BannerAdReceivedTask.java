package plugin.banner.ui.tasks;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.unity.openwrapsdk.POBUnityBannerPosition;
import com.pubmatic.unity.openwrapsdk.POBUnityBannerView;

/**
 * Puts a received banner on the activity at the chosen position (a preset one, or the custom
 * point from the top left) and tells the listener that it loaded. Runs on the UI thread.
 */
public class BannerAdReceivedTask implements Runnable {
    public final POBUnityBannerView view;
    public final POBBannerView banner;

    public BannerAdReceivedTask(POBUnityBannerView view, POBBannerView banner) {
        this.view = view;
        this.banner = banner;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = view.createLayoutParams(banner);
        // Set after createLayoutParams, so it overrides any gravity that call chose.
        layoutParams.gravity = gravity(view.bannerPosition);
        // A refreshed banner is already on the activity and only takes the new layout.
        if (banner.getParent() == null) {
            // addContentView puts the banner over the activity's content, not inside its layout.
            view.activity.addContentView(banner, layoutParams);
        } else {
            banner.setLayoutParams(layoutParams);
        }
        // The listener is optional; the banner is shown even without one.
        if (view.listener != null) {
            view.listener.onAdLoaded();
        }
    }

    private static int gravity(POBUnityBannerPosition position) {
        // No position falls back to top left, the origin of a custom point.
        if (position == null) {
            return Gravity.TOP | Gravity.LEFT;
        }
        switch (position) {
            case TopCenter:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case TopLeft:
                return Gravity.TOP | Gravity.LEFT;
            case TopRight:
                return Gravity.TOP | Gravity.RIGHT;
            case Center:
                return Gravity.CENTER;
            case BottomLeft:
                return Gravity.BOTTOM | Gravity.LEFT;
            case BottomRight:
                return Gravity.BOTTOM | Gravity.RIGHT;
            // Every position not listed above lands at bottom center.
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }
}
