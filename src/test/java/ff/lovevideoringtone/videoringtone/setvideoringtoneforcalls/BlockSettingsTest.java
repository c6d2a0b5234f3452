/*
 * Robolectric tests of two screens reached from the menu. The block screen keeps numbers under
 * keys c0, c1, … counted by csize, appends a picked contact and rejects repeats; the settings
 * screen shows four stored flags as checkboxes and flips each one on a click. Each test starts the
 * menu through TestApp, seeds preferences, then clicks through to the screen so that it reads them
 * on opening.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BlockSettingsTest {

    @Test
    public void aPickedContactIsBlockedOnceUnderItsNormalisedNumber() {
        MainActivity menu = TestApp.startMenu();
        // Seeded before the screen opens, so its list must start with this number at index 0.
        AppPrefs.editor.putString("c0", "1111111111").putInt("csize", 1).commit();
        TestApp.click(menu, R.id.btncontactblock);
        ContactBlockPage page = TestApp.follow(menu, ContactBlockPage.class);
        assertEquals("1111111111", page.listView.getAdapter().getItem(0));

        TestApp.click(page, R.id.btncontact);
        ShadowActivity.IntentForResult pick = TestApp.lastForResult(page);
        // The contact pick uses request code 10; replaying a result with that intent drives the
        // screen's result handling as a real pick would.
        assertEquals(10, pick.requestCode);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(7));
        // Contact 7 lands at the next free key c1 as 9876543210, csize grows from 1 to 2, and the
        // list shows it second.
        assertEquals("9876543210", AppPrefs.prefs.getString("c1", null));
        assertEquals(2, AppPrefs.prefs.getInt("csize", 0));
        assertEquals("9876543210", page.listView.getAdapter().getItem(1));

        // Picking contact 7 again only toasts; after contact 8 both the stored count and the list
        // stay at two entries.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(7));
        assertEquals("Already In Block List...", ShadowToast.getTextOfLatestToast());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(8));
        assertEquals(2, AppPrefs.prefs.getInt("csize", 0));
        assertEquals(2, page.listView.getAdapter().getCount());
    }

    /**
     * A box counts as ticked when its drawable was created from checkbox_press.
     */
    static boolean pressed(ImageView box) {
        return shadowOf(box.getDrawable()).getCreatedFromResId() == R.drawable.checkbox_press;
    }

    @Test
    public void eachSettingShowsAndFlipsItsStoredFlag() {
        MainActivity menu = TestApp.startMenu();
        AppPrefs.editor.putBoolean("flash", true).commit();
        TestApp.click(menu, R.id.btnsettings);
        SettingPage page = TestApp.follow(menu, SettingPage.class);
        ImageView[] boxes = {page.onOffButton, page.flashButton, page.silentButton, page.autoVolumeButton};
        // keys and shown line up with boxes: each box's stored key and the state it should show on
        // opening.
        String[] keys = {"onoff", "flash", "bsilent", "bauto"};
        boolean[] shown = {true, true, false, false};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(keys[i], shown[i], pressed(boxes[i]));
            boxes[i].performClick();
            assertEquals(keys[i], !shown[i], pressed(boxes[i]));
            // Reads back with the old state as the default, so this check fails when the click
            // stored nothing.
            assertEquals(keys[i], !shown[i], AppPrefs.prefs.getBoolean(keys[i], shown[i]));
        }

        // Lets the native ad finish loading into the admob_native slot; its logo must be INVISIBLE
        // and its headline shown.
        TestApp.idle();
        FrameLayout slot = page.findViewById(R.id.admob_native);
        NativeContentAdView ad = (NativeContentAdView) slot.getChildAt(0);
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.contentad_logo).getVisibility());
        assertTrue(TestApp.shown(ad.findViewById(R.id.contentad_headline)));
    }
}
