/*
 * Drives the VerifyOwner sign-in form with inherited helpers: type a mobile number, request a key,
 * enter or paste it, and sign in. form() fixes the language to English first, so the asserted
 * English messages are the ones shown. Each test number draws a different server answer.
 * 9876500001 signs in and 9000000001 is invalid. 9876500006 is unregistered, 9876500003 runs into
 * the sending limit, 9876500004 is used for wrong keys, and serverAnswers replaces an answer where
 * a test needs an odd one.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obdavel.utility.SecurePreferences;
import com.obdavel.utility.SharedPref;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Request a key, resend it, sign in with it, paste it, clear the number. */
public class SignInTest extends JobBase {

    private VerifyOwner form() {
        // The language is written before the activity starts, so the form comes up with English
        // strings.
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        return start(VerifyOwner.class);
    }

    @Test
    public void keyFromTheServerSignsTheVehicleIn() throws Exception {
        MainActivity dashboard = signIn("9876500001");

        assertNotNull(dashboard);
        // After the whole flow, the stored values are those the server answer for 9876500001
        // carries: vehicle id 101, vehicle MH12AB1001, owner name and app id 201.
        assertEquals("101", SharedPref.INSTANCE.read("Vehicle_Id", ""));
        assertEquals("9876500001", SharedPref.INSTANCE.read("MOBILE", ""));
        assertEquals("otp", SharedPref.INSTANCE.read("STATUS_LOGIN", ""));
        assertEquals("MH12AB1001", SharedPref.INSTANCE.read("VehicleNo", ""));
        assertEquals("Ramesh Patil", SharedPref.INSTANCE.read("OWNER_NAME", ""));
        assertEquals("201", SharedPref.INSTANCE.read("APPID", ""));
        SecurePreferences secure = new SecurePreferences(app, "mypreferences", true);
        // Information holds "stubuser:" and five digits, the same shape as the plaintext in
        // RulesTest's Encrypt check.
        assertTrue(secure.getString("Information").matches("stubuser:\\d{5}"));
        assertNotNull(secure.getString("Token"));
    }

    @Test
    public void theMobileNumberIsCheckedBeforeAnyRequest() {
        VerifyOwner form = form();
        EditText mobile = form.findViewById(R.id.mobile);

        // Both checks set an error on the field without any request: an empty number gives one
        // message, and nine digits give another.
        click(form, R.id.get_key);
        assertEquals("Please enter the mobile number", mobile.getError().toString());
        type(form, R.id.mobile, "987650000");
        click(form, R.id.get_key);
        assertEquals("Please enter a valid mobile number", mobile.getError().toString());
    }

    @Test
    public void serverRefusalsAreShown() throws Exception {
        VerifyOwner form = form();
        type(form, R.id.mobile, "9000000001");
        click(form, R.id.get_key);
        // The toast appears only after the server answers, so waitFor polls it. Note the spaces
        // around this message.
        waitFor(() -> " Mobile number is not valid ".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.mobile, "9876500006");
        click(form, R.id.get_key);
        waitFor(() -> "This mobile number is not registered for a vehicle".equals(ShadowToast.getTextOfLatestToast()));

        // Three requests for 9876500003 use up its allowance, so the fourth click is refused. The
        // key row still stays visible, so a key already sent can be entered.
        for (int request = 1; request <= 3; request++) {
            requestKey(form, "9876500003");
        }
        click(form, R.id.get_key);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("OTP sending limit exceeded"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.lnr_password).getVisibility());
    }

    @Test
    public void wrongKeysAreRefusedAndTheThirdLocksTheForm() throws Exception {
        VerifyOwner form = form();
        requestKey(form, "9876500004");

        click(form, R.id.sign_in);
        // With no key typed, sign-in stops at a local check, so the toast is there at once.
        assertEquals("Please enter the key", ShadowToast.getTextOfLatestToast());
        typeKey(form, "00000");
        click(form, R.id.sign_in);
        waitFor(() -> "Invalid key".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next wait see a fresh "Invalid key" instead of the one
        // already shown.
        ShadowToast.reset();
        click(form, R.id.sign_in);
        waitFor(() -> "Invalid key".equals(ShadowToast.getTextOfLatestToast()));
        click(form, R.id.sign_in);
        // The third wrong key disables sign-in and shows the lock dialog. APPID stays empty,
        // showing that no sign-in was stored.
        waitFor(() -> !form.findViewById(R.id.sign_in).isEnabled());
        assertEquals(form.getString(R.string.str_3_times_wrong_key), latestDialogMessage().getText().toString());
        assertEquals("", SharedPref.INSTANCE.read("APPID", ""));

        // The sign-in lock dialog is kept so the wait below needs a different dialog with the same
        // text. That proves requesting a key for the locked number raises its own lock, and the
        // number field is then cleared.
        Dialog lockedOnSignIn = ShadowDialog.getLatestDialog();
        type(form, R.id.mobile, "9876500004");
        click(form, R.id.get_key);
        String locked = form.getString(R.string.str_3_times_wrong_key);
        waitFor(() -> dialogSaying(locked) != null && dialogSaying(locked) != lockedOnSignIn);
        assertEquals(locked, latestDialogMessage().getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.mobile)).getText().toString());
    }

    @Test
    public void aSignInAnswerOtherThanAWrongKeyIsNotShownAsOne() throws Exception {
        VerifyOwner form = form();
        typeKey(form, requestKey(form, "9876500001"));
        // The HTTP status is 200 but the body's code is 401, which is not the wrong-key code, so
        // the generic message is expected.
        serverAnswers(200, "{\"data1\":[{\"Column1\":\"401\"}]}");

        click(form, R.id.sign_in);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resendSendsANewKeyAndHidesTheLinkFor25Seconds() throws Exception {
        VerifyOwner form = form();
        String first = requestKey(form, "9876500002");
        View link = form.findViewById(R.id.txt_otp);

        // The link hides at once. keySentTo must then report a key different from the first, and
        // 25 seconds of looper time bring the link back.
        click(form, R.id.txt_otp);
        assertEquals(View.INVISIBLE, link.getVisibility());
        waitFor(() -> !first.equals(keySentTo("9876500002")));
        assertEquals("Key sent successfully", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(View.VISIBLE, link.getVisibility());

        ShadowToast.reset();
        click(form, R.id.txt_otp);
        waitFor(() -> "Key sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // Counting: requestKey is send one, and the two resends are sends two and three. This
        // fourth click hits the same limit of three seen for 9876500003.
        click(form, R.id.txt_otp);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("OTP sending limit exceeded"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // A body without the expected fields gives the generic message.
        serverAnswers(200, "{\"id\":\"error\"}");
        click(form, R.id.txt_otp);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aKeyPastedFromTheClipboardFillsTheBoxes() {
        VerifyOwner form = form();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "54321"));

        // The paste item goes straight to the context-menu handler. The five clipboard digits must
        // land one per box, num1 to num5.
        form.onContextItemSelected(new RoboMenuItem(R.id.paste));

        int[] boxes = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5};
        StringBuilder key = new StringBuilder();
        for (int box : boxes) {
            key.append(((EditText) form.findViewById(box)).getText());
        }
        assertEquals("54321", key.toString());
    }

    @Test
    public void theClearIconForgetsTheNumberAndStartsOver() throws Exception {
        VerifyOwner form = form();
        requestKey(form, "9876500001");
        // The restarted form shows the number stored by the earlier request.
        form = start(VerifyOwner.class);
        EditText mobile = form.findViewById(R.id.mobile);
        assertEquals("9876500001", mobile.getText().toString());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at x = getRight(), y = 5, lands at the field's right edge, which the form
        // is expected to treat as a tap on its clear icon.
        mobile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, mobile.getRight(), 5, 0));

        // The form finishes and restarts itself with an empty number, a hidden key row and a
        // visible get-key button.
        assertTrue(form.isFinishing());
        assertEquals("", SharedPref.INSTANCE.read("MOBILE", ""));
        VerifyOwner again = next(form, VerifyOwner.class);
        assertEquals("", ((EditText) again.findViewById(R.id.mobile)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.lnr_password).getVisibility());
        assertFalse(again.findViewById(R.id.get_key).getVisibility() != View.VISIBLE);
    }
}
