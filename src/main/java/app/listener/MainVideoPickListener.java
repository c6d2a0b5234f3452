/*
 * Opens the system picker for videos in external media. The choice returns to MainActivity's
 * onActivityResult under the activity's own requestCode field. Unlike the other main-screen
 * buttons, it shows no interstitial first.
 */
package app.listener;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;

public class MainVideoPickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainVideoPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
