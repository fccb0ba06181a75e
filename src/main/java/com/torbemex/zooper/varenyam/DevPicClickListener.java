package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's store page from the developer's picture.
 */
class DevPicClickListener implements View.OnClickListener {
    final About parent;

    DevPicClickListener(About aboutActivity) {
        this.parent = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.parent.devUrl)));
    }
}
