/*
 * Keeps the app's settings in one private preferences file and offers small helpers: toasts,
 * logging, sizes scaled from a 1080-pixel design width, and a caller's contact name. The
 * constructor sets the static prefs and editor, so an AppPrefs must be created before any code
 * reads or writes through them.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * The app's settings, kept in one private preferences file, and small screen helpers. Creating an
 * instance sets the static prefs and editor that every screen reads.
 */
public class AppPrefs {
    /**
     * Static and shared by the whole process; each new AppPrefs replaces both with fresh objects
     * for the same file.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("videoringtone", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void logEvent(Context context, String event) {
        Log.i("AppPrefs", event);
    }

    /**
     * Sizes are given for a 1080-pixel-wide screen and scaled to this display's width.
     */
    public static RelativeLayout.LayoutParams getLayoutParams(int width, int height, Context context) {
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Multiplies before dividing so integer division loses little: 540 on a 720-pixel-wide
        // screen gives 540 * 720 / 1080 = 360.
        return new RelativeLayout.LayoutParams(width * displayWidth / 1080, height * displayWidth / 1080);
    }

    public static RelativeLayout.LayoutParams getSquareLayoutParams(int size, Context context) {
        return getLayoutParams(size, size, context);
    }

    /**
     * The contact's name for this number, or the number itself when no contact has it.
     */
    public static String callerDisplayName(Context context, String number) {
        // Uri.encode keeps characters such as + and spaces in the number from breaking the lookup
        // path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        String name = number;
        // A null cursor or no matching contact leaves the number itself as the result; an open
        // cursor is closed in both cases.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }
}
