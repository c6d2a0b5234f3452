/*
 * Ad state listener for the video selection screen. Its only action is to empty the given ad
 * container on the UI thread when onAdLoaded arrives with an AdError. Opened and closed events are
 * ignored.
 */
package app.listener;

import android.widget.FrameLayout;

import app.callback.AdStateListener;
import ads.AdError;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.VideoSelect;

public class VideoSelectAdListener implements AdStateListener {
    public final VideoSelect select;
    public final FrameLayout layout;

    public VideoSelectAdListener(VideoSelect select, FrameLayout layout) {
        this.select = select;
        this.layout = layout;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded(AdError error) {
        // View changes have to run on the UI thread, so the removal is posted through the activity
        // instead of running on the callback's thread.
        select.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.removeAllViews();
            }
        });
    }
}
