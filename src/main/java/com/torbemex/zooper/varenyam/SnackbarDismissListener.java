/*
 * OK action of the install snackbar. The click does nothing, and the snackbar dismisses itself
 * when its action is tapped.
 */
package com.torbemex.zooper.varenyam;

import android.view.View;

class SnackbarDismissListener implements View.OnClickListener {
    final InstallIconsAndFontsListener parent;

    SnackbarDismissListener(InstallIconsAndFontsListener installIconsAndFontsListener) {
        this.parent = installIconsAndFontsListener;
    }

    @Override
    public void onClick(View view) {
    }
}
