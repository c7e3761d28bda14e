/*
 * Robolectric tests for the dashboard and the screens it leads to: the pass list and how it is
 * saved, the offline and blocked states, a refused token, the drawer, settings for language,
 * privacy policy and logout, and the permission prompts. Most tests sign in through JobBase and
 * then poll the main looper with waitFor until server answers land. They check views, SharedPref
 * keys, the invoice table through DBHelper, and the repeating alarm. serverAnswers replaces the
 * server with one fixed reply when a failure path is tested.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obdavel.database.DBHelper;
import com.obdavel.utility.SecurePreferences;
import com.obdavel.utility.SharedPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The dashboard, its drawer and settings, and its prompts. */
public class DashboardTest extends JobBase {

    /**
     * Waits until the adapter reports exactly one pass and the list has laid out one child, so
     * callers can read or click getChildAt(0) without it being null.
     */
    private static RecyclerView passList(MainActivity dashboard) throws Exception {
        RecyclerView list = dashboard.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1);
        return list;
    }

    /**
     * Counts rows in the invoice table, and try-with-resources closes the cursor after each count.
     */
    private static int savedPasses() {
        try (Cursor cursor = DBHelper.Companion.getInstance(RuntimeEnvironment.getApplication(), "").fetch_invoice()) {
            return cursor.getCount();
        }
    }

    @Test
    public void showsTheCurrentPassAndSavesIt() throws Exception {
        MainActivity dashboard = signIn("9876500001");
        RecyclerView list = passList(dashboard);

        assertEquals("TP101-7001", ((TextView) list.getChildAt(0).findViewById(R.id.txt_invoice)).getText().toString());
        assertEquals(1, savedPasses());
        // The interval is polled instead of read once, because a visible list does not prove it is
        // stored yet. 300 s gives the 300_000 ms alarm interval checked below.
        waitFor(() -> "300".equals(SharedPref.INSTANCE.read("TrackIntervalInSeconds", "")));
        assertEquals("0", SharedPref.INSTANCE.read("BLOCK", ""));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(300_000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void aPassIsSavedIntoADatabaseKeptFromVersionOne() throws Exception {
        // Builds the database by hand in its version-1 form: the location table comes from
        // DBHelper's own statement, the invoice table has only these columns, and the file is
        // stamped version 1. Signing in must still save the pass into it.
        File file = app.getDatabasePath(DBHelper.DATABASE_NAME);
        // A new data directory may lack the databases folder, and SQLite does not create parent
        // folders.
        file.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL(DBHelper.Create_Table_Location_Master);
        old.execSQL("CREATE TABLE TABLE_INVOICE_DETAILS(InvoiceNo VARCHAR, validfromdate DATETIME, validuotodate DATETIME,"
                + " CheckFlag VARCHAR, Quantity VARCHAR, Distance VARCHAR, Destination VARCHAR, drivername VARCHAR,"
                + " drivermobileno VARCHAR, ownername VARCHAR, ownermobileno VARCHAR, vehical VARCHAR, barcode VARCHAR,"
                + " MaterialType VARCHAR, PlotName VARCHAR, District VARCHAR, Taluka VARCHAR, DistrictEntry VARCHAR,"
                + " DeleveryNumber VARCHAR, MaterialUnit VARCHAR)");
        old.setVersion(1);
        old.close();

        passList(signIn("9876500001"));
        assertEquals(1, savedPasses());
    }

    @Test
    public void offlineTheSavedPassIsShownAndOpens() throws Exception {
        passList(signIn("9876500001"));
        goOffline();

        // Offline, a new dashboard must show the pass saved earlier from the database, show the
        // no-internet toast, and open the details screen on a tap.
        MainActivity offline = start(MainActivity.class);
        RecyclerView list = passList(offline);
        assertEquals(offline.getString(R.string.str_internet_connection), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        TpInfoActivity details = next(offline, TpInfoActivity.class);
        assertEquals("SECONDARY TP", ((TextView) details.findViewById(R.id.txtRoyaltyTp)).getText().toString());
    }

    @Test
    public void aBlockedVehicleSeesTheBlockMessageAndLosesItsPass() throws Exception {
        MainActivity dashboard = signIn("9876500005");
        TextView info = dashboard.findViewById(R.id.txt_info);
        // BLOCK comes from the server's answer, so it is polled. TRACT_FLAG 2, stored alongside
        // it, is the value that keeps boot from arming the alarm.
        waitFor(() -> "1".equals(SharedPref.INSTANCE.read("BLOCK", "")));
        assertEquals(dashboard.getString(R.string.str_app_blocked), info.getText().toString());
        assertEquals(2, SharedPref.INSTANCE.read("TRACT_FLAG", 0));
        // A pass saved while blocked is deleted when the dashboard resumes, not only on its first
        // load.
        savePass("TP-OLD", "01/01/2099 10:00AM");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard);
        assertEquals(0, savedPasses());
        savePass("TP-OLD", "01/01/2099 10:00AM");

        // A fresh blocked dashboard also deletes the pass, shows the block text, hides the list
        // and leaves the menu button unclickable.
        MainActivity again = start(MainActivity.class);
        assertEquals(again.getString(R.string.str_app_blocked),
                ((TextView) again.findViewById(R.id.txt_info)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.rv_list).getVisibility());
        assertEquals(false, again.findViewById(R.id.img_menu).isClickable());
        assertEquals(0, savedPasses());
    }

    @Test
    public void aRefusedTokenEndsTheSession() throws Exception {
        passList(signIn("9876500001"));
        // Overwriting Token in the encrypted preferences makes the next server call fail
        // authorisation, and the dashboard then shows the blocked dialog.
        new SecurePreferences(app, "mypreferences", true).put("Token", "expired");

        MainActivity dashboard = start(MainActivity.class);
        waitFor(() -> dialogSaying(dashboard.getString(R.string.str_application_blocked)) != null);
        clickDialogButton(dialogSaying(dashboard.getString(R.string.str_application_blocked)), DialogInterface.BUTTON_POSITIVE);

        // Confirming returns to Splashactivity with Vehicle_Id emptied and the Token key removed.
        nextIntent(dashboard, Splashactivity.class);
        assertEquals("", SharedPref.INSTANCE.read("Vehicle_Id", ""));
        assertNull(new SecurePreferences(app, "mypreferences", true).getString("Token"));
    }

    @Test
    public void aFailedPassRequestClosesItsProgressDialog() throws Exception {
        // No one is signed in, and every call answers 500 with an empty body. The progress dialog
        // that getBar() exposes must still close.
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        serverAnswers(500, "");
        MainActivity dashboard = start(MainActivity.class);
        waitFor(() -> !dashboard.getBar().isShowing());
    }

    @Test
    public void theDrawerOpensTheProfile() throws Exception {
        MainActivity dashboard = signIn("9876500001");
        dashboard.findViewById(R.id.img_menu).performClick();
        // The profile entry is chosen by calling displaySelectedScreen with its id instead of
        // tapping the drawer row.
        dashboard.displaySelectedScreen(R.id.nav_profile);

        ProfileActivity profile = next(dashboard, ProfileActivity.class);
        // The profile fields are expected to hold the signed-in account's values, including the
        // mobile used to sign in.
        assertEquals("Ramesh Patil", ((TextView) profile.findViewById(R.id.txt_driver_name)).getText().toString());
        assertEquals("MH12AB1001", ((TextView) profile.findViewById(R.id.txt_address)).getText().toString());
        assertEquals("9876500001", ((TextView) profile.findViewById(R.id.txt_mob)).getText().toString());
    }

    @Test
    public void aLanguageChosenInSettingsReopensTheDashboardInIt() throws Exception {
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.lnr_language).performClick();
        LanguageSetting languages = next(settings, LanguageSetting.class);

        // Choosing Hindi and pressing next stores "hi" and opens a dashboard whose vehicle label
        // is already in Hindi. This shows the locale applies to screens opened afterwards.
        languages.findViewById(R.id.rdo_hindi).performClick();
        languages.findViewById(R.id.btn_next).performClick();

        assertEquals("hi", SharedPref.INSTANCE.read("LANGUAGE", ""));
        MainActivity dashboard = next(languages, MainActivity.class);
        assertTrue(((TextView) dashboard.findViewById(R.id.txt_vehicle)).getText().toString().startsWith("वाहन संख्या"));
    }

    @Test
    public void thePrivacyPolicyLoadsOnlineOnly() {
        PrivacyPolicy online = start(PrivacyPolicy.class);
        // Online, the WebView loads the policy page. Offline, nothing is loaded and the
        // no-internet toast shows instead.
        assertEquals("https://portal.example/PrivacyPolicy.aspx",
                shadowOf((android.webkit.WebView) online.findViewById(R.id.webView)).getLastLoadedUrl());

        goOffline();
        PrivacyPolicy offline = start(PrivacyPolicy.class);
        assertNull(shadowOf((android.webkit.WebView) offline.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(offline.getString(R.string.str_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndClearsTheApp() throws Exception {
        passList(signIn("9876500001"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm is confirmed first, so its absence later can only come from logout.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        SettingsActivity settings = start(SettingsActivity.class);

        settings.findViewById(R.id.lnr_logout).performClick();
        clickDialogButton(dialogSaying(settings.getString(R.string.str_do_u_want_logout)), DialogInterface.BUTTON_POSITIVE);
        // Settings finishes only after the server's logout answer. Then Splashactivity opens, the
        // alarm is cancelled, Vehicle_Id is emptied and saved passes are deleted.
        waitFor(settings::isFinishing);

        nextIntent(settings, Splashactivity.class);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals("", SharedPref.INSTANCE.read("Vehicle_Id", ""));
        assertEquals(0, savedPasses());
    }

    @Test
    public void aFailedLogoutClosesItsProgressAndSaysSo() throws Exception {
        // A token is set so that logout makes its server call.
        new SecurePreferences(app, "mypreferences", true).put("Token", "token");
        SettingsActivity settings = start(SettingsActivity.class);
        serverAnswers(500, "");

        settings.findViewById(R.id.lnr_logout).performClick();
        clickDialogButton(dialogSaying(settings.getString(R.string.str_do_u_want_logout)), DialogInterface.BUTTON_POSITIVE);
        // A 500 reply must close the progress dialog, show the failure toast and leave settings
        // open.
        waitFor(() -> settings.getString(R.string.str_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.getBar().isShowing());
        assertFalse(settings.isFinishing());
    }

    private static boolean autostartDialogShown() {
        // Finds the autostart dialog by its btn_dialog view instead of by a message, scanning
        // every dialog shown since the last reset.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.btn_dialog) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDashboardAsksForLocationThenBatteryAndAutostartOnce() throws Exception {
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        MainActivity asking = start(MainActivity.class);
        // Without location permission, the dashboard first explains why it is needed. Confirming
        // then asks the system for fine location.
        clickDialogButton(dialogSaying(asking.getString(R.string.str_location_msg)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With permission granted, a new dashboard opens the battery optimisation request, shows
        // the autostart dialog and stores Loc_setting as "1".
        MainActivity granted = start(MainActivity.class);
        Intent battery = shadowOf(granted).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertTrue(autostartDialogShown());
        assertEquals("1", SharedPref.INSTANCE.read("Loc_setting", ""));
        // After the shown dialogs are reset, another dashboard must not repeat the autostart
        // dialog while Loc_setting is "1".
        ShadowDialog.reset();
        start(MainActivity.class);
        assertFalse(autostartDialogShown());
    }
}
