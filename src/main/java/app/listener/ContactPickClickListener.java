/*
 * Opens the system contact picker from the contact-block screen. The chosen contact comes back to
 * that activity's onActivityResult under request code 10, so that code must match the one the
 * activity checks.
 */
package app.listener;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ContactBlockPage;

public class ContactPickClickListener implements View.OnClickListener {
    public final ContactBlockPage page;

    public ContactPickClickListener(ContactBlockPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        page.startActivityForResult(intent, 10);
    }
}
