package com.torbemex.zooper.varenyam;

import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Copies icon sets and then fonts, then shows a snackbar with an OK action.
 * Without the write permission it only asks for it.
 */
class InstallIconsAndFontsListener implements View.OnClickListener {
    final MainActivity parent;

    InstallIconsAndFontsListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Runtime permissions exist only from API 23. A result of 0 means the permission is
        // already granted.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(this.parent, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permissionCheck != 0) {
                // Request code 1 identifies this request in the activity's permission result
                // callback.
                // Once it is granted, that callback clicks install again.
                this.parent.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
        }
        this.parent.copyIconSets();
        this.parent.copyFonts();
        Snackbar.make(v, this.parent.getString(R.string.fonts_icon_install), Snackbar.LENGTH_LONG)
                .setAction(this.parent.getString(R.string.ok), new SnackbarDismissListener(this)).show();
    }
}
