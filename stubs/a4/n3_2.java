/* Stand-in for the AdMob SDK's ad image (not rebuilt here). */
package a4;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

public class n3_2 extends NativeAd.Image {
    public Drawable b;

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
