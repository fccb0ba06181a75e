package com.torbemex.zooper.varenyam;

import android.view.View;

/**
 * Opens the installed widget app from the text_zooper text.
 */
class ZooperTextClickListener implements View.OnClickListener {
    final MainActivity parent;

    ZooperTextClickListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(this.parent.getPackageManager()
                .getLaunchIntentForPackage(this.parent.getString(R.string.install_zooper)));
    }
}
