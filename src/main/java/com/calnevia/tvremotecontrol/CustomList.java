package com.calnevia.tvremotecontrol;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adapter that shows each string of names in the txt view of list_item, one row per position. The
 * row count comes from the same array passed to super.
 */
class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] names;


    public CustomList(Activity context, String[] names) {
        super(context, R.layout.list_item, names);
        this.context = context;
        this.names = names;

    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_item, null, true);
        TextView txtTitle = rowView.findViewById(R.id.txt);

        txtTitle.setText(names[position]);

        return rowView;
    }
}
