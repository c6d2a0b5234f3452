/*
 * Shows a two-column vertical grid of backgrounds from BackgroundAdapter, with an adaptive AdMob
 * banner above it and a back button. Taps on grid items go through the BackgroundPageHolder given
 * to the adapter. Back navigation goes through BackgroundBackClickListener. The activity holds no
 * selection state of its own.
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

import app.listener.BackgroundBackClickListener;
import app.listener.BackgroundPageHolder;

import adapters.BackgroundAdapter;

public class BackgroundPage extends AppCompatActivity {
    public Context context = this;
    public RecyclerView recyclerView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_page);

        // The admobbanner frame is emptied right away and gets the banner only once the ad loads.
        MyApplication.loadBannerAd(BackgroundPage.this,
            findViewById(R.id.admobbanner));

        backButton = findViewById(R.id.back);

        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 2 with vertical orientation and no reversal puts two items in each row,
        // filled from top to bottom.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        BackgroundAdapter adapter = new BackgroundAdapter(this, new BackgroundPageHolder(this));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new BackgroundBackClickListener(this));

    }


}
