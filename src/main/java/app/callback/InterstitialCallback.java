/*
 * Declares the stages of an interstitial ad, from loading or load failure through opening,
 * impression and click to dismissal, for a listener to implement.
 */
package app.callback;

import ads.AdError;

/**
 * Callbacks for an interstitial ad of the ad network.
 */
public interface InterstitialCallback {
    public void onAdLoaded();

    public void onAdLoadFailed(AdError error);

    public void onAdDismissed();

    public void onAdClicked();

    public void onAdShowFailed(AdError error);

    public void onAdImpression();

    public void onAdOpened();
}
