/*
 * Sets the music stream volume once the ringtone video is prepared, then starts looping playback.
 * With "bsilent" the player itself is muted. With "bauto" the stream drops to 0 and
 * VolumeRampStep20 begins a ramp through 20, 40, 60 and 100 percent. Otherwise the stream goes
 * straight to its maximum.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import utils.AppPrefs;

public class VolumeRampListener implements MediaPlayer.OnPreparedListener {

    public final MyCallScreenService service;

    public VolumeRampListener(MyCallScreenService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        if (AppPrefs.prefs.getBoolean("bsilent", false)) {
            mediaPlayer.setVolume(0, 0);
        } else {
            AudioManager audioManager =
                    (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);

            float maxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Ramp timing: 0 at prepare, 20 percent after 0.5 s, 40 at 1.5 s, 60 at 2.5 s and full
            // at 3.5 s; a maximum of 15 gives 0, 3, 6, 9, 15.
            if (AppPrefs.prefs.getBoolean("bauto", false)) {
                float vol = 0;
                vol = (vol * maxVolume) / 100;
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol, 0);
                new Handler().postDelayed(
                        new VolumeRampStep20(this, maxVolume, audioManager), 500
                );
            } else {
                float vol1 = 100;
                vol1 = (vol1 * maxVolume) / 100;
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol1, 0);
            }
        }

        // Reached in every branch, so a muted ringtone still plays and loops.
        service.videoView.start();
        mediaPlayer.setLooping(true);
    }
}
