/*
 * Callback that ThumbAdapter calls when a profile theme is chosen. It opens the shared newdialog
 * confirmation. "Yes" stores the theme index under "profiletheme", shows a "Profile Theme Changed"
 * toast and closes the dialog. "No" or back just closes it.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import utils.AppPrefs;
import adapters.ThumbAdapter;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.ProfileThemeList;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

public class ProfileThemeDialogListener implements ThumbAdapter.ThemeChoiceCallback {
    public final ProfileThemeList profileList;

    public ProfileThemeDialogListener(ProfileThemeList list) {
        this.profileList = list;
    }

    @Override
    public void onThemeChosen(int themeIndex, String themeName) {
        final Dialog dialog = new Dialog(profileList);
        dialog.setContentView(R.layout.newdialog);
        dialog.setCancelable(true);
        TextView positiveText = dialog.findViewById(R.id.yes);

        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner listener captures themeIndex, and the toast appears only after commit
                // has been called.
                AppPrefs.editor.putInt("profiletheme", themeIndex);
                AppPrefs.editor.commit();
                AppPrefs.showToast(profileList.context, "Profile Theme Changed");
                dialog.dismiss();
            }
        });
        TextView negativetext = dialog.findViewById(R.id.no);
        negativetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
