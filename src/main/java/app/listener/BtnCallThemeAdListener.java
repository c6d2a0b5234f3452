/*
 * Ad state listener for the call-theme screen: any load result, with or without an error, clears
 * the given container, and close and open events do nothing.
 */
package app.listener;

import android.widget.FrameLayout;

import app.callback.AdStateListener;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BtnCallTheme;
import ads.AdError;

public class BtnCallThemeAdListener implements AdStateListener {

    public final BtnCallTheme activity;
    public final FrameLayout container;

    public BtnCallThemeAdListener(BtnCallTheme activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded(AdError error) {
        // The clearing is posted to the UI thread, so the view change runs there whichever thread
        // delivers the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
            }
        });
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
