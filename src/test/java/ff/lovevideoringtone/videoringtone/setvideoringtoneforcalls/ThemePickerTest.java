/*
 * Walks from the menu to each theme page, call buttons, profile and background, and checks that
 * tapping a tile opens a dialog whose no leaves AppPrefs without the key while yes stores the
 * choice under btntheme, profiletheme or bg. It also checks which banner each page holds and the
 * colour a call-button tile shows.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BackgroundPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BtnCallTheme;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ProfileThemeList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ThemePickerTest {

    /**
     * Idling first lets the RecyclerView lay out its rows, since findViewHolderForAdapterPosition
     * gives null for a row not laid out; idling after lets the confirmation dialog appear.
     */
    static void tap(RecyclerView list, int position) {
        TestApp.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.idle();
    }

    @Test
    public void aCallButtonThemeTileIsStoredOnYesOnly() throws Exception {
        MainActivity menu = TestApp.startMenu();
        TestApp.click(menu, R.id.selectbtns);
        BtnCallTheme page = TestApp.follow(menu, BtnCallTheme.class);
        // The call-button page adds nothing to bannerContainer, unlike the background page, whose
        // admobbanner holds an AdView.
        assertEquals(0, ((FrameLayout) page.findViewById(R.id.bannerContainer)).getChildCount());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        ImageView second = (ImageView) page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // The same colour is the record image in VideoPreviewTest when btntheme is 1, which ties
        // tile 1 to the stored theme 1.
        assertEquals(Color.rgb(0, 137, 123), TestApp.centreColour(second));

        tap(page.recyclerView, 1);
        TestApp.answer(R.id.no);
        // contains, not getInt, because getInt's default 0 could not tell an unset key from a
        // stored 0.
        assertFalse(AppPrefs.prefs.contains("btntheme"));
        tap(page.recyclerView, 1);
        assertFalse(TestApp.answer(R.id.yes).isShowing());
        // The stored value is the tapped adapter position, 1 for the second tile.
        assertEquals(1, AppPrefs.prefs.getInt("btntheme", 0));
    }

    @Test
    public void aProfileThemeTileIsStoredOnYesOnly() {
        MainActivity menu = TestApp.startMenu();
        TestApp.click(menu, R.id.selecttheme);
        ProfileThemeList page = TestApp.follow(menu, ProfileThemeList.class);
        tap(page.recyclerView, 2);
        TestApp.answer(R.id.no);
        assertFalse(AppPrefs.prefs.contains("profiletheme"));
        tap(page.recyclerView, 2);
        TestApp.answer(R.id.yes);
        assertEquals(2, AppPrefs.prefs.getInt("profiletheme", 0));
        // A yes on a profile tile also shows this toast, and tile 2 is stored as 2.
        assertEquals("Profile Theme Changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBackgroundTileIsStoredOnYesOnly() {
        MainActivity menu = TestApp.startMenu();
        TestApp.click(menu, R.id.btnbackground);
        BackgroundPage page = TestApp.follow(menu, BackgroundPage.class);
        FrameLayout banner = page.findViewById(R.id.admobbanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        tap(page.recyclerView, 1);
        // The dialog closes on no as well as on yes.
        assertFalse(TestApp.answer(R.id.no).isShowing());
        assertFalse(AppPrefs.prefs.contains("bg"));
        tap(page.recyclerView, 1);
        assertFalse(TestApp.answer(R.id.yes).isShowing());
        // Position 1 stores the name "w2.png", not a position as the two theme pages do.
        assertEquals("w2.png", AppPrefs.prefs.getString("bg", null));
    }
}
