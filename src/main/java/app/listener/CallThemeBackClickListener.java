/*
 * Back-button click handler for the call-theme activity: it runs the activity's back handling and
 * then calls finish, so the screen closes either way.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BtnCallTheme;

public class CallThemeBackClickListener implements View.OnClickListener {

    public final BtnCallTheme activity;

    public CallThemeBackClickListener(BtnCallTheme activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.finish();
    }
}
