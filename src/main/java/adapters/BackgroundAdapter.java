package adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import app.listener.BackgroundClickListener;
import app.listener.BackgroundPageHolder;
import app.listener.DialogDismissListener;

/**
 * Tiles of the "bg" assets; a tap asks for confirmation before the background is stored.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<ThumbAdapter.TileHolder> {

    public interface BackgroundCallback {
    }

    public final Context context;
    public final BackgroundPageHolder holder;
    public final String[] names;

    public BackgroundAdapter(Context context, BackgroundPageHolder holder) {
        this.context = context;
        this.holder = holder;
        this.names = ThumbAdapter.assetNames(context, "bg");
    }

    @NonNull
    @Override
    public ThumbAdapter.TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbAdapter.TileHolder(LayoutInflater.from(context).inflate(R.layout.adapter_module_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbAdapter.TileHolder tile, int position) {
        final String name = names[position];
        Glide.with(context).load("file:///android_asset/bg/" + name).into(tile.image);
        tile.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.newdialog);
                dialog.setCancelable(true);
                dialog.findViewById(R.id.yes).setOnClickListener(new BackgroundClickListener(holder, name, dialog));
                dialog.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(holder, dialog));
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
