/*
 * First ramp step: sets the music stream to 20 percent of the maximum, truncated to an int, so a
 * maximum of 7 gives 1. It then posts VolumeRampStep40 one second later on the running thread's
 * Looper. It keeps the maxVolume and AudioManager that later steps read through their chain.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.media.AudioManager;
import android.os.Handler;

public class VolumeRampStep20 implements Runnable {

    public final float maxVolume;
    public final AudioManager audioManager;

    public VolumeRampStep20(VolumeRampListener connector, float maxVolume, AudioManager audioManager) {
        this.maxVolume = maxVolume;
        this.audioManager = audioManager;
    }

    @Override
    public void run() {
        float vol = 20;
        vol = (vol * maxVolume) / 100;
        audioManager
                .setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol, 0);

        new Handler().postDelayed(
                new VolumeRampStep40(this),
                1000
        );
    }
}
