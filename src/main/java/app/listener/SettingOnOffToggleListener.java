/*
 * Toggles the ringer on/off setting. It updates the checkbox image, flips the page's ringerOn flag
 * and commits the result under "onoff".
 */
package app.listener;

import android.view.View;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.SettingPage;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;
import utils.AppPrefs;

public class SettingOnOffToggleListener implements View.OnClickListener {

    public final SettingPage page;

    public SettingOnOffToggleListener(SettingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The image is picked from the pre-toggle state, so a currently on ringer shows unpressed,
        // matching the off value saved next.
        if (page.ringerOn) {
            page.onOffButton.setImageResource(R.drawable.checkbox_unpress);
        } else {
            page.onOffButton.setImageResource(R.drawable.checkbox_press);
        }
        page.ringerOn = !page.ringerOn;
        AppPrefs.editor.putBoolean("onoff", page.ringerOn);
        AppPrefs.editor.commit();
    }
}
