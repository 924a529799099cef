/*
 * Drives the waypoint form through App, which holds the running activity and feeds it GPS fixes,
 * headings and clock ticks. A test taps the car or camp panel to open the form, whose title is in
 * label1. It then either types coordinates or checks chkcurloc, and confirms with btnokay or backs
 * out with btncancel. After that it sends another fix and tick to main and reads the distance
 * label. In every distance check the two points differ by 0.01 degree of latitude, about 1112 m,
 * which is the 3648 feet asserted.
 */
package com.brilezo.astrocompasspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaypointTest {
    @Test
    public void aTypedCarPlaceShowsItsDistance() throws Exception {
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        app.click("pnlcar");
        assertEquals("Set the car location", app.text("label1"));
        app.type("txtlat", "48.86").type("txtlon", "2.35").click("btnokay");
        // A valid entry closes the form, so main is the current activity again.
        assertSame(main.class, app.activity().getClass());
        // The label is read only after a new fix and tick reach the resumed main.
        app.fix(48.85, 2.35).heading(0).tick();
        assertEquals("Car  3648 feet", app.text("lblcar"));
        Bitmap triangle = ((BitmapDrawable) app.view("pnlcar").getBackground()).getBitmap();
        // The centre pixel of the car panel's background must have the car mark colour.
        MainTest.assertMark(main._colcarmark, triangle.getPixel(triangle.getWidth() / 2, triangle.getHeight() / 2));
    }

    @Test
    public void theCurrentLocationSetsTheCampAndCancelChangesNothing() throws Exception {
        MainTest.save("1|1|0|0|0|0"); // a car, so that the camp is saved when main pauses
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        app.click("lblcamp");
        assertEquals("Set the camp location", app.text("label1"));
        // With chkcurloc checked, the camp is the current fix (48.85, 2.35), so moving to 48.86 is
        // 0.01 degree north, or 3648 feet.
        app.click("chkcurloc").click("btnokay").fix(48.86, 2.35).heading(0).tick();
        assertEquals("Camp  3648 feet", app.text("lblcamp"));
        // Typed values followed by cancel must leave the camp where it was, which the next
        // assertion checks.
        app.click("pnlcamp").type("txtlat", "10").type("txtlon", "10").click("btncancel");
        app.fix(48.86, 2.35).heading(0).tick();
        assertEquals("Camp  3648 feet", app.text("lblcamp"));
        // Using the current location again moves the camp to 38.5, so standing there reads 0 feet.
        app.fix(38.5, 2.35).heading(0).tick().click("pnlcamp").click("chkcurloc").click("btnokay").fix(38.5, 2.35).heading(0).tick();
        assertEquals("standing at the camp", "Camp  0 feet", app.text("lblcamp"));
    }

    @Test
    public void anEmptyOrOffTheGlobeFieldIsRefused() throws Exception {
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        // A missing longitude keeps the form open and shows the numbers toast.
        app.click("pnlcar").type("txtlat", "48.86").click("btnokay");
        assertSame(waypoint.class, app.activity().getClass());
        assertEquals("Please type the latitude and longitude as numbers.", ShadowToast.getTextOfLatestToast());
        // Longitude 181 is a number but off the globe, so the range toast appears instead.
        app.type("txtlon", "181").click("btnokay");
        assertSame(waypoint.class, app.activity().getClass());
        assertEquals("Latitude must be within -90..90 and longitude within -180..180.", ShadowToast.getTextOfLatestToast());
        // After both refusals no car location is pending.
        assertFalse(main._pendingcarflag);
    }
}
