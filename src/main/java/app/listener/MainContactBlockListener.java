/*
 * Main-screen click handler for the contact-block screen. It sets the activity's pendingIntent to
 * ContactBlockPage before calling showInterstitialThenStart, so the shared field names this screen
 * when the ad step begins.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class MainContactBlockListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainContactBlockListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingIntent = new Intent(activity, ContactBlockPage.class);
        MainActivity.showInterstitialThenStart(activity);
    }
}
