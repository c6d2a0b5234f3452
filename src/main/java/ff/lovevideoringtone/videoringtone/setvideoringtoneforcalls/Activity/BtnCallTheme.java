/*
 * Lists call-button themes as a two-column grid of thumbnails from the callbtns/thumb asset
 * folder, with a banner from the AdHelper SDK. A tapped thumbnail goes to CallThemeSelectListener.
 * PreviewPage later draws the buttons from callbtns/c{n}, where n is read from the btntheme
 * preference.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import ads.AdHelper;
import adsdk.AdSize2;
import adsdk.BannerView;
import adsdk.AdFormat;

import app.listener.BtnCallThemeAdListener;
import app.listener.CallThemeSelectListener;
import app.listener.CallThemeBackClickListener;

import adapters.ThumbAdapter;

public class BtnCallTheme extends AppCompatActivity {
    public Context context = this;
    public RecyclerView recyclerView;
    public ImageView backButton;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btn_call_theme);


        // AdHelper is initialised before createBanner and loadBanner, which come after it in this
        // method.
        AdHelper.init(BtnCallTheme.this, "YOUR_APP_KEY",
            AdSize2.BANNER);
        FrameLayout banner = findViewById(R.id.bannerContainer);
        BannerView bannerSmall = AdHelper.createBanner(
            BtnCallTheme.this,
            AdFormat.BANNER
        );
        // Index 0 makes the banner the first child of bannerContainer, so it is drawn beneath any
        // later children.
        banner.addView(bannerSmall, 0, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is attached before loadBanner, so the load outcome reaches it.
        bannerSmall.setBannerListener(new BtnCallThemeAdListener(this,
            banner));
        AdHelper.loadBanner(bannerSmall);


        backButton = findViewById(R.id.back);

        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ThumbAdapter adapter = new ThumbAdapter(this, "callbtns/thumb", new CallThemeSelectListener(this));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new CallThemeBackClickListener(this));

    }
}
