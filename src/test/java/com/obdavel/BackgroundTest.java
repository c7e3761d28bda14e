/*
 * Robolectric tests for the background location report, the alarm armed after boot, and manual
 * upload of stored points. Each test signs a vehicle in through JobBase, runs BackgroundReciver or
 * a sync screen, and then checks what reached Host.server or what stayed in the location table.
 * Server checks compare against the list size taken before the action, because Host keeps one
 * server object across tests while the database starts empty for each.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.obdavel.database.DBHelper;
import com.obdavel.syncdata.ActivitySync;
import com.obdavel.utility.BackgroundReciver;
import com.obdavel.utility.BootCompletedIntentReceiver;
import com.obdavel.utility.LocationService;
import com.obdavel.utility.SharedPref;
import com.obdavel.utility.Util;
import com.obdavel.vehicle_model.ModelLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The background location report, the alarm after boot, the manual sync. */
public class BackgroundTest extends JobBase {

    /**
     * Calls onReceive directly with an explicit intent, so a report runs without waiting for the
     * alarm.
     */
    private void report() {
        new BackgroundReciver().onReceive(app, new Intent(app, BackgroundReciver.class));
    }

    /**
     * These are the rows still waiting for upload. The sync tests expect this list to be empty
     * once an upload succeeds.
     */
    private List<ModelLocation> pending() {
        return DBHelper.Companion.getInstance(app, "").get_location_list_for_upload();
    }

    @Test
    public void onlineTheServicesLastLocationIsUploaded() throws Exception {
        // Fine location is granted before sign-in so the service that sign-in starts can request
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("9876500002");
        int before = Host.server.locations("102").size();
        // Robolectric only records the started service, so the test builds it from that intent and
        // runs onStartCommand by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper runs anything left queued there, so the assertion sees the
        // listener's write to the global.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(18.52, Util.Companion.getLAST_LATITUDE(), 0);

        report();

        // Volley uploads off the main thread, so the test polls until exactly one new point has
        // arrived.
        waitFor(() -> Host.server.locations("102").size() == before + 1);
        String[] point = Host.server.locations("102").get(before);
        assertEquals("18.52", point[0]);
        assertEquals("73.85", point[1]);
        assertEquals("202", point[2]);
        // The time is not fixed, so only its shape is checked: two digits, two digits and four
        // digits separated by slashes, then hh:mm:ss and AM or PM.
        assertTrue(point[3].matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void withoutALastLocationTheDevicesKnownFixIsUsed() throws Exception {
        // No permission is granted here and Util's globals stay at the 0.0 set by JobBase, so an
        // uploaded 19.07 shows the report fell back to the fix already on the LocationManager.
        signIn("9876500002");
        int before = Host.server.locations("102").size();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.87);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);

        report();

        waitFor(() -> Host.server.locations("102").size() == before + 1);
        assertEquals("19.07", Host.server.locations("102").get(before)[0]);
    }

    @Test
    public void withNoFixAnywhereNoLocationUpdatesStayRequested() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("9876500002");
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        report();

        // Neither Util nor any provider has a fix, and once the report returns, no update listener
        // may be left registered.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void offlineThePointIsKeptAndBlockedDropsThePass() throws Exception {
        signIn("9876500001");
        // Seeding the globals gives the report a position without the service, and being offline
        // makes it store the point instead of sending it.
        Util.Companion.setLAST_LATITUDE(18.52);
        Util.Companion.setLAST_LONGITUDE(73.85);
        goOffline();

        report();
        List<ModelLocation> rows = pending();
        assertEquals(1, rows.size());
        assertEquals("101", rows.get(0).getUserId());
        assertEquals("18.52", rows.get(0).getLatitude());

        // After a pass is saved and BLOCK is set to "1", a second report adds no row and deletes
        // the pass.
        savePass("TP-1", "01/01/2099 10:00AM");
        SharedPref.INSTANCE.write("BLOCK", "1");
        report();
        assertEquals(1, pending().size());
        assertEquals(0, DBHelper.Companion.getInstance(app, "").fetch_invoice().getCount());
    }

    @Test
    public void bootArmsTheAlarmUnlessTrackingIsComplete() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        SharedPref.INSTANCE.write("TrackIntervalInSeconds", "300");
        // A TRACT_FLAG of 2 means boot must leave no alarm scheduled.
        SharedPref.INSTANCE.write("TRACT_FLAG", 2);
        new BootCompletedIntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        SharedPref.INSTANCE.write("TRACT_FLAG", 1);
        new BootCompletedIntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm counts elapsed time since boot, repeats every 300 s, which is 300_000 ms, and
        // fires BackgroundReciver.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        assertEquals(300_000L, alarm.getIntervalMs());
        assertEquals(BackgroundReciver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // An empty interval falls back to one hour: 3600 s, or 3_600_000 ms.
        SharedPref.INSTANCE.write("TrackIntervalInSeconds", "");
        new BootCompletedIntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(3_600_000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void syncUploadsThePendingPointsAndHidesTheIcon() throws Exception {
        MainActivity dashboard = signIn("9876500003");
        // BLOCK reading "0" shows the dashboard's own server call has finished before the rows are
        // added.
        waitFor(() -> "0".equals(SharedPref.INSTANCE.read("BLOCK", "")));
        int before = Host.server.locations("103").size();
        // Each of the two rows stores its time as yyyy/MM/dd HH:mm:ss, and the remaining fields
        // are the same in both.
        DBHelper.Companion.getInstance(app, "").save_location("0", "103", "18.1", "73.1", "", "1",
                "2026/12/17 10:15:00", "", "0", "0", "203", "0", "0");
        DBHelper.Companion.getInstance(app, "").save_location("0", "103", "18.2", "73.2", "", "1",
                "2026/12/17 10:20:00", "", "0", "0", "203", "0", "0");

        // A fresh dashboard reads the table, finds pending rows and shows the sync icon.
        dashboard = start(MainActivity.class);
        View sync = dashboard.findViewById(R.id.img_sync);
        assertEquals(View.VISIBLE, sync.getVisibility());
        sync.performClick();
        // Confirming the prompt opens ActivitySync, and building it with next() is what runs the
        // upload.
        clickDialogButton(dialogSaying(dashboard.getString(R.string.upload_msg)), DialogInterface.BUTTON_POSITIVE);
        ActivitySync screen = next(dashboard, ActivitySync.class);

        waitFor(() -> sync.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.str_sync_completed_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pending().size());
        List<String[]> points = Host.server.locations("103");
        assertEquals(before + 2, points.size());
        assertEquals("18.2", points.get(before + 1)[0]);
        // The stored time reaches the server reordered as dd/MM/yyyy, with AM or PM appended.
        assertEquals("17/12/2026 10:20:00 AM", points.get(before + 1)[3]);

        // Three more rows are sent from the sync screen's own button. The count must reach before
        // + 5 and the table must empty, so a second upload sends every row.
        for (int row = 1; row <= 3; row++) {
            DBHelper.Companion.getInstance(app, "").save_location("0", "103", "18." + row, "73.1", "", "1",
                    "2026/12/17 11:00:00", "", "0", "0", "203", "0", "0");
        }
        screen.findViewById(R.id.btn_upload_animal).performClick();
        waitFor(() -> Host.server.locations("103").size() == before + 5);
        waitFor(() -> pending().isEmpty());
    }

    @Test
    public void aSyncKeepsARowTheServerDidNotStoreAndClosesItsDialogOffline() throws Exception {
        start(MainActivity.class);
        DBHelper.Companion.getInstance(app, "").save_location("0", "103", "18.1", "73.1", "", "1",
                "2026/12/17 10:15:00", "", "0", "0", "203", "0", "0");
        // A 200 whose body holds only an error Message counts as not stored, so the row stays and
        // the failure toast shows.
        serverAnswers(200, "{\"Message\":\"An error has occurred.\"}");

        ActivitySync screen = start(ActivitySync.class);
        waitFor(() -> app.getString(R.string.str_something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pending().size());

        goOffline();
        // Offline, the upload button must leave no progress dialog showing, and the row stays
        // pending.
        screen.findViewById(R.id.btn_upload_animal).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, pending().size());
    }
}
