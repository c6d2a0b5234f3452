/*
 * Google Mobile Ads listener that overrides only the load-failure callback, so every other event
 * keeps the base behavior.
 */
package app.listener;

import com.google.android.gms.ads.AdListener;

public final class AdLoadErrorListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
      // Load failures are ignored.
    }
}
