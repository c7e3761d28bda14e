/*
 * Starts the app from its launcher entry under Robolectric and prints the text of the screen it
 * settles on, for reading rather than asserting. main runs the one JUnit method through JUnitCore,
 * so the Robolectric runner builds the Android environment, and maps a failure to exit status 1
 * after printing its trace. start() calls Host.start() and creates the launcher activity. It then
 * runs the main looper a second at a time until that activity starts another or finishes, follows
 * at most one such hop, and prints the visible views and any showing dialog.
 */
package com.obdavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric: the launcher activity from the manifest,
 * the main looper run on past the splash, and the screen it reaches printed. Not a test: run it
 * with `mvn -q exec:exec@start` (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        for (Failure failure : JUnitCore.runClasses(StartApp.class).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is taken from the manifest through the package manager, not named
        // here, so the run follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Nothing started and not finishing means the activity is still waiting, for example
            // on a splash delay, so idle another second.
            if (next == null && !activity.isFinishing()) {
                continue;
            }
            // If it finished without starting anything, print that activity itself.
            if (next == null) {
                break;
            }
            // Only one hop is followed: the started activity is built, set up and printed, even if
            // it would move on again.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            break;
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, since children of a hidden group are not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view.getClass().getSimpleName();
            // Buttons and edit fields are TextViews too, so they print here. An empty edit field
            // prints its hint instead, and other empty views print nothing.
            if (text.getText().length() > 0) {
                System.out.println(kind + ": " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println(kind + " (hint): " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
