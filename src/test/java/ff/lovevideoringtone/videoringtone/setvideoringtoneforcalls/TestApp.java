package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui.LauncherActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher, as a user would, and follows the screens it opens. */
public final class TestApp {

    public static MainActivity startMenu() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        return follow(launcher, MainActivity.class);
    }

    /** The last activity that {@code from} started, which must be of class {@code cls}, set up. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, lastStarted(from, cls)).setup().get();
    }

    public static Intent lastStarted(Activity from, Class<?> cls) {
        Intent last = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            last = i;
        }
        assertNotNull("nothing was started", last);
        assertEquals(cls.getName(), last.getComponent().getClassName());
        return last;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
