/*
 * Click handler for the second changelog text view; it shows the same dialog as
 * ShowChangelogListener.
 */
package com.torbemex.zooper.varenyam;

import android.view.View;

class ShowChangelogSecondListener implements View.OnClickListener {
    final MainActivity parent;

    ShowChangelogSecondListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.showChangelog();
    }
}
