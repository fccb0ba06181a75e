/*
 * Tests drive MainActivity through its real layout. Each test builds the activity to the resumed
 * state, clicks views and reads back what the shadows record: started intents, shown dialogs and
 * permission requests. They also read the shared preferences and the files on emulated external
 * storage. Packages registered in the shadow package manager before launch() decide which branches
 * the activity takes. assertEmail is static so AboutTest can reuse it.
 */
package com.torbemex.zooper.varenyam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Prefix of store detail pages; appending a package name gives the full address the tests
     * expect.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode 0 (private) that ChangelogController writes, so tests can seed or
     * read the saved version.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PrefsFile", 0);

    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so dialogs and
        // listeners set up there exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Matches shown dialogs by the text of their AppCompat title view and returns null when none
     * matches. ShadowDialog keeps dialogs until reset, so ones from earlier launches still count.
     */
    private static AlertDialog dialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            if (title.equals(String.valueOf(shown.getText()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, such as the dismissal, before the
        // test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The next intent the activity started after the click, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /**
     * Registers only a package name: getPackageInfo finds it, but there is no launcher activity
     * for it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void launchSetsToolbarAsActionBarWithShareMenu() {
        Toolbar toolbar = launch().findViewById(R.id.toolbar);
        assertEquals("Varenyam", toolbar.getTitle());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));
    }

    /**
     * With empty preferences the first launch lists every fullchangelog entry in order. A second
     * launch shows none even though OK was never pressed, and the dialog returns once the stored
     * version differs from the current one.
     */
    @Test
    public void changelogShowsOncePerVersion() {
        launch();
        AlertDialog changelog = dialog("Changelog");
        String[] entries = app.getResources().getStringArray(R.array.fullchangelog);
        assertEquals(entries.length, changelog.getListView().getAdapter().getCount());
        assertEquals(entries[entries.length - 1], changelog.getListView().getAdapter().getItem(entries.length - 1));
        // Clears the shown-dialog list so the next lookup sees only dialogs from the next launch.
        ShadowDialog.reset();
        launch();
        assertNull(dialog("Changelog"));
        prefs.edit().putString("version", "0.9").commit();
        launch();
        assertNotNull(dialog("Changelog"));
    }

    /**
     * Seeds an older version after launch and opens the changelog from each of the two texts. OK
     * must then store the app's versionName, expected to be 1.0 here.
     */
    @Test
    public void changelogReopensFromBothTextsAndOkSavesVersion() {
        MainActivity activity = launch();
        prefs.edit().putString("version", "0.9").commit();
        for (int id : new int[] {R.id.text_changelog1, R.id.text_changelog2}) {
            ShadowDialog.reset();
            activity.findViewById(id).performClick();
            assertNotNull(dialog("Changelog"));
        }
        pressOk(dialog("Changelog"));
        assertEquals("1.0", prefs.getString("version", null));
    }

    @Test
    public void aboutOpensFromBothTexts() {
        MainActivity activity = launch();
        // Both about texts start an explicit intent whose component class is About.
        assertEquals(About.class.getName(), click(activity, R.id.text_about1).getComponent().getClassName());
        assertEquals(About.class.getName(), click(activity, R.id.text_about2).getComponent().getClassName());
    }

    /**
     * With write permission granted, no request is made. The first asset in iconsets and fonts
     * must be copied byte for byte under ZooperWidget, and one view must show the
     * fonts_icon_install snackbar text.
     */
    @Test
    public void installCopiesIconSetsAndFontsAndShowsSnackbar() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity activity = launch();
        activity.findViewById(R.id.install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        File root = new File(Environment.getExternalStorageDirectory(), "ZooperWidget");
        // Each pair maps an asset folder to its destination folder: icon sets change case, fonts
        // keep their name.
        for (String[] folder : new String[][] {{"iconsets", "IconSets"}, {"fonts", "fonts"}}) {
            String name = activity.getAssets().list(folder[0])[0];
            try (InputStream in = activity.getAssets().open(folder[0] + "/" + name)) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(root, folder[1] + "/" + name).toPath()));
            }
        }
        ArrayList<View> snackbar = new ArrayList<>();
        activity.findViewById(android.R.id.content).findViewsWithText(snackbar,
                activity.getString(R.string.fonts_icon_install), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, snackbar.size());
    }

    /**
     * With only read permission, the click requests WRITE_EXTERNAL_STORAGE with request code 1 and
     * copies nothing. Granting it and replaying the result with code 1 and 0 (PERMISSION_GRANTED)
     * then triggers the copy.
     */
    @Test
    public void installAsksForWritePermissionWithCodeOneAndCopiesOnceGranted() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        MainActivity activity = launch();
        activity.findViewById(R.id.install).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);
        File fonts = new File(Environment.getExternalStorageDirectory(), "ZooperWidget/fonts");
        assertFalse(fonts.exists());
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {0});
        // Expects the fonts asset folder to hold a single file, so exactly one lands in the
        // destination.
        assertEquals(1, fonts.list().length);
    }

    /**
     * With no widget package installed, launch shows the Widget app needed dialog. Its OK opens
     * the widget app's store page, the zooper text shows install_package, and zooper_install opens
     * the same page.
     */
    @Test
    public void widgetAppMissingOffersStorePage() {
        MainActivity activity = launch();
        pressOk(dialog("Widget app needed"));
        assertEquals(STORE + "org.zooper.zwpro", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(activity.getString(R.string.install_package), text(activity, R.id.zooper));
        assertEquals(STORE + "org.zooper.zwpro", click(activity, R.id.zooper_install).getDataString());
    }

    /**
     * Installs the widget package plus an activity with a MAIN/LAUNCHER filter so its launch
     * intent resolves. Then no dialog appears, the install button is gone and both texts start
     * that component.
     */
    @Test
    public void widgetAppInstalledOpensFromBothTexts() {
        install("org.zooper.zwpro");
        ComponentName launcher = new ComponentName("org.zooper.zwpro", "org.zooper.zwpro.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MainActivity activity = launch();
        assertNull(dialog("Widget app needed"));
        assertEquals(View.GONE, activity.findViewById(R.id.zooper_install).getVisibility());
        assertEquals(activity.getString(R.string.zooper_pro_installed), text(activity, R.id.zooper));
        assertEquals(launcher, click(activity, R.id.text_zooper).getComponent());
        assertEquals(launcher, click(activity, R.id.zooper).getComponent());
    }

    /**
     * An installed avyukt pack hides all four of its views. The param pack is missing, so it keeps
     * its text and an Install button that opens its store page.
     */
    @Test
    public void installedPackIsHiddenAndMissingPackLinksToStore() {
        install("com.torbemex.zooper.avyukt");
        MainActivity activity = launch();
        for (int id : new int[] {R.id.text_avyukt, R.id.text_install_avyukt, R.id.install_avyukt, R.id.avyukt_line}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(activity.getString(R.string.text_install_param), text(activity, R.id.text_install_param));
        assertEquals("Install", text(activity, R.id.install_param));
        assertEquals(STORE + "com.torbemex.zooper.param", click(activity, R.id.install_param).getDataString());
    }

    @Test
    public void fabSendsFeedbackEmail() {
        assertEmail(click(launch(), R.id.fab));
    }

    /**
     * Unwraps the chooser's EXTRA_INTENT and checks the SENDTO action, the recipient read from the
     * mailto URI's scheme-specific part, and the subject.
     */
    static void assertEmail(Intent chooser) {
        Intent email = chooser.getParcelableExtra("android.intent.extra.INTENT");
        assertEquals("android.intent.action.SENDTO", email.getAction());
        assertEquals("developer@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Varenyam feedback", email.getStringExtra("android.intent.extra.SUBJECT"));
    }

    /**
     * Fires the share item through the toolbar's menu. The started chooser must wrap a SEND intent
     * whose text contains this app's store page.
     */
    @Test
    public void shareSendsStoreLinkThroughChooser() {
        MainActivity activity = launch();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra("android.intent.extra.INTENT");
        assertEquals("android.intent.action.SEND", send.getAction());
        assertEquals(true, send.getStringExtra("android.intent.extra.TEXT").contains(STORE + "com.torbemex.zooper.varenyam"));
    }
}
