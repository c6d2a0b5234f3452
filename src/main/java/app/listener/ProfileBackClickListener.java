/*
 * Back-button click handler for the profile theme list: it runs the list's back handling and then
 * calls finish, so the screen closes either way.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ProfileThemeList;

public class ProfileBackClickListener implements View.OnClickListener {

    public final ProfileThemeList list;

    public ProfileBackClickListener(ProfileThemeList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.onBackPressed();
        list.finish();
    }
}
