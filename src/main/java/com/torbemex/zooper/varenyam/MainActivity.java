/*
 * Runs the app's main screen. onCreate shows the changelog when the saved version has changed, and
 * it wires click listeners that take this activity and read its storeUrlPrefix and
 * changelogController fields when clicked. For org.zooper.zwpro and three other packages it either
 * hides that package's views or offers a store link. The install button copies bundled icon sets
 * and fonts from assets to external storage; after a storage permission grant,
 * onRequestPermissionsResult clicks that button again. The options menu offers a plain-text share.
 */
package com.torbemex.zooper.varenyam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.torbemex.zooper.varenyam.adapters.ChangelogAdapter;
import com.torbemex.zooper.varenyam.utils.ChangelogController;
import com.torbemex.zooper.varenyam.utils.VersionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends AppCompatActivity {
    /**
     * Kept so that onRequestPermissionsResult can replay the install click once storage access is
     * granted.
     */
    private TextView installButton;
    /**
     * ChangelogOkListener reads this when OK is pressed. It is assigned in onCreate only after
     * checkVersion, which works because the listener reads it at click time.
     */
    ChangelogController changelogController;
    /**
     * The install listeners append a package id to this prefix and read it when clicked, so it
     * must be set before any click can happen.
     */
    String storeUrlPrefix;

    /**
     * Copies input to output in 1024-byte chunks until the end of the stream. It neither flushes
     * nor closes either stream; the caller does that.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            // -1 marks the end of the stream; any other count is written as is. For example, a
            // 2348-byte file is written as 1024, 1024 and then 300 bytes.
            if (read == -1) {
                return;
            }
            output.write(buffer, 0, read);
        }
    }

    /**
     * Returns true when the package manager knows the name. A missing package comes back as
     * NameNotFoundException, which maps to false.
     */
    private boolean isPackageInstalled(String packagename) {
        boolean installed;
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 1);
            installed = true;
        } catch (NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Shows a themed dialog listing the fullchangelog string array through ChangelogAdapter. The
     * null item listener means tapping a row does nothing; only OK reaches ChangelogOkListener. It
     * is called from checkVersion and from both changelog text views.
     */
    final void showChangelog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.changelog);
        ChangelogAdapter adapter = new ChangelogAdapter(this, R.array.fullchangelog);
        builder.setAdapter(adapter, null);
        builder.setPositiveButton(R.string.okay, new ChangelogOkListener(this));
        builder.show();
    }

    // Shows the changelog when the stored version differs from the current one.
    private void checkVersion() {
        // Mode 0 is the private mode. The default "0" means a first launch, with nothing saved,
        // shows the changelog unless the current version is itself "0".
        SharedPreferences prefs = getSharedPreferences("PrefsFile", 0);
        String savedVersion = prefs.getString("version", "0");
        if (savedVersion != null) {
            String currentVersion = VersionHelper.getVersion(this);
            // Example: with "1.2" saved and "1.3" current, the changelog shows and saveVersion
            // stores "1.3", so the next launch on "1.3" shows nothing.
            if (!savedVersion.equals(currentVersion)) {
                showChangelog();
            }
        }
        // This runs on every call, outside the checks, so the stored version always follows the
        // running one.
        saveVersion();
    }

    @SuppressLint("CommitPrefEdits")
    private void saveVersion() {
        SharedPreferences prefs = getSharedPreferences("PrefsFile", 0);
        // commit writes synchronously before it returns, so the new version is stored before
        // onCreate goes on.
        prefs.edit().putString("version", VersionHelper.getVersion(this)).commit();
    }

    /**
     * Copies each file listed under the iconsets asset folder into ZooperWidget/IconSets on
     * external storage, overwriting a file of the same name. A failure on one file is logged and
     * the loop moves on to the next.
     */
    public void copyIconSets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("iconsets");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        new File(Environment.getExternalStorageDirectory(), "ZooperWidget/IconSets").mkdirs();
        for (String filename : files) {
            System.out.println("File name => " + filename);
            // FileOutputStream does not create parent folders, so the target folder is made
            // above, before the loop. Both streams close even when the copy fails.
            try (InputStream input = assetManager.open("iconsets/" + filename);
                 OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString()
                        + "/ZooperWidget/IconSets/" + filename)) {
                copyStream(input, output);
                output.flush();
            } catch (Exception e2) {
                Log.e("tag", e2.getMessage());
            }
        }
    }

    /**
     * Same steps as copyIconSets, but from the fonts asset folder into ZooperWidget/fonts. The
     * folder is made before the loop because FileOutputStream does not create it.
     */
    public void copyFonts() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("fonts");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        new File(Environment.getExternalStorageDirectory(), "ZooperWidget/fonts").mkdirs();
        for (String filename : files) {
            System.out.println("File name => " + filename);
            // Try-with-resources closes both streams even when copying throws; the error is logged
            // and the next font is tried.
            try (InputStream input = assetManager.open("fonts/" + filename);
                 OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/ZooperWidget/fonts/" + filename)) {
                copyStream(input, output);
                output.flush();
            } catch (Exception e2) {
                Log.e("tag", e2.getMessage());
            }
        }
    }

    /**
     * Order matters here. The layout must be inflated before any findViewById, and storeUrlPrefix
     * and changelogController must be set before any listener fires. checkVersion may show the
     * changelog dialog before either field is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        checkVersion();
        this.storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
        this.changelogController = new ChangelogController(this);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new FabClickListener(this));
        ((TextView) findViewById(R.id.text_about1)).setOnClickListener(new OpenAboutListener(this));
        ((TextView) findViewById(R.id.text_about2)).setOnClickListener(new OpenAboutSecondListener(this));
        ((TextView) findViewById(R.id.text_changelog1)).setOnClickListener(new ShowChangelogListener(this));
        ((TextView) findViewById(R.id.text_changelog2)).setOnClickListener(new ShowChangelogSecondListener(this));
        this.installButton = (TextView) findViewById(R.id.install);
        this.installButton.setOnClickListener(new InstallIconsAndFontsListener(this));
        // If this package is installed, both of its text views become clickable and the install
        // link is hidden. Otherwise an install dialog opens on every launch and the install link
        // opens the store.
        if (isPackageInstalled("org.zooper.zwpro")) {
            TextView zooper = (TextView) findViewById(R.id.text_zooper);
            zooper.setClickable(true);
            zooper.setOnClickListener(new ZooperTextClickListener(this));
            TextView zooper1 = (TextView) findViewById(R.id.zooper);
            zooper1.setClickable(true);
            zooper1.setOnClickListener(new ZooperClickListener(this));
            zooper1.setText(R.string.zooper_pro_installed);
            findViewById(R.id.zooper_install).setVisibility(View.GONE);
        } else {
            AlertDialog.Builder zooper_dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            zooper_dialog.setTitle(R.string.zooper_pro);
            zooper_dialog.setMessage(R.string.install_package);
            // Install opens the store page and Cancel does nothing; either button dismisses the
            // dialog.
            zooper_dialog.setPositiveButton(R.string.install, new InstallZooperDialogListener(this)).setNegativeButton(R.string.cancel, new CancelDialogListener(this));
            zooper_dialog.show();
            ((TextView) findViewById(R.id.zooper)).setText(R.string.install_package);
            TextView install = (TextView) findViewById(R.id.zooper_install);
            install.setText(R.string.install);
            install.setOnClickListener(new InstallZooperClickListener(this));
        }
        // The avyukt, param and kala blocks follow one pattern. If the package is installed, that
        // package's four views are hidden; if not, its text is filled in and its install link
        // opens the store.
        if (isPackageInstalled("com.torbemex.zooper.avyukt")) {
            findViewById(R.id.text_avyukt).setVisibility(View.GONE);
            findViewById(R.id.text_install_avyukt).setVisibility(View.GONE);
            findViewById(R.id.install_avyukt).setVisibility(View.GONE);
            findViewById(R.id.avyukt_line).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.text_install_avyukt)).setText(R.string.text_install_avyukt);
            TextView installAvyukt = (TextView) findViewById(R.id.install_avyukt);
            installAvyukt.setText(R.string.install);
            installAvyukt.setOnClickListener(new InstallAvyuktClickListener(this));
        }
        if (isPackageInstalled("com.torbemex.zooper.param")) {
            findViewById(R.id.text_param).setVisibility(View.GONE);
            findViewById(R.id.text_install_param).setVisibility(View.GONE);
            findViewById(R.id.install_param).setVisibility(View.GONE);
            findViewById(R.id.param_line).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.text_install_param)).setText(R.string.text_install_param);
            TextView installParam = (TextView) findViewById(R.id.install_param);
            installParam.setText(R.string.install);
            installParam.setOnClickListener(new InstallParamClickListener(this));
        }
        if (isPackageInstalled("com.torbemex.zooper.kala")) {
            findViewById(R.id.text_kala).setVisibility(View.GONE);
            findViewById(R.id.text_install_kala).setVisibility(View.GONE);
            findViewById(R.id.install_kala).setVisibility(View.GONE);
            findViewById(R.id.kala_line).setVisibility(View.GONE);
            // The kala setup below runs only when kala is missing. Any step added after this block
            // would be skipped whenever kala is installed.
            return;
        }
        ((TextView) findViewById(R.id.text_install_kala)).setText(R.string.text_install_kala);
        TextView installKala = (TextView) findViewById(R.id.install_kala);
        installKala.setText(R.string.install);
        installKala.setOnClickListener(new InstallKalaClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 comes from the install click; once granted, that click runs again.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            // This runs InstallIconsAndFontsListener again, which now passes the permission check,
            // copies the assets and shows the snackbar. A denial, or an empty result from a
            // cancelled request, changes nothing.
            this.installButton.performClick();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating is what makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
        Intent sendIntent;
        switch (item.getItemId()) {
            // Share sends a fixed plain-text message through a chooser; other items fall through
            // to the superclass.
            case R.id.action_share:
                sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", "Check out this great Zooper Skin Pack!\nVarenyam, Get it at:\nhttps://play.google.com/store/apps/details?id=com.torbemex.zooper.varenyam");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
