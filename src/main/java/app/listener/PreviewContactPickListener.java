/*
 * Opens the system contact picker from the preview screen. The chosen contact returns to
 * PreviewPage's onActivityResult under request code 10, which that activity must check to handle
 * the choice.
 */
package app.listener;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;

public class PreviewContactPickListener implements View.OnClickListener {
    public final PreviewPage page;

    public PreviewContactPickListener(PreviewPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        page.startActivityForResult(intent, 10);
    }
}
