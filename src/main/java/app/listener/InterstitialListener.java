/*
 * Interstitial ad callback that logs load failures under the "print" tag and passes dismissal on
 * to AdHelper.handleAdDismissed. Every other event is ignored. The MainActivity given to the
 * constructor is not stored or used.
 */
package app.listener;

import android.util.Log;

import ads.AdHelper;
import app.callback.InterstitialCallback;
import ads.AdError;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class InterstitialListener implements InterstitialCallback {
    public InterstitialListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        Log.e("print", "onInterstitialAdLoadFailed: " + error.message);
    }

    @Override
    public void onAdDismissed() {
        AdHelper.handleAdDismissed();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowFailed(AdError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdOpened() {
    }
}
