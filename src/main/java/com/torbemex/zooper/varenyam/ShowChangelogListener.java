/*
 * Click handler for the first changelog text view; it reopens the changelog dialog through
 * showChangelog.
 */
package com.torbemex.zooper.varenyam;

import android.view.View;

class ShowChangelogListener implements View.OnClickListener {
    final MainActivity parent;

    ShowChangelogListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.showChangelog();
    }
}
