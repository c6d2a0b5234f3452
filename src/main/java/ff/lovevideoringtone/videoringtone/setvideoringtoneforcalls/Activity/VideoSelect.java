/*
 * Lists twelve videos bundled with the app in a grid, addressed as android.resource URIs, and puts
 * a banner ad at the front of bannerContainer. It also starts ServiceAllOn. A picked video comes
 * back through onActivityResult: its content URI is resolved to a path through the "_data" column
 * and opened in PreviewPage as the "selvideo" extra. Grid taps go to VideoSelectItemClickListener
 * and the back button to VideoSelectBackListener; both get this activity and can read the public
 * videoPaths and adapter.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.ServiceAllOn;

import java.util.ArrayList;

import adsdk.AdFormat;
import adsdk.AdSize2;
import adsdk.BannerView;

import app.listener.VideoSelectAdListener;
import app.listener.VideoSelectBackListener;
import app.listener.VideoSelectItemClickListener;

import ads.AdHelper;
import adapter.ModuleListAdapter;
import utils.AppPrefs;

public class VideoSelect extends AppCompatActivity {

    public ModuleListAdapter adapter;
    public Context context;
    public GridView gridView;
    public ImageView backButton;
    /**
     * Only results whose request code equals this value (1) are handled in onActivityResult.
     */
    public int videoRequestCode = 1;
    /**
     * Filled in onCreate with exactly twelve URIs; the adapter is built on this same list.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();

    public VideoSelect() {
        context = this;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results and results for other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode != videoRequestCode) {
                return;
            }

            if (intent != null) {
                Uri data = intent.getData();
                // Asks the resolver for the "_data" column of the returned URI, which is read as
                // the video's file path.
                Cursor cursor = getContentResolver().query(data, new String[]{"_data"}, null, null, null);
                String videoPath;

                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    // Only the first row is read; the cursor is closed right after.
                    cursor.moveToFirst();
                    videoPath = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    // With no cursor the path stays null, and PreviewPage is still started with a
                    // null "selvideo" extra.
                    videoPath = null;
                }

                Intent intent2 = new Intent(context, PreviewPage.class);
                intent2.putExtra("selvideo", videoPath);
                startActivity(intent2);
            } else {
                // This toast shows only for an OK result that carries no intent.
                AppPrefs.showToast(context, "Issue in Video Please Select Another Video");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_lay);
        // AdHelper must be set up before the banner below is created and loaded.
        AdHelper.init(this, "YOUR_APP_KEY",  AdSize2.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        BannerView bannerView = AdHelper.createBanner(this, AdFormat.BANNER);
        // Index 0 puts the banner first among the container's children.
        bannerContainer.addView(bannerView, 0, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener gets the container that holds the banner, along with the activity.
        bannerView.setBannerListener(new VideoSelectAdListener(this, bannerContainer));
        AdHelper.loadBanner(bannerView);

        gridView = findViewById(R.id.grid);
        backButton = findViewById(R.id.back);

        // startService runs each time onCreate does; if the service is already running it just
        // receives another start command.
        startService(new Intent(context, ServiceAllOn.class));

        // Built only for its effect on AppPrefs' static state; the instance itself is not kept.
        new AppPrefs(context);

        videoPaths.clear();
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d1);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d2);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d3);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d4);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d5);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d6);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d7);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d8);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d9);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d10);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d11);
        videoPaths.add("android.resource://" + context.getPackageName() + "/" + R.raw.d12);

        // Each grid cell uses adapter_module_list, and position N in the grid matches videoPaths
        // index N.
        adapter = new ModuleListAdapter(context, R.layout.adapter_module_list, videoPaths);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new VideoSelectItemClickListener(this));

        backButton.setOnClickListener( new VideoSelectBackListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
