/*
 * Robolectric tests of the incoming call path. A phone-state broadcast reaches CallReceiver, which
 * keeps one call-state listener; ringing silences the ringer and starts MyCallScreenService unless
 * the number is blocked or the app is switched off, and idle or off-hook stops it. Further tests
 * check the overlay window, the chosen video and themes, player volume per setting, the blinking
 * flash, and the ServiceAllOn keep-alive service. Static fields of CallReceiver and
 * MyCallScreenService outlive a test, so @Before resets them.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.Trans_Ac;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.receiver.CallReceiver;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.MyCallScreenService;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.ServiceAllOn;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Handles to system services whose shadows let a test set the call state and ringer mode and
     * read them back.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    /** Each test is a fresh app process: no listener registered yet, no ringer mode saved. */
    @Before
    public void newProcess() {
        CallReceiver.listener = null;
        MyCallScreenService.firstCall = true;
    }

    /** The phone rings: the system hands its phone-state broadcast to the receiver the manifest declares. */
    void ring(String number) {
        // The broadcast built below carries no extras, so the state and the number can reach the
        // app only through the shadowed TelephonyManager.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        Intent broadcast = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        // Confirms the manifest routes this action to CallReceiver, because the test then calls
        // onReceive directly instead of sending the broadcast.
        assertEquals(CallReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new CallReceiver().onReceive(app, broadcast);
        TestApp.idle();
    }

    /** A later state, told to the registered listener as the system tells it, with an empty number. */
    void state(int state) {
        // Calls the listener that CallReceiver registered, passing an empty number as the system
        // does for states after ringing.
        shadowOf(phone).getListener().onCallStateChanged(state, "");
    }

    int startsOnRinging() {
        // Counts services started by a ringing state alone, with no broadcast: 1 means exactly one
        // registered listener reacted, 0 means none is registered.
        shadowOf(app).clearStartedServices();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550001111");
        return shadowOf(app).getAllStartedServices().size();
    }

    @Test
    public void repeatedBroadcastsKeepOneListenerWhichTurningOffRemoves() {
        ring("5550001111");
        ring("5550001111");
        assertEquals(1, startsOnRinging());
        // Switching onoff off and delivering a broadcast must drop the listener, so even after
        // switching back on, ringing alone starts nothing until the next broadcast.
        AppPrefs.editor.putBoolean("onoff", false).commit();
        new CallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        AppPrefs.editor.putBoolean("onoff", true).commit();
        assertEquals(0, startsOnRinging());
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedService();
    }

    void prefs() {
        // Constructs AppPrefs so the static editor exists before a test writes settings.
        new AppPrefs(app);
    }

    @Test
    public void ringingStartsTheCallScreenAndIdleOrOffHookStopIt() {
        ring("+91 98765-43210");
        // Ringing sets the ringer silent, records the number exactly as received, spaces and dash
        // included, and starts the call screen; idle and off-hook each stop it.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals("+91 98765-43210", MyCallScreenService.callerNumber);
        assertEquals(MyCallScreenService.class.getName(), nextStarted().getComponent().getClassName());
        state(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(MyCallScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        state(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(MyCallScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aBlockedNumberIsHungUpAndTurnedOffRingingStartsNothing() {
        prefs();
        // c0 holds the bare number while the call comes in as +919876543210, so blocking must
        // match more than exact equal strings; the screen is stopped and none is started.
        AppPrefs.editor.putString("c0", "9876543210").putInt("csize", 1).commit();
        ring("+919876543210");
        assertNull(nextStarted());
        assertEquals(MyCallScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With onoff false, even a number that isn't blocked starts nothing.
        AppPrefs.editor.putBoolean("onoff", false).commit();
        ring("5550001111");
        assertNull(nextStarted());
    }

    MyCallScreenService callScreen(String number) {
        ring(number);
        // Rings first so the service, created afterward, finds the caller's number already
        // recorded.
        return Robolectric.buildService(MyCallScreenService.class).create().get();
    }

    @Test
    public void theCallScreenPlaysTheContactsVideoOnTheChosenThemes() throws Exception {
        prefs();
        // pc0 is a contact number and ind0 its own video, counted by psize; bg names the
        // background file and profiletheme picks the profile theme.
        AppPrefs.editor.putString("pc0", "9876543210").putString("ind0", "/storage/emulated/0/a.mp4").putInt("psize", 1)
                .putString("bg", "w3.png").putInt("profiletheme", 1).commit();
        ServiceController<MyCallScreenService> controller =
                Robolectric.buildService(MyCallScreenService.class);
        // Any mode other than silent works here, so the test can see it restored after ringing
        // switched it to silent.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        ring("+91 98765-43210");
        MyCallScreenService screen = controller.create().get();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The screen is added as a window through the WindowManager, and destroying the service
        // must remove it again.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(screen.rootView));
        assertEquals("+91 98765-43210", screen.numberText.getText().toString());
        // The name view stays hidden while the number appears exactly as received.
        assertFalse(TestApp.shown(screen.nameText));
        assertEquals("/storage/emulated/0/a.mp4", shadowOf(screen.videoView).getVideoPath());
        // Centre pixel colours show which drawables were used: those for profiletheme 1 and for
        // background w3.png.
        assertEquals(Color.rgb(142, 36, 170), TestApp.centreColour(screen.profileImage));
        assertEquals(Color.rgb(27, 94, 32), TestApp.centreColour(screen.backgroundView));

        // Ending the call stops the service; destroying it then removes the window and brings back
        // the mode that was set before ringing.
        screen.endCallButton.performClick();
        assertEquals(MyCallScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().contains(screen.rootView));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // A second call in the same process must bring back NORMAL, not the VIBRATE kept from the
        // first call.
        ring("5550001111");
        Robolectric.buildService(MyCallScreenService.class).create().destroy();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void anotherCallerHearsTheVideoForAllCallsOrTheFirstBundledOne() {
        String d1 = "android.resource://" + app.getPackageName() + "/" + R.raw.d1;
        assertEquals(d1, shadowOf(callScreen("5550001111").videoView).getVideoPath());
        AppPrefs.editor.putString("sel", "/storage/emulated/0/b.mp4").commit();
        assertEquals("/storage/emulated/0/b.mp4", shadowOf(callScreen("5550001111").videoView).getVideoPath());
    }

    /**
     * Stores one setting, sets the music stream to 5, fires the video's prepared callback with a
     * fresh player, requires that player to loop, and returns its left volume as a whole
     * percentage.
     */
    int preparedVolume(String setting) {
        prefs();
        AppPrefs.editor.putBoolean(setting, true).commit();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        MediaPlayer player = new MediaPlayer();
        shadowOf(callScreen("5550001111").videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        return (int) (shadowOf(player).getLeftVolume() * 100);
    }

    int music() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void silentMutesOnlyThePlayer() {
        // bsilent mutes only the player: its volume becomes 0 while the music stream stays at 5.
        assertEquals(0, preparedVolume("bsilent"));
        assertEquals(5, music());
    }

    @Test
    public void autoVolumeRampsTheMusicStreamUpToItsMaximum() {
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        preparedVolume("bauto");
        // The stream starts at 0, then rises 500 ms later and again each second after: 0, 20, 40,
        // 60 and 100 percent of max; with a max of 15 that is 0, 3, 6, 9 and 15.
        int[] percents = {0, 20, 40, 60, 100};
        long[] waits = {0, 500, 1000, 1000, 1000};
        for (int i = 0; i < percents.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
            assertEquals(percents[i] * max / 100, music());
        }
    }

    @Test
    public void withoutEitherSettingTheMusicStreamIsSetToItsMaximum() {
        // The key none matches no setting, so neither silent nor auto applies and the stream is
        // set straight to its maximum.
        preparedVolume("none");
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), music());
    }

    /** Counts the camera's opens and releases. */
    @Implements(Camera.class)
    public static class CountedCamera extends ShadowCamera {
        static int opened;
        static int released;

        @Implementation
        protected static Camera open() {
            opened++;
            return ShadowCamera.open();
        }

        @Implementation
        @Override
        protected void release() {
            released++;
            super.release();
        }
    }

    @Test
    @Config(shadows = CountedCamera.class)
    public void flashBlinksWhileRingingAndStopsOnIdle() {
        prefs();
        AppPrefs.editor.putBoolean("flash", true).commit();
        // Starts with the torch off, so the first half-second tick is seen turning it on.
        MyCallScreenService.torchOn = false;
        ring("5550001111");
        // The torch flips on each 500 ms of main-looper time: on, off, on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(MyCallScreenService.torchOn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(MyCallScreenService.torchOn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(MyCallScreenService.torchOn);
        // Idle clears flashing at once, and a further second of looper time leaves the torch off.
        state(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(MyCallScreenService.flashing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(MyCallScreenService.torchOn);
        // One open and one release for the whole call, not one per flip.
        assertEquals(1, CountedCamera.opened);
        assertEquals(1, CountedCamera.released);
    }

    @Test
    public void theKeepAliveServiceOpensTheEmptyScreenAndAsksToBeRestarted() {
        // Creating ServiceAllOn starts Trans_Ac with FLAG_ACTIVITY_NEW_TASK, which a start from a
        // service context needs; the screen finishes right after setup.
        ServiceController<ServiceAllOn> controller = Robolectric.buildService(ServiceAllOn.class).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Trans_Ac.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(Robolectric.buildActivity(Trans_Ac.class, opened).setup().get().isFinishing());
        // START_STICKY asks the system to recreate the service after it is killed, and removing
        // its task starts it again.
        assertEquals(ServiceAllOn.START_STICKY, controller.get().onStartCommand(null, 0, 1));
        controller.get().onTaskRemoved(null);
        assertEquals(ServiceAllOn.class.getName(), nextStarted().getComponent().getClassName());
    }
}
