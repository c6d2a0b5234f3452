/* Stand-in for the AdMob SDK's content ad (not rebuilt here): empty texts, no images, no logo. */
package a4;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

public class g4_2 extends NativeContentAd {
    public List<NativeAd.Image> b = new ArrayList<>();
    public n3_2 c;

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
}
