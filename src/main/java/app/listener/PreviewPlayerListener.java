/*
 * Starts the preview video once its media is prepared and sets the player to loop, so the preview
 * repeats until it is stopped.
 */
package app.listener;

import android.media.MediaPlayer;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;

public class PreviewPlayerListener implements MediaPlayer.OnPreparedListener {
    public final PreviewPage page;

    public PreviewPlayerListener(PreviewPage page) {
        this.page = page;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        page.videoView.start();
        mp.setLooping(true);
    }
}
