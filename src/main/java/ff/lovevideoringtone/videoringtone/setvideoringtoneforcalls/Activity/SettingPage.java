/*
 * Builds the settings screen. It starts an asynchronous native ad load into the admob_native
 * frame, then gives four toggle buttons one shared size and alignment, and reads four boolean
 * settings to pick each button's checked or unchecked image. Each button, plus the back button,
 * gets its own listener built with this activity, so the listeners can reach the public flag,
 * button and context fields. The AppPrefs constructor must run before the preference reads,
 * because they go through its static prefs.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui.LauncherActivity;

import app.listener.AdLoadErrorListener;
import app.listener.AdmobNativeLoadListener;
import app.listener.SettingAutoToggleListener;
import app.listener.SettingBackClickListener;
import app.listener.SettingFlashToggleListener;
import app.listener.SettingOnOffToggleListener;
import app.listener.SettingSilentToggleListener;

import utils.AppPrefs;

public class SettingPage extends AppCompatActivity {

    /**
     * One params object is set on all four toggle buttons, so any later change to it moves or
     * resizes all of them together.
     */
    public RelativeLayout.LayoutParams buttonLayoutParams;
    /**
     * Each flag holds one stored key after onCreate: flashOn is "flash", silentOn is "bsilent",
     * autoVolumeOn is "bauto" and ringerOn is "onoff".
     */
    public boolean flashOn, silentOn, autoVolumeOn, ringerOn;
    public ImageView onOffButton, flashButton, silentButton, autoVolumeButton, backButton;
    public Context context;
    public static final int DEFAULT = 0;

    public SettingPage() {
        // The field points at the activity itself; it is only used from onCreate on, once the
        // activity has its base context.
        context = this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_page);

        FrameLayout adFrameLayout =findViewById(R.id.admob_native);

        // The native ad unit id comes from LauncherActivity's static adConfig, and a loaded
        // content ad goes to AdmobNativeLoadListener along with the frame it should fill.
        AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.adConfig.getAdMobNative());
        builder.forContentAd(new AdmobNativeLoadListener(this, adFrameLayout));

        // Video inside the native ad starts with sound, because setStartMuted is false.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build())
                .build();

        builder.withNativeAdOptions(adOptions);

        // Failed loads go to AdLoadErrorListener; loadAd returns at once, so the buttons below are
        // set up without waiting for the ad.
        AdLoader adLoader = builder.withAdListener(new AdLoadErrorListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());


        onOffButton = findViewById(R.id.btnonoff);
        flashButton = findViewById(R.id.btnflash);
        silentButton = findViewById(R.id.btnsilent);
        autoVolumeButton = findViewById(R.id.btnautovol);
        backButton = findViewById(R.id.back);

        // The right-align and vertical-centre rules are added to the same shared params before
        // they are set on the buttons.
        buttonLayoutParams = AppPrefs.getLayoutParams(65, 65, context);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        onOffButton.setLayoutParams(buttonLayoutParams);
        flashButton.setLayoutParams(buttonLayoutParams);
        silentButton.setLayoutParams(buttonLayoutParams);
        autoVolumeButton.setLayoutParams(buttonLayoutParams);

        // The instance is thrown away. The reads below use the static AppPrefs.prefs, so
        // this call must come before them.
        new AppPrefs(context);

        // A missing key gives ringer on and the other three off, so on first launch only
        // onOffButton shows checkbox_press.
        autoVolumeOn = AppPrefs.prefs.getBoolean("bauto", false);
        silentOn = AppPrefs.prefs.getBoolean("bsilent", false);
        ringerOn = AppPrefs.prefs.getBoolean("onoff", true);
        flashOn = AppPrefs.prefs.getBoolean("flash", false);

        // A true flag shows checkbox_press and a false one shows checkbox_unpress, so the images
        // match what was just read.
        autoVolumeButton.setImageResource(autoVolumeOn ? R.drawable.checkbox_press : R.drawable.checkbox_unpress);
        silentButton.setImageResource(silentOn ? R.drawable.checkbox_press : R.drawable.checkbox_unpress);
        flashButton.setImageResource(flashOn ? R.drawable.checkbox_press : R.drawable.checkbox_unpress);
        onOffButton.setImageResource(ringerOn ? R.drawable.checkbox_press : R.drawable.checkbox_unpress);

        // Each listener gets this activity rather than the single button, which gives it access to
        // all the public fields.
        onOffButton.setOnClickListener(new SettingOnOffToggleListener(this));

        flashButton.setOnClickListener(new SettingFlashToggleListener(this));

        silentButton.setOnClickListener(new SettingSilentToggleListener(this));

        autoVolumeButton.setOnClickListener(new SettingAutoToggleListener(this));

        backButton.setOnClickListener(new SettingBackClickListener(this));
    }
}
