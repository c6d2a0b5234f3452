/*
 * Click handler on the main screen that stores an Intent for BackgroundPage in the activity's
 * shared pendingIntent field. It then calls showInterstitialThenStart, so the field already holds
 * this target when that call runs.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BackgroundPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class MainBackgroundListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackgroundListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingIntent = new Intent(activity, BackgroundPage.class);
        MainActivity.showInterstitialThenStart(activity);
    }
}
