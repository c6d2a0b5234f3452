/*
 * Toggles the silent-mode setting. It switches the checkbox image, flips the page's silentOn flag
 * and commits the new value under "bsilent".
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import utils.AppPrefs;

public class SettingSilentToggleListener implements View.OnClickListener {

    public final SettingPage page;

    public SettingSilentToggleListener(SettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The image follows the state before toggling: silentOn true shows unpressed, matching the
        // false value saved below.
        if (page.silentOn) {
            page.silentButton.setImageResource(R.drawable.checkbox_unpress);
        } else {
            page.silentButton.setImageResource(R.drawable.checkbox_press);
        }
        page.silentOn = !page.silentOn;
        AppPrefs.editor.putBoolean("bsilent", page.silentOn);
        AppPrefs.editor.commit();
    }
}
