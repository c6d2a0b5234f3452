/*
 * Confirms a theme choice before saving it. When the thumbnail adapter reports a chosen position,
 * a cancelable dialog appears. Yes stores the position under "btntheme", logs the selection and
 * dismisses the dialog, while No only dismisses it.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BtnCallTheme;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import adapters.ThumbAdapter;
import utils.AppPrefs;

public class CallThemeSelectListener implements ThumbAdapter.ThemeChoiceCallback {

    public final BtnCallTheme activity;

    public CallThemeSelectListener(BtnCallTheme activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeChosen(int pos, String path) {
        // A fresh dialog is built for each choice. The Yes handler captures pos and the dialog, so
        // both must stay effectively final.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.newdialog);
        // Backing out of the dialog closes it without saving anything.
        dialog.setCancelable(true);
        TextView yesbtn = dialog.findViewById(R.id.yes);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the adapter position, not the path, so it points at the same
                // theme only while the theme order stays unchanged.
                AppPrefs.editor.putInt("btntheme", pos);
                AppPrefs.editor.commit();
                AppPrefs.logEvent(activity.context, "Themse Selected");
                dialog.dismiss();
            }

        });

        TextView nobtn = dialog.findViewById(R.id.no);
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
