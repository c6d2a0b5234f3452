/*
 * Applies a chosen background. On click it writes the background string under the "bg" preference
 * and commits it synchronously. It then logs a change event through the owning page's context and
 * dismisses the chooser dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import utils.AppPrefs;

public class BackgroundClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final String background;
    public final BackgroundPageHolder owner;

    public BackgroundClickListener(BackgroundPageHolder owner, String background, Dialog dialog) {
        this.owner = owner;
        this.background = background;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.editor.putString("bg", background);
        AppPrefs.editor.commit();
        AppPrefs.logEvent(owner.page.context, "Change Background");
        dialog.dismiss();
    }
}
