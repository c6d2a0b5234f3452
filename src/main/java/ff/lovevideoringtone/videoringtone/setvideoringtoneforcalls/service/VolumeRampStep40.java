/*
 * Sets the music stream to 40 percent of the maximum read from step20, so a maximum of 15 gives 6.
 * It then posts VolumeRampStep60 one second later.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.media.AudioManager;
import android.os.Handler;

public class VolumeRampStep40 implements Runnable {

    public final VolumeRampStep20 step20;

    public VolumeRampStep40(VolumeRampStep20 step20) {
        this.step20 = step20;
    }

    @Override
    public void run() {
        float vol = 40;
        vol = (vol * step20.maxVolume) / 100;
        step20.audioManager
                .setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol, 0);

        new Handler().postDelayed(
                new VolumeRampStep60(this),
                1000
        );
    }
}
