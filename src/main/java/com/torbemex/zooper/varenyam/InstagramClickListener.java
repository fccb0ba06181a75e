/*
 * Each tap views a fixed profile address by starting an ACTION_VIEW intent from the About
 * activity. The About activity is kept as the listener's parent.
 */
package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's Instagram page.
 */
class InstagramClickListener implements View.OnClickListener {
    final About parent;

    InstagramClickListener(About aboutActivity) {
        this.parent = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/developer_placeholder")));
    }
}
