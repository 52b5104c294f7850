/*
 * Fills drawer rows from a DrawerItem array. Each row shows the item's icon resource and its name,
 * using the layout id given to the constructor.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import connect.app.videocallandchat.R;
import items.DrawerItem;

/**
 * Rows of the start screen's drawer: icon and label.
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {
    /**
     * Kept so that getView can inflate new rows with the same layout that was passed to the
     * superclass.
     */
    public final int layoutResourceId;

    public DrawerItemAdapter(Context context, int layoutResourceId, DrawerItem[] items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only new rows are inflated. attachToRoot is false
        // because the list attaches the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        // The row layout must contain views with the ids imageViewIcon and textViewName for the
        // two lookups below to find them.
        DrawerItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.imageViewIcon)).setImageResource(item.icon);
        ((TextView) row.findViewById(R.id.textViewName)).setText(item.name);
        return row;
    }
}
