/*
 * Back-button click handler for the settings page: it runs the page's back handling and then calls
 * finish, so the page closes either way.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;

public class SettingBackClickListener implements View.OnClickListener {

    public final SettingPage page;

    public SettingBackClickListener(SettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onBackPressed();
        page.finish();
    }
}
