/*
 * Back button handler for the contact-block screen: it runs the activity's back handling and then
 * calls finish, so the screen is closed after that handling either way.
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;

public class ContactBlockBackListener implements View.OnClickListener {
    public final ContactBlockPage page;

    public ContactBlockBackListener(ContactBlockPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onBackPressed();
        page.finish();
    }
}
