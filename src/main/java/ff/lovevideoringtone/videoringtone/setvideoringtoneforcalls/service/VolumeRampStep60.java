/*
 * Sets the music stream to 60 percent of the maximum read through step40 and step20, so a maximum
 * of 15 gives 9. It then posts VolumeRampStep100 one second later.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.media.AudioManager;
import android.os.Handler;

public class VolumeRampStep60 implements Runnable {

    public final VolumeRampStep40 step40;

    public VolumeRampStep60(VolumeRampStep40 step40) {
        this.step40 = step40;
    }

    @Override
    public void run() {
        float vol = 60;
        vol = (vol * step40.step20.maxVolume) / 100;
        step40.step20.audioManager
                .setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol, 0);

        new Handler().postDelayed(
                new VolumeRampStep100(this),
                1000
        );
    }
}
