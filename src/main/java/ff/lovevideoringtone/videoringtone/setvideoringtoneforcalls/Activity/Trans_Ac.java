/*
 * Shows activity_trans_ and calls finish() in onCreate, so the activity closes itself right after
 * it is created.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

public class Trans_Ac extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_);
        finish();
    }
}
