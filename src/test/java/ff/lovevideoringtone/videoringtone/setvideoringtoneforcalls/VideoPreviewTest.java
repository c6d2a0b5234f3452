/*
 * Covers picking a bundled video and what PreviewPage does with its selvideo extra: playing it
 * looped in a VideoView over images chosen from the stored themes, saving it for all calls under
 * sel after a yes, and saving it for one picked contact in numbered pc and ind slots counted by
 * psize. Each test starts the menu before using AppPrefs or a PreviewPage.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.VideoSelect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    /**
     * A raw-resource URI built from the package and the integer id of R.raw.d3; the grid must hand
     * PreviewPage exactly this form.
     */
    static final String D3 = "android.resource://ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls/" + R.raw.d3;

    static PreviewPage preview(String path) {
        // Builds PreviewPage straight from a selvideo extra, skipping the menu and video grid.
        return Robolectric.buildActivity(PreviewPage.class, new Intent().putExtra("selvideo", path)).setup().get();
    }

    @Test
    public void aBundledVideoTileOpensItsPreview() {
        MainActivity menu = TestApp.startMenu();
        TestApp.click(menu, R.id.offlinevideo);
        VideoSelect select = TestApp.follow(menu, VideoSelect.class);
        assertEquals(12, select.gridView.getAdapter().getCount());
        // Clicks position 2 with a null view, so the item listener must not touch the view;
        // position 2 must open d3.
        select.gridView.performItemClick(null, 2, 2);
        assertEquals(D3, TestApp.lastStarted(select, PreviewPage.class).getStringExtra("selvideo"));
    }

    @Test
    public void thePreviewPlaysTheVideoOnTheChosenThemesAndBackground() throws Exception {
        TestApp.startMenu();
        // The themes are stored before the page is built so it finds them when it sets up; commit
        // writes them at once.
        AppPrefs.editor.putInt("btntheme", 1).putInt("profiletheme", 2).commit();
        PreviewPage page = preview(D3);
        assertTrue(TestApp.shown(page.videoView));
        assertFalse(TestApp.shown(page.gifView));
        assertEquals(D3, shadowOf(page.videoView).getVideoPath());
        MediaPlayer player = new MediaPlayer();
        // Robolectric's VideoView never prepares itself, so the test calls the page's own
        // OnPreparedListener with a fresh MediaPlayer and then checks that the page started
        // playback and set that player to loop.
        shadowOf(page.videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(page.videoView.isPlaying());
        assertTrue(player.isLooping());

        // Only btntheme 1 and profiletheme 2 were stored; the record colour matches call-button
        // tile 1 in ThemePickerTest, and with no bg stored the background shows this colour.
        assertEquals(Color.rgb(38, 50, 56), TestApp.centreColour(page.backgroundImage));
        assertEquals(Color.rgb(0, 137, 123), TestApp.centreColour(page.recordImage));
        assertEquals(Color.rgb(194, 24, 91), TestApp.centreColour(page.endImage));
        assertEquals(Color.rgb(255, 179, 0), TestApp.centreColour(page.profileImage));

        // A device file path is handed to the VideoView unchanged, like the resource URI.
        PreviewPage device = preview("/storage/emulated/0/Movies/clip.mp4");
        assertTrue(TestApp.shown(device.videoView));
        assertEquals("/storage/emulated/0/Movies/clip.mp4", shadowOf(device.videoView).getVideoPath());
    }

    @Test
    public void applyingToAllCallsStoresThePathOnlyOnYes() {
        TestApp.startMenu();
        PreviewPage page = preview(D3);
        TestApp.click(page, R.id.btnapply);
        TestApp.answer(R.id.no);
        // Nothing is written under sel until the dialog is answered yes.
        assertFalse(AppPrefs.prefs.contains("sel"));
        TestApp.click(page, R.id.btnapply);
        assertFalse(TestApp.answer(R.id.yes).isShowing());
        assertEquals(D3, AppPrefs.prefs.getString("sel", null));
    }

    @Test
    public void applyingToOneContactStoresItsNumberOnceAndItsVideo() {
        TestApp.startMenu();
        PreviewPage page = preview(D3);
        TestApp.click(page, R.id.btnparticular);
        // btnparticular starts a picker for a result with request code 10; the test replies
        // through receiveResult with the fake contact 7.
        ShadowActivity.IntentForResult pick = TestApp.lastForResult(page);
        assertEquals(10, pick.requestCode);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(7));
        // The fake's "+91 98765-43210" must be stored as "9876543210", without the +91, space or
        // dash, in slot 0 beside the video in ind0.
        assertEquals("9876543210", AppPrefs.prefs.getString("pc0", null));
        assertEquals(D3, AppPrefs.prefs.getString("ind0", null));
        assertEquals(1, AppPrefs.prefs.getInt("psize", 0));
        assertEquals("Set For Individual Contact...", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        PreviewPage again = preview("/storage/emulated/0/Movies/clip.mp4");
        // The same number picked from a page with another video overwrites ind0 rather than
        // filling a second slot, so psize stays 1.
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(7));
        assertEquals("/storage/emulated/0/Movies/clip.mp4", AppPrefs.prefs.getString("ind0", null));
        assertEquals(1, AppPrefs.prefs.getInt("psize", 0));

        PreviewPage none = preview(D3);
        // Contact 8 has no phone number: nothing is added, psize stays 1 and the page stays open.
        shadowOf(none).receiveResult(pick.intent, Activity.RESULT_OK, TestApp.pickedContact(8));
        assertEquals(1, AppPrefs.prefs.getInt("psize", 0));
        assertFalse(none.isFinishing());
    }
}
