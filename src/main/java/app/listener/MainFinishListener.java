/*
 * Click handler that closes the main screen by finishing MainActivity. It skips the interstitial
 * step that the other main-screen buttons go through.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class MainFinishListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFinishListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
