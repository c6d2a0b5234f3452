/*
 * Click handler on the preview screen that asks for confirmation in a dialog built from the
 * newdialog layout. "Yes" saves the preview's selectedVideoPath under the preference key "sel" and
 * closes the dialog; "no" only closes it.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import utils.AppPrefs;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.PreviewPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

public class PreviewThemeDialogListener implements View.OnClickListener {
    public final PreviewPage page;

    public PreviewThemeDialogListener(PreviewPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(page);
        dialog.setContentView(R.layout.newdialog);
        // Because the dialog is cancelable, pressing back closes it without saving anything.
        dialog.setCancelable(true);
        TextView yesButton = dialog.findViewById(R.id.yes);

        yesButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The path is read when "yes" is tapped, not when the dialog opens, so the value
                // saved is whatever the page holds at that moment.
                AppPrefs.editor.putString("sel", page.selectedVideoPath);
                AppPrefs.editor.commit();
                dialog.dismiss();
            }
        });
        TextView noButton = dialog.findViewById(R.id.no);
        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
