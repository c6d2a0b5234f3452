/*
 * Ad state listener for the contact-block page: every load result, including an error, empties the
 * given container, and close and open events are ignored.
 */
package app.listener;

import android.widget.FrameLayout;

import app.callback.AdStateListener;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;
import ads.AdError;

public class ContactBlockAdListener implements AdStateListener {

    public final ContactBlockPage page;
    public final FrameLayout container;

    public ContactBlockAdListener(ContactBlockPage page, FrameLayout container) {
        this.page = page;
        this.container = container;
    }

    @Override
    public void onAdLoaded(AdError error) {
        // The clearing is posted with runOnUiThread, so the view update runs on the UI thread
        // whichever thread reports the load.
        page.runOnUiThread(new Runnable() {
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
