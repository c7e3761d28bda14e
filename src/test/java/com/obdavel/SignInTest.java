package com.obdavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obdavel.utility.SecurePreferences;
import com.obdavel.utility.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 5: request a key and sign in with it. */
public class SignInTest extends JobBase {

    @Test
    public void keyFromTheServerSignsTheVehicleIn() throws Exception {
        MainActivity dashboard = signIn("9876500001");

        assertNotNull(dashboard);
        assertEquals("101", SharedPref.INSTANCE.read("Vehicle_Id", ""));
        assertEquals("MH12AB1001", SharedPref.INSTANCE.read("VehicleNo", ""));
        assertEquals("201", SharedPref.INSTANCE.read("APPID", ""));
        SecurePreferences secure = new SecurePreferences(app, "mypreferences", true);
        assertTrue(secure.getString("Information").startsWith("stubuser:"));
        assertNotNull(secure.getString("Token"));
    }
}
