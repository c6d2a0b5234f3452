/* Stand-in for the AdMob SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

/** Loads a content ad with empty texts, no images and no logo, reported on the main thread. */
public class AdLoader {
    public final NativeContentAd.OnContentAdLoadedListener contentAdListener;

    public AdLoader(NativeContentAd.OnContentAdLoadedListener contentAdListener) {
        this.contentAdListener = contentAdListener;
    }

    /**
     * Always posts an EmptyContentAd to the main looper, never a failure; AdMob fetches an ad and
     * can fail instead.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentAdListener != null) {
                    contentAdListener.onContentAdLoaded(new EmptyContentAd());
                }
            }
        });
    }

    /** A content ad with empty texts, no images and no logo. */
    public static class EmptyContentAd extends NativeContentAd {
        @Override
        public CharSequence getHeadline() {
            return "";
        }

        @Override
        public CharSequence getBody() {
            return "";
        }

        @Override
        public CharSequence getCallToAction() {
            return "";
        }

        @Override
        public CharSequence getAdvertiser() {
            return "";
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return new ArrayList<>();
        }

        @Override
        public NativeAd.Image getLogo() {
            return null;
        }
    }

    public static class Builder {
        public NativeContentAd.OnContentAdLoadedListener contentAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped, so onAdFailedToLoad never fires here, unlike AdMob.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(contentAdListener);
        }
    }
}
