/*
 * Last ramp step: sets the music stream to its full maximum, reaching maxVolume and the
 * AudioManager back through the 60, 40 and 20 steps, and schedules nothing further.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.media.AudioManager;

public class VolumeRampStep100 implements Runnable {

    public final VolumeRampStep60 step60;

    public VolumeRampStep100(VolumeRampStep60 step60) {
        this.step60 = step60;
    }

    @Override
    public void run() {
        float vol = 100;
        vol = (vol * step60.step40.step20.maxVolume) / 100;
        step60.step40.step20.audioManager
                .setStreamVolume(
                        AudioManager.STREAM_MUSIC, (int) vol, 0);
    }
}
