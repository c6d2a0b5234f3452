/*
 * Robolectric tests of the main menu. Its buttons open their screens while each click shows an
 * interstitial, alternating between the one held by the menu and the ad network's. A picked device
 * video opens the preview with its file path, one denied permission closes the menu, and a large
 * banner ends in its slot. Videos answers the media query with one row holding a file path.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.FrameLayout;
import ads.AdHelper;
import app.listener.InterstitialListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BackgroundPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BtnCallTheme;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ProfileThemeList;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.VideoSelect;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuButtonsOpenTheirScreensAlternatingTheTwoInterstitials() {
        MainActivity menu = TestApp.startMenu();
        TestApp.idle();
        final List<String> network = new ArrayList<>();
        // Records the ad network's opens through its listener, so the test can tell which of the
        // two interstitials showed.
        AdHelper.setInterstitialListener(new InterstitialListener(menu) {
            @Override
            public void onAdOpened() {
                network.add("opened");
            }
        });
        AdHelper.loadInterstitial();
        assertTrue(menu.interstitialAd.isLoaded());

        // First click: the menu's own interstitial shows and is no longer loaded; the idle closes
        // it and loads it again.
        menu.findViewById(R.id.offlinevideo).performClick();
        assertFalse("the AdMob interstitial shows first", menu.interstitialAd.isLoaded());
        assertTrue(network.isEmpty());
        TestApp.idle();
        assertTrue("a closed AdMob interstitial is loaded again", menu.interstitialAd.isLoaded());
        TestApp.lastStarted(menu, VideoSelect.class);

        // Second click: the network's interstitial shows instead, leaving the menu's loaded.
        menu.findViewById(R.id.selectbtns).performClick();
        assertEquals("the ad network's shows next", 1, network.size());
        assertTrue(menu.interstitialAd.isLoaded());
        TestApp.lastStarted(menu, BtnCallTheme.class);

        // Four more clicks keep alternating, adding two network shows for a total of three.
        int[] buttons = {R.id.selecttheme, R.id.btnbackground, R.id.btnsettings, R.id.btncontactblock};
        Class<?>[] screens = {ProfileThemeList.class, BackgroundPage.class, SettingPage.class, ContactBlockPage.class};
        for (int i = 0; i < buttons.length; i++) {
            TestApp.click(menu, buttons[i]);
            TestApp.lastStarted(menu, screens[i]);
        }
        assertEquals(3, network.size());

        TestApp.click(menu, R.id.back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aPickedDeviceVideoOpensThePreviewWithItsPath() {
        // Registers Videos under authority test.videos so the picked content URI resolves to the
        // path in its _data column.
        Robolectric.setupContentProvider(Videos.class, "test.videos");
        MainActivity menu = TestApp.startMenu();
        TestApp.click(menu, R.id.btnselectvideo);
        ShadowActivity.IntentForResult pick = TestApp.lastForResult(menu);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A successful pick sends the path to PreviewPage as selvideo; an OK result without data
        // only toasts, and a cancel opens nothing.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.videos/1")));
        Intent preview = TestApp.lastStarted(menu, PreviewPage.class);
        assertEquals("/storage/emulated/0/Movies/clip.mp4", preview.getStringExtra("selvideo"));

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertEquals("Issue in Video Please Select Another Video", ShadowToast.getTextOfLatestToast());

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theMenuAsksForItsPermissionsAndClosesOnADenial() {
        MainActivity menu = TestApp.startMenu();
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // A new int array is all 0, which is PERMISSION_GRANTED, so every request is granted;
        // setting the second entry to -1, PERMISSION_DENIED, makes the menu finish.
        int[] granted = new int[request.requestedPermissions.length];
        menu.onRequestPermissionsResult(100, request.requestedPermissions, granted);
        assertFalse(menu.isFinishing());
        granted[1] = -1;
        menu.onRequestPermissionsResult(100, request.requestedPermissions, granted);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theLargeBannerEndsInItsSlot() {
        MainActivity menu = TestApp.startMenu();
        TestApp.idle();
        FrameLayout slot = menu.findViewById(R.id.admobbanner);
        assertEquals(1, slot.getChildCount());
        // Compared by identity with AdSize.LARGE_BANNER, so the banner must have been given that
        // constant.
        assertSame(AdSize.LARGE_BANNER, ((AdView) slot.getChildAt(0)).adSize);
    }

    /** The media store's answer for a picked video: its file path in "_data". */
    public static class Videos extends TestApp.Contacts {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"/storage/emulated/0/Movies/clip.mp4"});
            return cursor;
        }
    }
}
