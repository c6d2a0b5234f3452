/*
 * Keeps a block list of phone numbers, shows it in a ListView and adds to it from the system
 * contact picker. The list is stored in AppPrefs under the indexed keys c0, c1 and so on, with the
 * count in csize. onCreate reads these keys into blockedNumbers. onActivityResult appends a picked
 * contact's normalised number to both the list and the preferences, then refreshes the adapter,
 * which was built on that same list.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.util.ArrayList;

import ads.AdHelper;
import adsdk.AdSize2;
import adsdk.BannerView;
import adsdk.AdFormat;

import utils.AppPrefs;

import adapters.BlockListAdapter;

import app.listener.ContactBlockAdListener;
import app.listener.ContactPickClickListener;
import app.listener.ContactBlockBackListener;

public class ContactBlockPage extends AppCompatActivity {
	public Context context = this;
	public BlockListAdapter adapter;
	public ImageView backButton, addContactButton;
	public ArrayList<String> blockedNumbers = new ArrayList<String>();
	public ListView listView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10, the contact pick, is handled; a cancelled pick or a null intent
		// does nothing.
		switch (requestCode) {
			case 10:
				if (resultCode == RESULT_OK && data != null) {
					Uri contactData = data.getData();
					// managedQuery ties this cursor to the activity's lifecycle, which is why only
					// the phones cursor is closed explicitly.
					Cursor c = managedQuery(contactData, null, null, null, null);
					if (c.moveToFirst()) {
						String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
						String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						// Contacts without a phone number are skipped without any message.
						if (hasPhone.equalsIgnoreCase("1")) {
							Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
							phones.moveToFirst();
							String phno = phones.getString(phones.getColumnIndex("data1"));
							phones.close();
							// Strips dashes, plus signs, dots, carets, colons, commas, brackets
							// and spaces. For example, "+44 (20) 7946-0958" becomes
							// "442079460958", twelve digits, which the next step cuts to
							// "2079460958".
							phno = phno.replaceAll("[-+.^:,() ]","");
							// numbers longer than ten digits lose their two-digit prefix
							if (phno.length()>10)
								phno = phno.substring(2, phno.length());

							// Duplicates are detected by exact string match on the normalised
							// form.
							if (blockedNumbers.indexOf(phno)>=0) {
								AppPrefs.showToast(context,"Already In Block List...");
							} else {
								// The new number takes the key c plus the old size: with three
								// numbers stored it goes to c3 and csize becomes 4, so the keys
								// stay gap-free for the loop in onCreate.
								AppPrefs.editor.putString("c" + blockedNumbers.size(), phno);
								blockedNumbers.add(phno);
								AppPrefs.editor.putInt("csize", blockedNumbers.size());
								AppPrefs.editor.commit();
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_page);
		AdHelper.init(ContactBlockPage.this, "YOUR_APP_KEY",
			AdSize2.BANNER);


		FrameLayout banner = findViewById(R.id.bannerContainer);
		BannerView bannerSmall = AdHelper.createBanner(
			ContactBlockPage.this,
			AdFormat.BANNER
		);
		banner.addView(bannerSmall, 0, new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT));
		bannerSmall.setBannerListener(new ContactBlockAdListener(this,
			banner));
		AdHelper.loadBanner(bannerSmall);

		addContactButton = findViewById(R.id.btncontact);
		listView = findViewById(R.id.list);
		backButton = findViewById(R.id.back);
		addContactButton.setOnClickListener(new ContactPickClickListener(this));
		backButton.setOnClickListener(new ContactBlockBackListener(this));
		// Clearing first keeps a repeated onCreate from doubling the list; a missing key reads
		// back as an empty string.
		blockedNumbers.clear();
		int size = AppPrefs.prefs.getInt("csize", 0);
		for (int i = 0; i < size; i++) {
			blockedNumbers.add(AppPrefs.prefs.getString("c" + i, ""));
		}
		adapter = new BlockListAdapter(context, R.layout.adapter_block, blockedNumbers);
		listView.setAdapter(adapter);

	}
}
