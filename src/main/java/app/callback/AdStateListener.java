/*
 * Callback contract for ad lifecycle events: a load result carrying its error, then closing and
 * opening.
 */
package app.callback;

import ads.AdError;

public interface AdStateListener {
    public void onAdLoaded(AdError error);
    public void onAdClosed();
    public void onAdOpened();
}
