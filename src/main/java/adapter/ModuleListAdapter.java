/*
 * Turns a list of video URI strings into tiles: each row reuses a recycled view or inflates the
 * given layout, then Glide loads the string at that position into the view with id thumb.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.util.ArrayList;

/**
 * One tile per bundled video, showing a frame of the video at its URI.
 */
public class ModuleListAdapter extends ArrayAdapter<String> {
    public final int layout;

    public ModuleListAdapter(Context context, int layout, ArrayList<String> videos) {
        super(context, layout, videos);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates without attaching, because the list attaches the returned row itself; a
        // recycled row only gets its image replaced.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Glide.with(getContext()).load(getItem(position)).into((ImageView) view.findViewById(R.id.thumb));
        return view;
    }
}
