/* Stand-in for the ad network SDK (not rebuilt here): only the members this app calls. */
package ads;

import android.app.Activity;

import adsdk.AdFormat;
import adsdk.AdSize2;
import adsdk.BannerView;
import app.callback.InterstitialCallback;

/**
 * Banners load at once and show nothing. The interstitial is ready once loaded; showing it
 * reports opened then dismissed, and the dismissal handler loads the next one.
 */
public class AdHelper {
    public static InterstitialCallback interstitialListener;
    public static boolean interstitialLoaded;

    public static void init(Activity activity, String appKey, AdSize2 size) {
    }

    public static BannerView createBanner(Activity activity, AdFormat format) {
        return new BannerView(activity);
    }

    public static void loadBanner(BannerView banner) {
        if (banner.bannerListener != null) {
            banner.bannerListener.onAdLoaded(null);
        }
    }

    public static void setInterstitialListener(InterstitialCallback listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialLoaded = true;
        if (interstitialListener != null) {
            interstitialListener.onAdLoaded();
        }
    }

    public static void showInterstitial(String placement) {
        if (interstitialListener == null) {
            return;
        }
        if (!interstitialLoaded) {
            interstitialListener.onAdShowFailed(new AdError("No interstitial is loaded"));
            return;
        }
        interstitialLoaded = false;
        interstitialListener.onAdOpened();
        interstitialListener.onAdDismissed();
    }

    public static void handleAdDismissed() {
        loadInterstitial();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
