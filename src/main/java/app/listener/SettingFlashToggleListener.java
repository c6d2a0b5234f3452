/*
 * Toggles the flash setting on the settings page. It swaps the checkbox image, flips flashOn and
 * commits the new value under "flash".
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import utils.AppPrefs;

public class SettingFlashToggleListener implements View.OnClickListener {

    public final SettingPage page;

    public SettingFlashToggleListener(SettingPage view) {
        this.page = view;
    }

    @Override
    public void onClick(View v) {
        // The image is picked from the value before the flip, for example true gives unpressed and
        // the flag becomes false.
        if (page.flashOn) {
            page.flashButton.setImageResource(R.drawable.checkbox_unpress);
        } else {
            page.flashButton.setImageResource(R.drawable.checkbox_press);
        }
        page.flashOn = !page.flashOn;
        AppPrefs.editor.putBoolean("flash", page.flashOn);
        AppPrefs.editor.commit();
    }
}
