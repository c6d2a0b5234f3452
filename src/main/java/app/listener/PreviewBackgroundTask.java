package app.listener;

import android.content.Context;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;

public class PreviewBackgroundTask implements Runnable {
    public final PreviewPage page;

    public PreviewBackgroundTask(PreviewPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // The context and the background asset path are computed but not used.
        Context context = page.context;
        // Path is relative to the assets root, e.g. backgroundName "a.png" gives "bg/a.png".
        String assetPath = "bg/" + page.backgroundName;
    }
}
