/*
 * Opens the preview screen for a tapped video. The item position picks a path from the page's
 * videoPaths, and that path goes to PreviewPage as the "selvideo" extra.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.VideoSelect;

public class VideoSelectItemClickListener implements AdapterView.OnItemClickListener {

    public final VideoSelect page;

    public VideoSelectItemClickListener(VideoSelect page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        Intent intent = new Intent(page.context, PreviewPage.class);
        // pos must index videoPaths in the same order the list shows its items.
        intent.putExtra("selvideo", page.videoPaths.get(pos));
        // The intent is started from the page activity itself, so the preview opens in the same
        // task without needing a new-task flag.
        page.startActivity(intent);
    }
}
