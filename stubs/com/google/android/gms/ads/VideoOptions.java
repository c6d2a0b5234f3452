/* Stand-in for the AdMob SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * Muting is ignored here, unlike AdMob.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
