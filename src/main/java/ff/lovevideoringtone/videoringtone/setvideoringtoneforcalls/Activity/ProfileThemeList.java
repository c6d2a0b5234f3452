/*
 * Shows profile themes as a two-column thumbnail grid from the profiletheme/thumb assets, under an
 * adaptive banner. Item taps go to ProfileThemeDialogListener and the back button to
 * ProfileBackClickListener.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.MyApplication;
import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import app.listener.ProfileBackClickListener;
import app.listener.ProfileThemeDialogListener;

import adapters.ThumbAdapter;

public class ProfileThemeList extends AppCompatActivity {
	public Context context = this;
	public RecyclerView recyclerView;
	public ImageView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_theme_list);


		// The banner frame is emptied now and filled by MyApplication only once the ad loads.
		MyApplication.loadBannerAd(ProfileThemeList.this, findViewById(R.id.admobbanner));
		backButton = findViewById(R.id.back);
		recyclerView = findViewById(R.id.recyclerView);
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
		this.recyclerView.setLayoutManager(layoutManager);
		// Uses the same ThumbAdapter as the call-button screen; only the asset folder and the
		// listener differ.
		ThumbAdapter adapter = new ThumbAdapter(this.context, "profiletheme/thumb", new ProfileThemeDialogListener(this));
		recyclerView.setAdapter(adapter);
		this.backButton.setOnClickListener(new ProfileBackClickListener(this));
	}
}
