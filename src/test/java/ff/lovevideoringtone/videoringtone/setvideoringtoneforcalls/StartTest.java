/*
 * Starts the app from its launcher under Robolectric and checks the first screen it reaches: seven
 * menu buttons that are visible and clickable, ServiceAllOn started, and both the
 * overlay-permission and notification-listener settings screens requested.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.ServiceAllOn;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheMenuWhichStartsTheKeepAliveServiceAndAsksForAccess() {
        MainActivity menu = TestApp.startMenu();
        int[] buttons = {R.id.btnselectvideo, R.id.offlinevideo, R.id.selectbtns, R.id.selecttheme,
                R.id.btnbackground, R.id.btnsettings, R.id.btncontactblock};
        for (int id : buttons) {
            assertTrue(menu.findViewById(id).isShown());
            assertTrue(menu.findViewById(id).hasOnClickListeners());
        }
        // getNextStartedService hands back one started service intent, so ServiceAllOn must be the
        // one Robolectric reports; with no service started this is null and the check below fails
        // with a NullPointerException.
        Intent service = shadowOf(menu).getNextStartedService();
        assertEquals(ServiceAllOn.class.getName(), service.getComponent().getClassName());
        List<String> asked = new ArrayList<>();
        // Drains every activity the menu started, so the two settings requests pass in either
        // order and other activities started alongside them do no harm.
        for (Intent i = shadowOf(menu).getNextStartedActivity(); i != null; i = shadowOf(menu).getNextStartedActivity()) {
            asked.add(i.getAction());
        }
        assertTrue(asked.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        assertTrue(asked.contains("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
