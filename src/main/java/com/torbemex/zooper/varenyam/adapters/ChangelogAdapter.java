package com.torbemex.zooper.varenyam.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The changelog dialog's list: one row for each entry of a string array resource.
 */
public class ChangelogAdapter extends ArrayAdapter<String> {

    public ChangelogAdapter(Context context, int arrayResource) {
        super(context, android.R.layout.simple_list_item_1, context.getResources().getStringArray(arrayResource));
    }
}
