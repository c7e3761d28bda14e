/*
 * Checks where Splashactivity sends the user and the first-run dialogs on VerifyOwner.
 * splashAfterThreeSeconds starts the splash, runs the main looper through three seconds and
 * requires the splash to be finishing. The routing test then reads which activity it started, with
 * the stored "STATUS" choosing between MainActivity and VerifyOwner.
 */
package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.obdavel.utility.SecurePreferences;
import com.obdavel.utility.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The splash's routing and the first run's consent and language. */
public class StartTest extends JobBase {

    private Splashactivity splashAfterThreeSeconds() {
        Splashactivity splash = start(Splashactivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstStartStoresTheInformationAndOpensSignInInMarathi() {
        Splashactivity splash = start(Splashactivity.class);
        // The title has no id here, so it is read as the second child of the logo's parent.
        // Without a stored language it shows Marathi text.
        TextView title = (TextView) ((android.view.ViewGroup) splash.findViewById(R.id.img_logo).getParent()).getChildAt(1);
        assertEquals("महाराष्ट्र शासन", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        next(splash, VerifyOwner.class);
        // On first start an Information value is expected in SecurePreferences before any sign-in.
        assertEquals("stubuser:firststart", new SecurePreferences(app, "mypreferences", true).getString("Information"));
    }

    @Test
    public void theStoredStatusPicksTheScreen() {
        // Each status is written before a fresh splash: "main" should lead to the dashboard and
        // "login" to the sign-in form.
        SharedPref.INSTANCE.write("STATUS", "main");
        nextIntent(splashAfterThreeSeconds(), MainActivity.class);
        SharedPref.INSTANCE.write("STATUS", "login");
        nextIntent(splashAfterThreeSeconds(), VerifyOwner.class);
    }

    @Test
    public void firstRunAsksConsentPermissionAndLanguage() {
        VerifyOwner form = start(VerifyOwner.class);
        // The first run opens with the location consent. Accepting it brings a GPS-access prompt,
        // and accepting that requests fine location.
        assertEquals(form.getString(R.string.str_location_msg), latestDialogMessage().getText().toString());

        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You need to grant access to GPS", latestDialogMessage().getText().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String[] asked = shadowOf(form).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // The grant is delivered by hand with request code 124. The language dialog is expected
        // next, and choosing Marathi stores "mr" and restarts the form in Marathi.
        form.onRequestPermissionsResult(124, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        Dialog language = ShadowDialog.getLatestDialog();
        language.findViewById(R.id.rdo_marathi).performClick();
        language.findViewById(R.id.btn_next).performClick();

        assertEquals("mr", SharedPref.INSTANCE.read("LANGUAGE", ""));
        VerifyOwner again = next(form, VerifyOwner.class);
        assertEquals("की मिळवा", ((TextView) again.findViewById(R.id.get_key)).getText().toString());
    }
}
