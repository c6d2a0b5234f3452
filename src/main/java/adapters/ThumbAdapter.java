/*
 * Lists the files of one asset folder once, at construction, and shows each as a RecyclerView
 * tile. Binding builds an android_asset URL for Glide to load into the tile, and a tap reports the
 * holder's current position together with that URL to the callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.io.IOException;

/**
 * Shows each file of an asset folder as a tile; a tap hands its position and path to the callback.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.TileHolder> {

    public interface ThemeChoiceCallback {
        void onThemeChosen(int pos, String path);
    }

    public final Context context;
    public final String folder;
    public final ThemeChoiceCallback callback;
    /**
     * Fixed at construction, so the tile count and order follow this array for the adapter's whole
     * life.
     */
    public final String[] names;

    public ThumbAdapter(Context context, String folder, ThemeChoiceCallback callback) {
        this.context = context;
        this.folder = folder;
        this.callback = callback;
        this.names = assetNames(context, folder);
    }

    /**
     * A folder that can't be listed gives an empty array, so the adapter shows zero tiles instead
     * of failing.
     */
    private static String[] assetNames(Context context, String folder) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every tile uses the same layout, which must hold an ImageView with id thumb for
        // TileHolder to find.
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.adapter_module_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        final String path = "file:///android_asset/" + folder + "/" + names[position];
        Glide.with(context).load(path).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, since the tile may have moved after binding; it
                // is RecyclerView.NO_POSITION when the holder has no current item.
                callback.onThemeChosen(holder.getAdapterPosition(), path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public static class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public TileHolder(View view) {
            super(view);
            image = view.findViewById(R.id.thumb);
        }
    }
}
