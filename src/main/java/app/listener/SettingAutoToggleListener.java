/*
 * Toggles the auto-volume setting on the settings page. It swaps the checkbox image, flips the
 * page's autoVolumeOn flag and commits the new value under "bauto".
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import utils.AppPrefs;

public class SettingAutoToggleListener implements View.OnClickListener {

    public final SettingPage page;

    public SettingAutoToggleListener(SettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The image is chosen from the old value: on shows unpressed and off shows pressed, so
        // after the flip the icon matches the flag.
        if (page.autoVolumeOn) {
            page.autoVolumeButton.setImageResource(R.drawable.checkbox_unpress);
        } else {
            page.autoVolumeButton.setImageResource(R.drawable.checkbox_press);
        }
        page.autoVolumeOn = !page.autoVolumeOn;
        AppPrefs.editor.putBoolean("bauto", page.autoVolumeOn);
        AppPrefs.editor.commit();
    }
}
