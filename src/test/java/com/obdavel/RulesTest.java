/*
 * Checks the rules the app's jobs rest on: DBHelper's saved-pass and pending-location tables,
 * SharedPref and SecurePreferences storage, Util's date conversions, and Util.Encrypt. Each
 * database test works on the DBHelper singleton from DBHelper.Companion.getInstance, with app as
 * its context. Within a test, each call leaves the state that the next assertion reads.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.obdavel.database.DBHelper;
import com.obdavel.utility.SecurePreferences;
import com.obdavel.utility.SharedPref;
import com.obdavel.utility.Util;
import com.obdavel.vehicle_model.ModelLocation;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The rules the jobs rest on: the saved pass and pending rows, the stored values, dates, Encrypt. */
public class RulesTest extends JobBase {

    @Test
    public void onlyAPassStillValidIsReadBack() {
        DBHelper db = DBHelper.Companion.getInstance(app, "");
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mma", Locale.ENGLISH);
        // The two validities sit one hour before and one hour after now, so fetch_invoice is
        // expected to return only CURRENT.
        savePass("EXPIRED", format.format(new Date(System.currentTimeMillis() - 3_600_000)));
        savePass("CURRENT", format.format(new Date(System.currentTimeMillis() + 3_600_000)));

        try (Cursor cursor = db.fetch_invoice()) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("CURRENT", cursor.getString(cursor.getColumnIndex("InvoiceNo")));
            assertEquals("5", cursor.getString(cursor.getColumnIndex("CheckFlag")));
        }
        // delete_etp empties the pass table, so the same fetch then returns no rows.
        db.delete_etp();
        try (Cursor cursor = db.fetch_invoice()) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void onlyUnsentRowsWaitForUploadAndASentRowIsDeleted() {
        DBHelper db = DBHelper.Companion.getInstance(app, "");
        // The second argument is the user id and the last marks a row as sent. Rows one and three
        // pass "0" and row two passes "1", so two rows wait for upload.
        db.save_location("0", "101", "18.1", "73.1", "", "1", "2026/12/17 10:15:00", "", "0", "0", "201", "0", "0");
        db.save_location("0", "101", "18.2", "73.2", "", "1", "2026/12/17 10:20:00", "", "0", "0", "201", "0", "1");
        db.save_location("0", "102", "18.3", "73.3", "", "1", "2026/12/17 10:25:00", "", "0", "0", "202", "0", "0");

        List<ModelLocation> pending = db.get_location_list_for_upload();
        assertEquals(2, pending.size());
        // The first pending row belongs to user 101. Deleting it with user "102" must leave both
        // rows, and only the matching pair "101" removes it.
        db.delete_location_Entry(pending.get(0).getId(), "102");
        assertEquals(2, db.get_location_list_for_upload().size());
        db.delete_location_Entry(pending.get(0).getId(), "101");
        pending = db.get_location_list_for_upload();
        assertEquals(1, pending.size());
        assertEquals("102", pending.get(0).getUserId());
        // update_location rewrites the row with that id in place. The new latitude 18.4 reads
        // back, and the row stays pending because its last argument is "0".
        db.update_location(pending.get(0).getId(), "0", "102", "18.4", "73.4", "1", "2026/12/17 10:30:00", "", "0", "0",
                "202", "0", "0");
        assertEquals("18.4", db.get_location_list_for_upload().get(0).getLatitude());

        db.delete_all_tables();
        assertEquals(0, db.get_location_list_for_upload().size());
    }

    @Test
    public void aDatabaseThatFailedToOpenIsOpenedOnTheNextCall() {
        File file = app.getDatabasePath(DBHelper.DATABASE_NAME);
        // mkdirs turns the database path itself into a directory, so opening the database there
        // throws.
        file.mkdirs();
        try {
            DBHelper.Companion.getInstance(app, "");
            fail("a folder in the database's place opened");
        } catch (RuntimeException expected) {
            // The failed open must not stay cached in the singleton. Once the folder is removed,
            // the next getInstance opens the database and can write to it.
            file.delete();
        }
        DBHelper.Companion.getInstance(app, "").save_location("0", "101", "18.1", "73.1", "", "1", "2026/12/17 10:15:00",
                "", "0", "0", "201", "0", "0");
        assertEquals(1, DBHelper.Companion.getInstance(app, "").get_location_list_for_upload().size());
    }

    @Test
    public void storedValuesReadBackAndAreEncryptedAtRest() {
        SharedPref.INSTANCE.write("MOBILE", "9876500001");
        SharedPref.INSTANCE.write("TRACT_FLAG", 2);
        SecurePreferences secure = new SecurePreferences(app, "mypreferences", true);
        secure.put("Token", "secret-token");

        assertEquals("9876500001", SharedPref.INSTANCE.read("MOBILE", ""));
        assertEquals(2, SharedPref.INSTANCE.read("TRACT_FLAG", 1));
        assertEquals("secret-token", new SecurePreferences(app, "mypreferences", true).getString("Token"));
        assertNull(secure.getString("Information"));
        // The raw contents of both preference files must not contain the number, the token or even
        // the key name MOBILE. So keys as well as values are expected to be stored encrypted.
        for (String file : new String[] {"secret_shared_prefs", "mypreferences"}) {
            String stored = app.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().toString();
            assertFalse(stored.contains("9876500001") || stored.contains("secret-token") || stored.contains("MOBILE"));
        }

        secure.clear();
        SharedPref.clear();
        assertNull(secure.getString("Token"));
        assertEquals("", SharedPref.INSTANCE.read("MOBILE", ""));
    }

    @Test
    public void datesConvertBetweenTheServerTheDatabaseAndTheScreen() throws Exception {
        // Slash form with a 12-hour clock converts to dash form with a 24-hour clock and a
        // trailing space, and back again. 14:05:09 shows as 02:05:09 PM, and 12:05:09 stays 12 PM
        // rather than 00. A date without a time gives "" instead of throwing.
        assertEquals("2026-12-17 14:05 ", Util.Companion.date_dash_form_slash("17/12/2026 02:05PM"));
        assertEquals("17/12/2026 02:05PM", Util.show_date_from_db("2026-12-17 14:05 "));
        assertEquals("17/12/2026 02:05:09 PM", Util.Companion.show_date_from_yy("2026/12/17 14:05:09"));
        assertEquals("17/12/2026 12:05:09 PM", Util.Companion.show_date_from_yy("2026/12/17 12:05:09"));
        assertEquals("", Util.Companion.date_dash_form_slash("2026-12-17"));
        assertEquals("01-11-2026 10:00AM",
                Util.Companion.formatDate("2026-11-01T10:00:00", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mma"));
    }

    @Test
    public void encryptGivesTheHeaderValueTheServerDecrypts() throws Exception {
        // The key is longer than 16 bytes. The test decrypts with only its first 16 bytes, used
        // both as the AES key and as the CBC IV, and expects Base64 with no line breaks.
        String header = Util.Encrypt("stubuser:12345", "a-key-longer-than-16-bytes");
        assertFalse(header.contains("\n"));

        byte[] key = "a-key-longer-tha".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        assertEquals("stubuser:12345",
                new String(cipher.doFinal(Base64.decode(header, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }
}
