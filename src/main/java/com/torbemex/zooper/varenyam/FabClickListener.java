package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The floating button sends feedback the way About's email link does: an email composer to the
 * dev_email_address string with a fixed subject, inside a chooser.
 */
class FabClickListener implements View.OnClickListener {
    final MainActivity parent;

    FabClickListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO",
                Uri.fromParts("mailto", this.parent.getString(R.string.dev_email_address), null));
        emailIntent.putExtra("android.intent.extra.SUBJECT", "Varenyam feedback");
        this.parent.startActivity(Intent.createChooser(emailIntent, "Complete action using"));
    }
}
