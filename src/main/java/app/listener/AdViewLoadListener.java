/*
 * Puts a loaded banner ad into its container, clearing the container first so that it holds only
 * this ad; a null layout skips placement and nothing is shown.
 */
package app.listener;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdViewLoadListener extends AdListener {
    public final FrameLayout layout;
    public final AdView adView;

    public AdViewLoadListener(FrameLayout layout, AdView adView) {
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.layout != null) {
            this.layout.removeAllViews();
            this.layout.addView(this.adView);
        }
    }
}
