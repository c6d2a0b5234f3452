/*
 * Click handler for the background page's back button: it runs the page's own back handling and
 * then calls finish, so the page closes either way.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BackgroundPage;

public class BackgroundBackClickListener implements View.OnClickListener {

    public final BackgroundPage page;

    public BackgroundBackClickListener(BackgroundPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onBackPressed();
        page.finish();
    }
}
