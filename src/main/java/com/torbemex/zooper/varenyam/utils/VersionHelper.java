package com.torbemex.zooper.varenyam.utils;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Reads the app's own version as the package manager reports it.
 */
public class VersionHelper {

    /**
     * The manifest's versionName. The app's own package is always found.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
