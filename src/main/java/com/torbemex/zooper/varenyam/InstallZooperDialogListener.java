/*
 * Install button of the dialog shown at launch when org.zooper.zwpro is missing. It builds the
 * same URL as InstallZooperClickListener, the prefix plus the install_zooper string, and opens it
 * with a VIEW intent.
 */
package com.torbemex.zooper.varenyam;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallZooperDialogListener implements DialogInterface.OnClickListener {
    final MainActivity parent;

    InstallZooperDialogListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(this.parent.storeUrlPrefix + this.parent.getString(R.string.install_zooper))));
    }
}
