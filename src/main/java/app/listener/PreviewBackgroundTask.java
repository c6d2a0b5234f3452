/*
 * Runnable that uses Glide to load the preview screen's chosen background image from the "bg"
 * asset folder into its background image view.
 */
package app.listener;

import android.content.Context;

import com.bumptech.glide.Glide;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;

public class PreviewBackgroundTask implements Runnable {
    public final PreviewPage page;

    public PreviewBackgroundTask(PreviewPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        Context context = page.context;
        String assetPath = "bg/" + page.backgroundName;
        Glide.with(context).load("file:///android_asset/" + assetPath).into(page.backgroundImage);
    }
}
