/*
 * Base class for every Robolectric job test. It resets app state before each test and supplies
 * helpers that drive screens, dialogs and the network as a user would. A static block copies all
 * standard output into a buffer, and keysSentTo reads the server's sign-in keys from it, which is
 * how signIn gets a key. startHost must run before any helper: it points the app at Host's server,
 * clears the DBHelper and VolleySingleton singletons and the location globals, and initialises
 * SharedPref. waitFor is the common way to let network answers arrive.
 */
package com.obdavel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obdavel.database.DBHelper;
import com.obdavel.utility.ApplicationConstants;
import com.obdavel.utility.SharedPref;
import com.obdavel.utility.Util;
import com.obdavel.volly.VolleySingleton;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts each job as Android would under Robolectric, with the host's stand-ins (Host). */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    /**
     * The buffer grows for the whole run and is never cleared, so key lookups also see output from
     * earlier tests.
     */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {
        PrintStream original = System.out;
        // Each byte goes to both the buffer and the real console. write is synchronized because
        // server threads and the test thread may print at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                console.write(b);
                original.write(b);
            }
        }, true));
    }

    protected Application app;

    @Before
    public void startHost() throws Exception {
        // Host.start runs first so the base URLs point at Host's server before any screen makes a
        // request. It also restores URLs that serverAnswers changed in an earlier test.
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions when the app is installed.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Each test has a new data directory: the app's database singleton is opened anew.
        for (String name : new String[] {"instance", "db"}) {
            // The fields are private statics, so reflection is needed. A renamed field would make
            // getDeclaredField throw and fail every test in setup.
            Field field = DBHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The queue is dropped as well, because it was built on the previous test's application
        // context.
        Field queue = VolleySingleton.class.getDeclaredField("instance");
        queue.setAccessible(true);
        queue.set(null, null);
        // These globals are static, so a fix from an earlier test would otherwise reach this
        // test's reports.
        Util.Companion.setLAST_LATITUDE(0.0);
        Util.Companion.setLAST_LONGITUDE(0.0);
        // SharedPref is bound to this test's application before anything reads or writes it.
        SharedPref.INSTANCE.init(app);
    }

    /**
     * With no active network info, getActiveNetworkInfo returns null and the app treats that as
     * offline. The server itself keeps running.
     */
    protected static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Points the app at a server on this machine that answers every call with this status and body. */
    protected static void serverAnswers(int status, String body) throws IOException {
        // Port 0 lets the system choose a free port, which is read back for the URL. Only Base_Url
        // and Base_Url1 are switched.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For an empty body the length is 0, which HttpServer treats as a chunked response of
            // any length.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApplicationConstants.INSTANCE.setBase_Url(url);
        ApplicationConstants.INSTANCE.setBase_Url1(url);
    }

    /**
     * Returns the newest dialog's platform message view, or null when that dialog has none.
     */
    protected static TextView latestDialogMessage() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    }

    /** The newest dialog shown with this message, or null. */
    protected static Dialog dialogSaying(String message) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so a message shown twice returns its latest dialog. contentEquals
        // compares the view's CharSequence as text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView text = shown.get(i).findViewById(android.R.id.message);
            if (text != null && message.contentEquals(text.getText())) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static void clickDialogButton(int which) {
        clickDialogButton(ShadowDialog.getLatestDialog(), which);
    }

    protected static void clickDialogButton(Dialog dialog, int which) {
        // Dialogs may come from either AlertDialog class, and the instanceof check picks the
        // matching cast.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a pass of plot type 5, valid from 1 January 2026 to validTo, as getInvoices does. */
    protected void savePass(String number, String validTo) {
        // "5" is the fourth argument, and every argument after it is null.
        DBHelper.Companion.getInstance(app, "").SAVE_INVOICE(number, "01/01/2026 10:00AM", validTo, "5", null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /** Runs the main looper until the condition holds, as the server's answers come in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 15 s. Each round idles, tests and sleeps 20 ms, so there are at most about
        // 750 rounds before the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The keys the server stand-in sent to this mobile, oldest first (its console is the SMS). */
    private static List<String> keysSentTo(String mobile) {
        // A key is exactly five digits following the line for this mobile, and matches are
        // collected in print order.
        Matcher matcher = Pattern.compile("SMS to " + mobile + ": your key is (\\d{5})").matcher(console.toString());
        List<String> keys = new ArrayList<>();
        while (matcher.find()) {
            keys.add(matcher.group(1));
        }
        return keys;
    }

    /** The newest key the server stand-in sent to this mobile, or null. */
    protected static String keySentTo(String mobile) {
        List<String> keys = keysSentTo(mobile);
        // The last match is the newest, because the buffer only grows.
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // already on screen.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Building from the intent that opened the screen passes its extras along.
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    protected static Intent nextIntent(Activity from, Class<?> type) {
        // Takes the next started-activity intent and fails, naming what actually opened, when it
        // is missing or for another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to open, got " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is attached, and the assertion turns
        // that into a failure.
        assertTrue(view.performClick());
    }

    /** Requests a key for the mobile on the form and waits for the new key and the key boxes. */
    protected String requestKey(VerifyOwner form, String mobile) throws Exception {
        // The count taken before the click separates the new key from keys sent to this mobile in
        // earlier tests.
        int sent = keysSentTo(mobile).size();
        type(form, R.id.mobile, mobile);
        click(form, R.id.get_key);
        // Also waits for the key boxes to become visible, so typing goes into fields the user
        // could see.
        waitFor(() -> keysSentTo(mobile).size() > sent && form.findViewById(R.id.lnr_password).getVisibility() == View.VISIBLE);
        return keySentTo(mobile);
    }

    protected static void typeKey(Activity form, String key) {
        // Puts one character in each of the five boxes. A key shorter than five characters makes
        // substring throw.
        int[] boxes = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5};
        for (int i = 0; i < boxes.length; i++) {
            type(form, boxes[i], key.substring(i, i + 1));
        }
    }

    /** Signs the vehicle in through the form, as a user does, and opens the dashboard. */
    protected MainActivity signIn(String mobile) throws Exception {
        // English is set first so the screens show the strings the tests compare against.
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        VerifyOwner form = start(VerifyOwner.class);
        typeKey(form, requestKey(form, mobile));
        click(form, R.id.sign_in);
        // The form finishes only after sign-in succeeds, and only then is the MainActivity intent
        // it started taken.
        waitFor(form::isFinishing);
        return next(form, MainActivity.class);
    }
}
