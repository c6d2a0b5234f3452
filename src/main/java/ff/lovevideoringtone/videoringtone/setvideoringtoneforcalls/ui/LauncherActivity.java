/*
 * Runs once at launch: builds an AdConfig from the three ad unit string resources, keeps it in a
 * static field, opens MainActivity and finishes itself.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

/**
 * The app's start: sets the ad unit ids that the screens read, then opens the menu.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Null until onCreate here has run; it is shared by the whole process through the static
     * field.
     */
    public static AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adConfig = new AdConfig(getString(R.string.admob_banner), getString(R.string.admob_inter),
                getString(R.string.admob_native));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so pressing back from the menu leaves
        // the app instead of returning here.
        finish();
    }

    public static class AdConfig {
        /**
         * Holds the banner, interstitial and native unit ids exactly as read from resources; the
         * getters only return them.
         */
        public final String banner, inter, nativeAd;

        public AdConfig(String banner, String inter, String nativeAd) {
            this.banner = banner;
            this.inter = inter;
            this.nativeAd = nativeAd;
        }

        public String getAdMobBanner() {
            return banner;
        }

        public String getAdMobInter() {
            return inter;
        }

        public String getAdMobNative() {
            return nativeAd;
        }
    }
}
