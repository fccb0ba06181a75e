/*
 * Starts an email draft: a SENDTO intent whose mailto URI uses the dev_email_address string, with
 * a fixed subject, shown through a chooser. It takes any Activity, so About can use it as well.
 */
package com.torbemex.zooper.varenyam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SendFeedbackListener implements View.OnClickListener {
    final Activity parent;

    SendFeedbackListener(Activity activity) {
        this.parent = activity;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO",
                Uri.fromParts("mailto", this.parent.getString(R.string.dev_email_address), null));
        emailIntent.putExtra("android.intent.extra.SUBJECT", "Varenyam feedback");
        this.parent.startActivity(Intent.createChooser(emailIntent, "Complete action using"));
    }
}
