/*
 * Runs the whole app through AppLauncher twice in one JVM and checks which screens follow one
 * another and what the home screen shows. It also checks that pressing back while the splash waits
 * starts no next screen.
 */
package com.calneto.whatsappmediarestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calneto.whatsappmediarestore.views.activities.HomeActivity;
import com.calneto.whatsappmediarestore.views.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void firstRunPassesOnboardingAndDisclaimerLaterRunOpensHome() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The taps are used in order, each only once its text shows: Skip on the slider screen,
        // then Agree on the disclaimer.
        Activity first = AppLauncher.run(new PrintStream(out, true), "Skip", "Agree");
        String shown = out.toString();
        assertTrue(first instanceof HomeActivity);
        // The pattern needs each tap line to be followed directly by the next screen's header, so
        // a screen shown in between fails the match.
        assertTrue(shown, shown.matches("(?s)== SplashActivity.*== SliderActivity.*-> tap Skip\n== DisclaimerActivity.*-> tap Agree\n== HomeActivity.*"));
        String home = shown.substring(shown.indexOf("== HomeActivity"));
        for (String text : new String[]{"WhatsApp Chats", "Chats", "Media", "Status", "Saved"}) {
            // Texts are printed one per line after two spaces, so this matches whole texts only,
            // not words inside longer ones.
            assertTrue(text + " in " + home, home.contains("  " + text + "\n"));
        }

        out.reset();
        Activity later = AppLauncher.run(new PrintStream(out, true));
        assertTrue(later instanceof HomeActivity);
        assertFalse(out.toString().contains("SliderActivity"));
        // Splitting on the header marker gives one part more than there are headers, so this
        // asserts that the later run shows exactly two screens.
        assertEquals(2, out.toString().split("== ").length - 1);
    }

    @Test
    public void backDuringTheSplashWaitOpensNoNextScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // Sleeps past the splash's two-second wait before checking that nothing was started.
        Thread.sleep(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
