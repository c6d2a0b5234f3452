/*
 * Lists blocked numbers with ArrayAdapter's default binding, which sets each string as the text of
 * the given TextView layout.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row per blocked number; the layout is a single TextView.
 */
public class BlockListAdapter extends ArrayAdapter<String> {

    public BlockListAdapter(Context context, int layout, ArrayList<String> numbers) {
        super(context, layout, numbers);
    }
}
