/*
 * Previews the chosen video or gif as it would appear behind the call screen, with the stored
 * call-button theme, profile theme and background. It can also assign the video to one contact
 * picked from the system contacts. The path arrives as the selvideo extra, onCreate chooses
 * between VideoView and a Glide-loaded gif, and the apply button goes to
 * PreviewThemeDialogListener. The per-contact mapping lives in AppPrefs: pc{i} holds the number,
 * ind{i} its video path and psize the count. onCreate loads it into contacts and onActivityResult
 * extends it.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

import utils.AppPrefs;

import app.listener.PreviewBackgroundTask;
import app.listener.PreviewThemeDialogListener;
import app.listener.PreviewContactPickListener;
import app.listener.PreviewPlayerListener;

public class PreviewPage extends AppCompatActivity {
	public Context context = this;
	public ImageView recordImage, applyButton, particularButton, endImage, backgroundImage, centerImage, profileImage, gifView;
	/**
	 * Numbers that have their own video, in the same order as the pc{i} keys, so an index into
	 * this list is also the ind{i} key index.
	 */
	public ArrayList<String> contacts = new ArrayList<String>();
	/**
	 * videoType chooses the player; mediaType is set only for paths that do not contain storage.
	 */
	public String selectedVideoPath, mediaType, backgroundName, videoType;
	public VideoView videoView;
	public LinearLayout progressLayout;
	public RelativeLayout bottomLayout;
	public RelativeLayout.LayoutParams layoutParams;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10:
				if (resultCode == RESULT_OK && data != null) {
					Uri contactData = data.getData();
					// As with the block list, managedQuery leaves this cursor to the activity
					// while the phones cursor is closed explicitly.
					Cursor c = managedQuery(contactData, null, null, null, null);
					if (c.moveToFirst()) {
						String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
						String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						if (hasPhone.equalsIgnoreCase("1")) {
							Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
							phones.moveToFirst();
							String phno = phones.getString(phones.getColumnIndex("data1"));
							phones.close();
							// Uses the same normalisation as the block list. For example, "+1
							// (555) 010-2030" becomes "15550102030", eleven digits, and then
							// "550102030".
							phno = phno.replaceAll("[-+.^:,() ]", "");
							// numbers longer than ten digits lose their two-digit prefix
							if (phno.length() > 10)
								phno = phno.substring(2, phno.length());
							// A number already in the list has its video path replaced in place. A
							// new number goes to slot psize: with psize 2 it writes ind2 and pc2,
							// and psize becomes 3.
							int index = contacts.indexOf(phno);
							if (index >= 0) {
								AppPrefs.editor.putString("ind" + index, selectedVideoPath);
							} else {
								int psize = AppPrefs.prefs.getInt("psize", 0);
								AppPrefs.editor.putString("ind" + psize, selectedVideoPath);
								AppPrefs.editor.putString("pc" + psize, phno);
								contacts.add(phno);
								AppPrefs.editor.putInt("psize", contacts.size());
							}
							AppPrefs.editor.commit();
							finish();
							AppPrefs.showToast(context, "Set For Individual Contact...");
						}
					}
				}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_page);

		videoView = findViewById(R.id.videoView);
		applyButton = findViewById(R.id.btnapply);
		particularButton = findViewById(R.id.btnparticular);
		gifView = findViewById(R.id.setgif);
		centerImage = findViewById(R.id.imgcenter);
		bottomLayout = findViewById(R.id.laybottom);
		recordImage = findViewById(R.id.imgrec);
		endImage = findViewById(R.id.imgend);
		backgroundImage = findViewById(R.id.setbg);
		progressLayout = findViewById(R.id.layprogravity);
		profileImage = findViewById(R.id.imgprofile);

		// Each AppPrefs result is assigned to the shared field before use, and endImage and
		// recordImage receive the same square params object.
		layoutParams = AppPrefs.getLayoutParams(1080, 155, context);
		// The bottom bar is pinned to the parent's bottom edge.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomLayout.setLayoutParams(layoutParams);

		layoutParams = AppPrefs.getLayoutParams(15, 95, context);
		centerImage.setLayoutParams(layoutParams);
		layoutParams = AppPrefs.getSquareLayoutParams(200, context);
		endImage.setLayoutParams(layoutParams);
		recordImage.setLayoutParams(layoutParams);
		layoutParams = AppPrefs.getSquareLayoutParams(251, context);
		profileImage.setLayoutParams(layoutParams);

		int btntheme = AppPrefs.prefs.getInt("btntheme", 0);
		// Button images come from callbtns/c{btntheme}; with btntheme 2 the asset paths are
		// callbtns/c2/0.png and callbtns/c2/1.png.
		Glide.with(context).load("file:///android_asset/callbtns/c" + btntheme + "/0.png").into(recordImage);
		Glide.with(context).load("file:///android_asset/callbtns/c" + btntheme + "/1.png").into(endImage);
		// A single Animation instance drives both buttons.
		Animation alphaAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.ring_shrink);
		recordImage.startAnimation(alphaAnimation);
		endImage.startAnimation(alphaAnimation);
		progressLayout.setGravity(Gravity.CENTER);
		// The stored theme index starts at 0 and the asset names start at 1, so profiletheme 0
		// loads a1.png.
		Glide.with(context).load("file:///android_asset/profiletheme/a" + (AppPrefs.prefs.getInt("profiletheme", 0) + 1) + ".png").into(profileImage);


		// Rebuilt from the preferences on each creation so that list indexes line up with the
		// pc{i} and ind{i} keys.
		contacts.clear();
		int psize = AppPrefs.prefs.getInt("psize", 0);
		for (int i = 0; i < psize; i++) {
			contacts.add(AppPrefs.prefs.getString("pc" + i, ""));
		}
		// The background file name defaults to w1.png. PreviewBackgroundTask is posted to the
		// view's queue, so it runs after onCreate returns.
		backgroundName = AppPrefs.prefs.getString("bg", "w1.png");

		backgroundImage.post(new PreviewBackgroundTask(this));
		applyButton.setOnClickListener(new PreviewThemeDialogListener(this));
		particularButton.setOnClickListener(new PreviewContactPickListener(this));
		selectedVideoPath = getIntent().getStringExtra("selvideo");
		// selvideo must be non-null. A path without storage must end in a numeric resource id,
		// because parseInt and getResourceEntryName run on its file name.
		File file = new File(selectedVideoPath);
		// paths outside storage name a resource id; entries starting with "g" are gifs
		if (selectedVideoPath.contains("storage"))
			videoType = "mp4";
		else if (getResources().getResourceEntryName(Integer.parseInt(file.getName())).startsWith("g")) {
			mediaType = "gif";
			videoType = mediaType;
		} else {
			mediaType = "mp4";
			videoType = mediaType;
		}

		// mp4 plays in VideoView, and PreviewPlayerListener takes over once the video is prepared.
		// Anything else is loaded into gifView by Glide, and only one of the two views is visible.
		if (videoType.equalsIgnoreCase("mp4")) {
			videoView.setVisibility(View.VISIBLE);
			gifView.setVisibility(View.GONE);
			videoView.setVideoPath(selectedVideoPath);
			videoView.setOnPreparedListener(new PreviewPlayerListener(this));
		} else {
			videoView.setVisibility(View.GONE);
			gifView.setVisibility(View.VISIBLE);
			Glide.with(context).load(selectedVideoPath).into(gifView);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only a hint; the VM decides whether to collect.
		System.gc();
	}


}
