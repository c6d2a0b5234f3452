/*
 * Application class that initialises the Audience Network SDK and configures the h2_2 builder at
 * start-up. It also provides the adaptive AdMob banner helper used by the list screens.
 * loadBannerAd sizes the banner with getAdaptiveBannerSize and takes its unit id from
 * LauncherActivity.adConfig.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui.LauncherActivity;

import n8.h2_2;

public class MyApplication extends Application {

  /**
   * The context must be an Activity, because it is cast to reach the window manager.
   */
  public static AdSize getAdaptiveBannerSize(final Context context) {
    Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;

    // Converts the width from pixels to dp: 1080 pixels at density 3.0 gives 360.
    int adWidth = (int) (widthPixels / density);

    // Return the anchored adaptive banner to get anchored adaptive sized banner.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
  }

  /**
   * The container is emptied immediately and receives the AdView only in onAdLoaded, so a failed
   * load leaves it empty.
   */
  public static void loadBannerAd(final Context context, final FrameLayout container) {
    AdView adView = new AdView(context);
    adView.setAdSize(getAdaptiveBannerSize(context));
    adView.setAdUnitId(LauncherActivity.adConfig.getAdMobBanner());
    adView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        if (container != null) {
          container.removeAllViews();
        }
        container.addView(adView);
      }
    });
    adView.loadAd(new AdRequest.Builder().build());
    if (container != null) {
      container.removeAllViews();
    }

  }

  @Override
  public void onCreate() {
    super.onCreate();
    AudienceNetworkAds.initialize(this);
    h2_2.g_2 builder =
        h2_2.G(this);
    builder.a(false);
    builder.c(h2_2.n_2.Notification);
    builder.e(true);
    builder.b(true);
    builder.d();
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
  }
}
