package com.torbemex.zooper.varenyam.utils;

import com.torbemex.zooper.varenyam.MainActivity;

/**
 * Handles the changelog dialog's OK for the main screen.
 */
public class ChangelogController {
    final MainActivity parent;

    public ChangelogController(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    /**
     * Records that the current version's changelog was read, in the PrefsFile that
     * MainActivity's checkVersion reads.
     */
    public void onChangelogConfirmed() {
        this.parent.getSharedPreferences("PrefsFile", 0).edit()
                .putString("version", VersionHelper.getVersion(this.parent)).commit();
    }
}
