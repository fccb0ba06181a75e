/*
 * Starts an ACTION_VIEW intent for a hard-coded profile address through the owning About activity.
 * AboutTest checks only the intent's action and address prefix.
 */
package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's Google+ page.
 */
class GPlusClickListener implements View.OnClickListener {
    final About parent;

    GPlusClickListener(About aboutActivity) {
        this.parent = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://plus.google.com/1234567890123456789")));
    }
}
