/*
 * Ad listener for the main screen. Its only effect is to ask MainActivity to load a new
 * interstitial when the shown one is closed. Opened and loaded events do nothing, and load
 * failures go to the base class.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
