/*
 * Binds Status objects to one-line list rows, and replaces each row's text with the status parsed
 * as HTML so that tags such as <br> render.
 */
package common;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The category list's adapter: each row shows its status's text, its tags rendered.
 */
public class StatusAdapter extends ArrayAdapter<Status> {
    public StatusAdapter(Context context, ArrayList<Status> statuses) {
        super(context, android.R.layout.simple_list_item_1, statuses);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of simple_list_item_1 is a single TextView, reused when
        // convertView is given.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(Html.fromHtml(getItem(position).getText()));
        return row;
    }
}
