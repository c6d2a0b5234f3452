/* Stand-in for the ad network SDK (not rebuilt here): only the members this app calls. */
package adsdk;

import android.content.Context;
import android.view.View;

import app.callback.AdStateListener;

/** A banner that shows no ad. */
public class BannerView extends View {
    public AdStateListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setBannerListener(AdStateListener listener) {
        this.bannerListener = listener;
    }
}
