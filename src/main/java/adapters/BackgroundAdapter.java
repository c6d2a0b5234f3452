/*
 * Specializes ThumbAdapter for the bg asset folder: a tap on a tile opens a cancelable yes/no
 * dialog whose yes listener gets the page holder, the tapped file's name and the dialog, and whose
 * no listener gets the holder and the dialog.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import app.listener.BackgroundClickListener;
import app.listener.BackgroundPageHolder;
import app.listener.DialogDismissListener;

/**
 * Tiles of the "bg" assets; a tap asks for confirmation before the background is stored.
 */
public class BackgroundAdapter extends ThumbAdapter {

    public interface BackgroundCallback {
    }

    public BackgroundAdapter(final Context context, final BackgroundPageHolder holder) {
        super(context, "bg", new ThemeChoiceCallback() {
            @Override
            public void onThemeChosen(int pos, String path) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.newdialog);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.yes).setOnClickListener(new BackgroundClickListener(holder, name, dialog));
                dialog.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(holder, dialog));
                dialog.show();
            }
        });
    }
}
