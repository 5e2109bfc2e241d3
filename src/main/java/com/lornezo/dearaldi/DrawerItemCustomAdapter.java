/*
 * Turns an array of drawer entries into list rows. getView reuses a recycled row or inflates the
 * layout id given at construction, then fills that row's icon and title views from the entry at
 * the requested position.
 */
package com.lornezo.dearaldi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows each drawer entry in the given row layout: its icon in imageViewIcon and its title in
 * textViewName.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<ObjectDrawerItem> {

    int layoutResourceId;

    public DrawerItemCustomAdapter(Context context, int layoutResourceId, ObjectDrawerItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        if (listItem == null) {
            // Passing false for attachToRoot leaves attaching the row to the list. The parent is
            // still passed so the row's layout parameters are resolved against it.
            listItem = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ImageView imageViewIcon = (ImageView) listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = (TextView) listItem.findViewById(R.id.textViewName);

        ObjectDrawerItem item = getItem(position);
        imageViewIcon.setImageResource(item.icon);
        textViewName.setText(item.name);

        return listItem;
    }
}
