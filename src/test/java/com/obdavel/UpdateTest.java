/*
 * Tests the flexible in-app update on MainActivity with Play Core's FakeAppUpdateManager. The
 * private fields appUpdateManager and updateListener are reached by reflection. The fake replaces
 * the manager, and the activity's own listener is registered on the fake. The private
 * checkForUpdate is then invoked, and the fake is walked through acceptance, download start and
 * completion.
 */
package com.obdavel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.obdavel.utility.SharedPref;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The flexible in-app update. Play's update service is outside the app: the library's
 * own FakeAppUpdateManager plays it in place of the one the factory made.
 */
public class UpdateTest extends JobBase {

    /**
     * Depth-first search of the view tree that returns the first Button whose text matches
     * exactly, or null if none does.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDownloadedUpdateOffersRestart() throws Exception {
        // English is set so the restart button's text is "RESTART".
        SharedPref.INSTANCE.write("LANGUAGE", "en");
        MainActivity dashboard = start(MainActivity.class);
        FakeAppUpdateManager play = new FakeAppUpdateManager(dashboard);
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(dashboard, play);
        Field listener = MainActivity.class.getDeclaredField("updateListener");
        listener.setAccessible(true);
        // The fake notifies only listeners registered on it, so without this its install-state
        // changes would never reach the activity.
        play.registerListener((InstallStateUpdatedListener) listener.get(dashboard));
        play.setUpdateAvailable(2);

        Method check = MainActivity.class.getDeclaredMethod("checkForUpdate");
        check.setAccessible(true);
        check.invoke(dashboard);
        // Runs the main-looper work the check posted, after which the fake should be showing its
        // confirmation.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isConfirmationDialogVisible());

        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        Button restart = button(dashboard.getWindow().getDecorView(), "RESTART");
        assertNotNull(restart);
        restart.performClick();
        // Pressing restart is expected to complete the update, which the fake reports as its
        // install splash screen being visible.
        assertTrue(play.isInstallSplashScreenVisible());
    }
}
