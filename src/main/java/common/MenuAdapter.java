package common;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The home list's adapter: each row shows one category title.
 */
public class MenuAdapter extends ArrayAdapter<String> {
    public MenuAdapter(Context context, String[] titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
