/*
 * Opens the store page for the package id in the package_param string resource. The id is appended
 * to the activity's storeUrlPrefix and sent as a VIEW intent.
 */
package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InstallParamClickListener implements View.OnClickListener {
    final MainActivity parent;

    InstallParamClickListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(this.parent.storeUrlPrefix + this.parent.getString(R.string.package_param))));
    }
}
