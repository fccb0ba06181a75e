/*
 * OK button of the changelog dialog. It passes the click on to the activity's changelogController
 * and reads that field at click time, not when it is built.
 */
package com.torbemex.zooper.varenyam;

import android.content.DialogInterface;

class ChangelogOkListener implements DialogInterface.OnClickListener {
    final MainActivity parent;

    ChangelogOkListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.changelogController.onChangelogConfirmed();
    }
}
