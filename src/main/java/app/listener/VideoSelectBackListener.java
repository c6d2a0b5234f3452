/*
 * Back button handler for the video selection screen: it runs the activity's back handling and
 * then calls finish, so the screen ends up closed.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.VideoSelect;

public class VideoSelectBackListener implements View.OnClickListener {
    public final VideoSelect select;

    public VideoSelectBackListener(VideoSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        select.onBackPressed();
        select.finish();
    }
}
