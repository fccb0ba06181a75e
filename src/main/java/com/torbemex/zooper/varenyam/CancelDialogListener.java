/*
 * Cancel button of the install dialog shown at launch. The click does nothing, and the dialog
 * closes by itself afterwards.
 */
package com.torbemex.zooper.varenyam;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity parent;

    CancelDialogListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
