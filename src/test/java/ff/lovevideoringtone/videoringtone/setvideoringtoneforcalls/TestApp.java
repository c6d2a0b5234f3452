/*
 * Drives the app in Robolectric tests the way a user would. startMenu resolves the package's
 * launch intent, sets up the launcher and follows the intent it starts into MainActivity; follow
 * and lastStarted turn the intent an activity started into the next set-up screen and clear the
 * rest. click, answer and the tests' taps idle the main looper after each click, so posted work
 * and dialogs settle before any assertion. centreColour waits for an image to hold a bitmap, and
 * pickedContact registers a fake contacts provider that answers a contact-picker result.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.MainActivity;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.ui.LauncherActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher, as a user would, and follows the screens it opens. */
public final class TestApp {

    public static MainActivity startMenu() {
        Context app = RuntimeEnvironment.getApplication();
        // A manifest with no launcher entry gives null here, and the component check below then
        // fails with a NullPointerException rather than an assertion message.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, during which the launcher must start
        // MainActivity; follow then builds MainActivity from that very intent, so any extras it
        // carries reach the menu.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        return follow(launcher, MainActivity.class);
    }

    /** The last activity that {@code from} started, which must be of class {@code cls}, set up. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // The started intent itself is passed to buildActivity, so the new screen sees the same
        // extras the app put on it; the class is checked in lastStarted.
        return Robolectric.buildActivity(cls, lastStarted(from, cls)).setup().get();
    }

    public static Intent lastStarted(Activity from, Class<?> cls) {
        Intent last = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", last);
        assertEquals(cls.getName(), last.getComponent().getClassName());
        // Clearing the remaining started intents means the next lastStarted or lastForResult on
        // the same activity sees only what was started after this point.
        shadowOf(from).clearNextStartedActivities();
        return last;
    }

    /** The last activity that {@code from} started for a result. */
    public static ShadowActivity.IntentForResult lastForResult(Activity from) {
        // Unlike lastStarted there is no assertion: with nothing started for a result this returns
        // null, and the caller fails when it reads the request code.
        ShadowActivity.IntentForResult last = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).clearNextStartedActivities();
        return last;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, such as showing a dialog or
        // finishing a handler callback, before the caller checks the outcome.
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static boolean shown(View view) {
        // Checks only the view's own flag, unlike View.isShown, which also needs every ancestor
        // visible and the view attached.
        return view.getVisibility() == View.VISIBLE;
    }

    /** The centre pixel of what Glide puts into the image, once it is there. */
    public static int centreColour(ImageView image) throws InterruptedException {
        // Polls at most 100 times with 10 ms sleeps, about one second, idling the looper each time
        // so Glide's main-thread delivery can run; if no BitmapDrawable arrives, the lines below
        // fail with a ClassCastException or NullPointerException rather than an assertion.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Samples the middle pixel, so a 100 by 60 bitmap is read at (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The newest dialog's yes or no, clicked. */
    public static Dialog answer(int yesOrNo) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // yesOrNo is a view id inside the newest dialog, R.id.yes or R.id.no in these tests; an id
        // the dialog lacks gives null and a NullPointerException.
        dialog.findViewById(yesOrNo).performClick();
        idle();
        return dialog;
    }

    /** The picker's answer: contact 7 has "+91 98765-43210", contact 8 no phone number. */
    public static Intent pickedContact(int id) {
        // Registering this provider under ContactsContract.AUTHORITY routes the app's contact
        // queries to the fake; for id 7 the result carries the contact URI ending in /contacts/7.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        return new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id));
    }

    /**
     * Answers two kinds of query: a URI under /contacts/ gives one row whose has_phone_number is
     * "1" only for id 7, and any other URI gives phone rows in data1. Only a selection that ends
     * in the literal " = 7" gets the number, so a selection passing the id through args gets no
     * row, and a null selection throws a NullPointerException.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/contacts/")) {
                MatrixCursor contact = new MatrixCursor(new String[]{"_id", "has_phone_number"});
                String id = uri.getLastPathSegment();
                contact.addRow(new Object[]{id, id.equals("7") ? "1" : "0"});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
            if (selection.endsWith(" = 7")) {
                phones.addRow(new Object[]{"+91 98765-43210"});
            }
            return phones;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the write methods below change nothing
            // and report zero rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
