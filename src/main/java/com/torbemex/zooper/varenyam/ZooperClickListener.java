/*
 * Looks up the launch intent of the package named by install_zooper and starts it from
 * MainActivity. The package manager returns null when no launcher activity exists.
 */
package com.torbemex.zooper.varenyam;

import android.view.View;

/**
 * Opens the installed widget app from the zooper text.
 */
class ZooperClickListener implements View.OnClickListener {
    final MainActivity parent;

    ZooperClickListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(this.parent.getPackageManager()
                .getLaunchIntentForPackage(this.parent.getString(R.string.install_zooper)));
    }
}
