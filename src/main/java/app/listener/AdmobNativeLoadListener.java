/*
 * Renders a loaded native content ad into a FrameLayout supplied by the caller. The listener keeps
 * the Context and container given at construction. When the ad SDK delivers a NativeContentAd, it
 * inflates the native layout and registers each asset view. It then fills in the text and images,
 * attaches the ad object, and replaces the container's contents with the new view.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.util.List;

public final class AdmobNativeLoadListener implements NativeContentAd.OnContentAdLoadedListener {

    public final Context context;
    public final FrameLayout container;

    public AdmobNativeLoadListener(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // The context must be an Activity, or this cast fails. The view is inflated without a
        // parent and is attached only at the end, through the container.
        NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                .getLayoutInflater()
                .inflate(R.layout.admob_native, null);

        // These registrations must come before the getters below, which return exactly the views
        // set here. The casts that follow also require the headline, body, call-to-action and
        // advertiser ids to be TextViews, and the image and logo ids to be ImageViews.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        // Populate the native ad view with the native ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // layout gives it.
        if(images.size()>0)
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        // A missing logo hides the view but keeps its space, so the layout does not shift between
        // ads with and without a logo.
        if(logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);

        // Clearing first makes the container hold only the newest ad, so each load replaces the
        // previous view instead of stacking on it.
        container.removeAllViews();
        container.addView(adView);
    }
}
