/*
 * Main menu that launches each feature screen and turns a picked video into a PreviewPage launch.
 * It also sets up ads, runtime permissions, overlay access and the background service, and marks
 * consent as done. onRequestPermissionsResult closes the menu on any denial, and onResume keeps
 * sending the user to notification-listener settings until the app is listed there. Two
 * interstitial sources are loaded, AdHelper's and a Google InterstitialAd, and
 * showInterstitialThenStart alternates between them through the interstitialShown flag while
 * starting pendingIntent.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.ServiceAllOn;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui.LauncherActivity;

import ads.AdHelper;
import adsdk.AdSize2;

import utils.AppPrefs;

import app.listener.MainAdListener;
import app.listener.InterstitialListener;
import app.listener.MainFinishListener;
import app.listener.MainVideoPickListener;
import app.listener.MainVideoSelectListener;
import app.listener.MainBtnCallThemeListener;
import app.listener.MainProfileThemeListener;
import app.listener.MainBackgroundListener;
import app.listener.MainSettingListener;
import app.listener.MainContactBlockListener;
import app.listener.AdViewLoadListener;

public class MainActivity extends AppCompatActivity {
	public Context context = this;
	public ImageView selectVideoButton, selectThemeButton, selectBtnsButton, backgroundButton, contactBlockButton, settingsButton, offlineVideoButton;
	/**
	 * Request code that onActivityResult matches for the video picker result.
	 */
	public int requestCode = 1;
	public InterstitialAd interstitialAd;
	public static final int defaultValue = 0;
	/**
	 * Intent launched by showInterstitialThenStart; it must be set before that method is called.
	 */
	public Intent pendingIntent;
	/**
	 * 0 means the Google interstitial comes next and 1 means the AdHelper one.
	 */
	public int interstitialShown = 0;

	/**
	 * The next screen starts first and the ad is shown over it. The Google ad is shown only if it
	 * has loaded, while the AdHelper call is made without any check. Example: the first call uses
	 * interstitialAd and sets the flag to 1; the second uses DefaultInterstitial and sets it back
	 * to 0.
	 */
	public static void showInterstitialThenStart(MainActivity activity) {
		// alternates between the two interstitial sources on each call
		if (activity.interstitialShown == 0) {
			activity.startActivity(activity.pendingIntent);
			if (activity.interstitialAd != null && activity.interstitialAd.isLoaded())
				activity.interstitialAd.show();
			activity.interstitialShown = 1;
		} else {
			activity.startActivity(activity.pendingIntent);
			AdHelper.showInterstitial("DefaultInterstitial");
			activity.interstitialShown = 0;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the result code and the request code must match; any other result is ignored.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			if (data != null) {
				String path = null;
				Uri selectedVideoUri = data.getData();
				String[] projection = {MediaStore.Video.Media.DATA};

				// Resolves the picked URI to a file path through the MediaStore DATA column. When
				// the resolver returns no cursor, the path stays null and is still passed to
				// PreviewPage as selvideo.
				Cursor cursor = getContentResolver().query(selectedVideoUri, projection, null, null, null);
				if (cursor == null) {
					path = null;
				} else {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
					cursor.moveToFirst();
					path = cursor.getString(column_index);
					cursor.close();
				}


				Intent video = new Intent(context, PreviewPage.class);
				video.putExtra("selvideo", path);
				startActivity(video);
			} else {
				AppPrefs.showToast(context, "Issue in Video Please Select Another Video");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order cannot change.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		AdHelper.init(MainActivity.this, "YOUR_APP_KEY",
			AdSize2.INTERSTITIAL);

		AdHelper.setInterstitialListener(new InterstitialListener(this));
		AdHelper.loadInterstitial();
		// Second interstitial source, using the ad unit id from LauncherActivity.adConfig; its
		// listener is attached before the first load.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(LauncherActivity.adConfig.getAdMobInter());
		interstitialAd.setAdListener(new MainAdListener(this));
		loadInterstitialAd();

		FrameLayout frameLayout = findViewById(R.id.admobbanner);
		// The banner is not added to the layout here. The frame is emptied below, and
		// AdViewLoadListener, which holds both the frame and the view, handles the load result.
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.LARGE_BANNER);
		adView.setAdUnitId(LauncherActivity.adConfig.getAdMobBanner());
		adView.setAdListener(new AdViewLoadListener(frameLayout, adView));
		adView.loadAd(new AdRequest.Builder().build());
		if (frameLayout != null) {
			frameLayout.removeAllViews();
		}
		ImageView back = findViewById(R.id.back);
		back.setOnClickListener(new MainFinishListener(this));
		// Sets consentpreff/isDone to true each time onCreate runs.
		SharedPreferences pref = getSharedPreferences("consentpreff", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isDone", true);
		editor.apply();
		// Starts ServiceAllOn each time the menu is created; calling startService on a running
		// service only delivers another start command.
		startService(new Intent(this, ServiceAllOn.class));
		// Answered in onRequestPermissionsResult, which closes the menu on a denial.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
			Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
		// Overlay access is a runtime setting only from API 23. Without it, the user is sent to
		// the system page for this package.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(this)) {
				startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName())));
			}
		}
		// AppPrefs is constructed here; the other screens use AppPrefs.prefs and AppPrefs.editor
		// directly.
		new AppPrefs(this);

		selectVideoButton = findViewById(R.id.btnselectvideo);
		selectThemeButton = findViewById(R.id.selecttheme);
		selectBtnsButton = findViewById(R.id.selectbtns);
		settingsButton = findViewById(R.id.btnsettings);
		contactBlockButton = findViewById(R.id.btncontactblock);
		backgroundButton = findViewById(R.id.btnbackground);
		offlineVideoButton = findViewById(R.id.offlinevideo);

		selectVideoButton.setOnClickListener(new MainVideoPickListener(this));
		offlineVideoButton.setOnClickListener(new MainVideoSelectListener(this));
		selectBtnsButton.setOnClickListener(new MainBtnCallThemeListener(this));
		selectThemeButton.setOnClickListener(new MainProfileThemeListener(this));
		backgroundButton.setOnClickListener(new MainBackgroundListener(this));
		settingsButton.setOnClickListener(new MainSettingListener(this));
		contactBlockButton.setOnClickListener(new MainContactBlockListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		AdHelper.onPause(this);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For request 100, any result other than PERMISSION_GRANTED closes the activity at the first
		// denial.
		if (requestCode == 100) {
			// An empty grantResults, as when the request is cancelled, skips the loop and keeps
			// the activity open.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					finish();
					return;
				}
			}
		}
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onResume() {
		super.onResume();
		AdHelper.onResume(this);
		boolean enabled = false;
		try {
			// Reads the secure setting that lists enabled notification listeners. A null value
			// makes contains throw, the catch leaves enabled false, and the user is sent to
			// settings.
			String s = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
			enabled = s.contains(getPackageName());
		} catch (Exception e) {

		}
		// This runs on every resume, so returning from settings without granting access shows the
		// toast and opens settings again.
		if (!enabled) {
			AppPrefs.showToast(this, "Need to Give Permission");
			Intent i = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			return;
		}

	}

	public final void loadInterstitialAd() {
		// Skips the request when the field is null or an ad is already loaded.
		if (interstitialAd != null && !interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}
}
