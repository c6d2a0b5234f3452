/*
 * A manual launch harness: finds the launcher activity declared for the package, sets it up,
 * follows the first activity it starts, lets the main looper run, and prints that screen's view
 * tree with ids and texts, indented two spaces per level.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Not a *Test class, so the default run skips it. Run with: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("launched " + cls.getName());
        // Relies on the launcher starting another activity during setup, as LauncherActivity does
        // with MainActivity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> nextCls =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(nextCls, next).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("opened " + nextCls.getName());
        dump(activity.findViewById(android.R.id.content), "");
    }

    private static void dump(View v, String indent) {
        // Views without an id print as -, others by resource entry name.
        String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " id=" + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth first, so each child's subtree prints before its next sibling.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
