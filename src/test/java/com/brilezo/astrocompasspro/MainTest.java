/*
 * Drives main through App and checks several things: the start and waiting state, and the status
 * text against the sun and moon modules at the same UTC moment. It also reads the drawn rose's
 * pixels, uses the mode and unit buttons, and follows carcamp.txt across pause and resume. The
 * GPS-off path and main's helpers for bearing, distance, degree folding and splitting are covered
 * too. Tests that depend on where the Sun stands now first search for a place where it is clearly
 * up or down, so they hold at any hour.
 */
package com.brilezo.astrocompasspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /** The Sun's azimuth and elevation now, from the sun module with the UTC date and time. */
    static double[] sunNow(double latitude, double longitude) throws Exception {
        // sunAt sets the zone offset to zero, so this is the reference computed from UTC.
        AstronomyTest.sunAt(ZonedDateTime.now(ZoneOffset.UTC), latitude, longitude);
        return new double[] {sun.azimuth, sun.altitude};
    }

    static double[] moonNow(double latitude, double longitude) throws Exception {
        AstronomyTest.moonAt(ZonedDateTime.now(ZoneOffset.UTC), latitude, longitude);
        return new double[] {moon.azimuth, moon.altitude};
    }

    /** A place where the Sun now stands above (day) or below (night) the horizon, away from east and west. */
    static double[] place(boolean day) throws Exception {
        // Tries latitudes -30, 0 and 30 and longitudes -180 to 170 in 10-degree steps. It returns
        // the first place where the Sun's elevation is over 10 (day) or under -10 (night) and its
        // azimuth lies more than 30 degrees from due east or west.
        for (double latitude = -30; latitude <= 30; latitude += 30)
            for (double longitude = -180; longitude < 180; longitude += 10) {
                double[] s = sunNow(latitude, longitude);
                // azimuth % 180 maps both east and west to 90: azimuth 250 gives 70, only 20 from
                // west, and fails; azimuth 200 gives 20, 70 away, and passes.
                double fromEastWest = Math.min(Math.abs(s[0] % 180 - 90), 180);
                if ((day ? s[1] > 10 : s[1] < -10) && fromEastWest > 30)
                    return new double[] {latitude, longitude};
            }
        throw new AssertionError("no such place now");
    }

    static void save(String content) throws Exception {
        // Written before main reads it, on launch or on resume.
        Files.write(carcamp().toPath(), content.getBytes());
    }

    static File carcamp() {
        return new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "carcamp.txt");
    }

    static double number(String text, String label, int index) {
        // A label followed by two comma-separated decimals, each optionally negative; index 0
        // reads the first number and 1 the second.
        Matcher m = Pattern.compile(Pattern.quote(label) + " (-?[\\d.]+), (-?[\\d.]+)").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(index + 1));
    }

    @Test
    public void startShowsTheCompassAndWaitsForAFixAndAHeading() throws Exception {
        App app = new App().launch().tick();
        assertEquals("Aim towards your shadow", app.text("lblstate"));
        // Before any fix, latitude and longitude print as .000000, with no digit before the point.
        assertTrue(app.text("lbldata"), app.text("lbldata").contains("Lat: .000000\nLon: .000000"));
        assertTrue(app.shows("lblwait"));
        app.fix(48.85, 2.35).tick();
        // A fix without a heading leaves lblwait showing; only both together hide it.
        assertTrue("a fix alone is not enough", app.shows("lblwait"));
        app.fix(48.85, 2.35).heading(10).tick();
        assertFalse(app.shows("lblwait"));
    }

    @Test
    public void statusTextShowsTheTimeThePlaceAndTheSunAndMoonForThatPlaceInUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is far from UTC, so the Sun and Moon values match only if main uses UTC
        // time; the date line is compared in the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            App app = new App().launch().fix(-33.87, 151.21).heading(0).tick().tick();
            String data = app.text("lbldata");
            assertTrue(data, data.startsWith(new SimpleDateFormat("MM/dd/yyyy").format(new Date())));
            assertTrue(data, data.contains("\nLat: -33.870000\nLon: 151.210000\n"));
            double[] s = sunNow(-33.87, 151.21), m = moonNow(-33.87, 151.21);
            assertEquals(s[0], number(data, "Sun az,el:", 0), 0.2);
            assertEquals(s[1], number(data, "Sun az,el:", 1), 0.2);
            assertEquals(m[0], number(data, "Moon az,el:", 0), 0.3);
            assertEquals(m[1], number(data, "Moon az,el:", 1), 0.3);
        } finally {
            // Restored so later tests in the same JVM run in the original zone.
            TimeZone.setDefault(zone);
        }
    }

    /** The colour at a distance from the rose's centre, along a bearing clockwise from its top. */
    static int at(Bitmap rose, double bearing, double distance) {
        // Bearing 0 points up because screen y grows downward: on a 400-pixel rose, bearing 180 at
        // distance 100 reads pixel (200, 300), below the centre.
        double c = rose.getWidth() / 2.0;
        return rose.getPixel((int) (c + distance * Math.sin(Math.toRadians(bearing))), (int) (c - distance * Math.cos(Math.toRadians(bearing))));
    }

    /** A mark's colour, drawn over whatever lay beneath it. */
    static void assertMark(int argb, int pixel) {
        // Blends the mark's colour by its alpha over a mid grey of 127.5 per channel. The
        // tolerance is that grey share plus 8: an opaque mark must match within 8, and alpha 128
        // allows about 71.5.
        float a = Color.alpha(argb) / 255f;
        int[] mark = {Color.red(argb), Color.green(argb), Color.blue(argb)}, seen = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
        for (int i = 0; i < 3; i++)
            assertEquals(mark[i] * a + (1 - a) * 127.5, seen[i], (1 - a) * 127.5 + 8);
    }

    @Test
    public void roseIsTurnedByTheOffsetWithTheMarksAndTheCursor() throws Exception {
        double[] p = place(true);
        // Car one degree of longitude east and camp one degree west of a daytime place; the last
        // two fields are 0, which other tests show means feet and miles and shadow mode.
        save(p[0] + "|" + (p[1] + 1) + "|" + p[0] + "|" + (p[1] - 1) + "|0|0");
        App app = new App().launch().fix(p[0], p[1]).heading(0).tick();
        Bitmap rose = ((BitmapDrawable) app.view("pnlrose").getBackground()).getBitmap();
        // Marks are read at 0.42 of the rose width from the centre, and the rose's own colours
        // further in, at 0.8 of that.
        double r = rose.getWidth() * 0.42;
        assertEquals(180, main._aimbearing, 1e-6);
        assertMark(main._colaimmark, at(rose, 180, r));
        assertMark(main._colcarmark, at(rose, main._carmarkangle, r));
        assertMark(main._colcampmark, at(rose, main._campmarkangle, r));
        // Blue at the offset bearing and black opposite it show that the drawing is turned by
        // main._offset.
        assertEquals("the rose's top turned to the offset", Color.rgb(70, 110, 200), at(rose, main._offset, r * 0.8));
        assertEquals(Color.BLACK, at(rose, main._offset + 180, r * 0.8));
        assertEquals("the cursor picture", Color.WHITE, rose.getPixel(rose.getWidth() / 2, rose.getHeight() / 2));

        double[] night = place(false);
        // At a night place the centre is drawn differently; it is checked two pixels above the
        // centre.
        app.fix(night[0], night[1]).heading(0).tick();
        rose = ((BitmapDrawable) app.view("pnlrose").getBackground()).getBitmap();
        assertEquals("the red cursor", Color.RED, rose.getPixel(rose.getWidth() / 2, rose.getHeight() / 2 - 2));
    }

    @Test
    public void modeButtonCyclesTheModesAndTheOffsetFollows() throws Exception {
        App app = new App().launch();
        String[] states = {"Aim towards the Sun", "Aim towards the Moon", "Aim towards Polaris (north star)",
                "Conventional Magnetic Compass", "Aim towards your shadow"};
        // From the start state, five clicks pass through every mode and back to shadow.
        for (String state : states) {
            app.click("btnmode");
            assertEquals(state, app.text("lblstate"));
        }
        // After the full cycle, one click is Sun mode, two more reach Polaris, and one more the
        // magnetic compass.
        app.click("btnmode").fix(10, 20).heading(0).tick();
        assertEquals(0, main._aimbearing % 360, 1e-6);
        app.click("btnmode").click("btnmode").fix(10, 20).heading(0).tick();
        assertEquals(0, main._offset, 1e-6);
        app.click("btnmode").fix(10, 20).heading(100).tick();
        // In magnetic compass mode a heading of 100 gives an offset of 260, that is 360 minus the
        // heading.
        assertEquals(260, main._offset, 1e-6);
    }

    @Test
    public void unitButtonsSwitchBetweenFeetAndMilesAndMetersAndKm() throws Exception {
        // The car is 0.01 degree north of the fix, about 1112 m, which is 3648 feet or 1.1 km. The
        // camp is 343128 m away, 213.2 miles or 343.1 km.
        save("48.86|2.35|51.5|-0.12|0|0");
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        assertEquals("Car  3648 feet", app.text("lblcar"));
        assertEquals("Camp  213.2 miles", app.text("lblcamp"));
        app.click("btnmetric").fix(48.85, 2.35).heading(0).tick();
        assertEquals("Car  1.1 km", app.text("lblcar"));
        assertEquals("Camp  343.1 km", app.text("lblcamp"));
        // A 0.005-degree gap, about 556 m, shows in meters, while 1112 m showed in km.
        app.fix(48.855, 2.35).heading(0).tick();
        assertEquals("Car  556 meters", app.text("lblcar"));
        app.click("btnenglish").fix(48.85, 2.35).heading(0).tick();
        assertEquals("Car  3648 feet", app.text("lblcar"));
    }

    @Test
    public void stateIsSavedOnPauseAndReadOnResume() throws Exception {
        // The fifth field 1 gives km and the sixth field 3 gives Polaris, as the assertions below
        // show.
        save("48.86|2.35|0|0|1|3");
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        assertEquals("Aim towards Polaris (north star)", app.text("lblstate"));
        assertEquals("Car  1.1 km", app.text("lblcar"));
        app.click("btnmode").pause();
        // One mode click moved Polaris to 4, and pause wrote it out, so main saves on pause and
        // also drops its compass listener.
        assertEquals("48.86|2.35|0|0|1|4", new String(Files.readAllBytes(carcamp().toPath())));
        assertEquals("the compass stops while paused", 0, compassListeners(app));
        // Changed while paused: resume reads the file again, giving feet and Moon mode.
        save("48.86|2.35|0|0|0|2");
        app.resume().fix(48.85, 2.35).heading(0).tick();
        assertEquals("Aim towards the Moon", app.text("lblstate"));
        assertEquals("Car  3648 feet", app.text("lblcar"));
        assertEquals(1, compassListeners(app));
    }

    static int compassListeners(App app) {
        return shadowOf((SensorManager) app.app.getSystemService(Context.SENSOR_SERVICE)).getListeners().size();
    }

    @Test
    public void aFileWithoutSixFieldsIsReplacedByZeros() throws Exception {
        // With only five fields, main rewrites the file as six zeros, so the car sits at 0, 0. A
        // fix at 1, 0 is one degree away: 111195 m, or 69.1 miles.
        save("48.86|2.35|0|0|1");
        App app = new App().launch().fix(1, 0).heading(0).tick();
        assertEquals("0|0|0|0|0|0", new String(Files.readAllBytes(carcamp().toPath())));
        assertEquals("Car  69.1 miles", app.text("lblcar"));
    }

    @Test
    public void gpsOffShowsAToastAndOpensTheLocationSettings() throws Exception {
        App app = new App();
        // GPS is disabled before launch, so main shows a toast and starts the location-source
        // settings screen.
        shadowOf((LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        app.launch();
        assertEquals("Please enable the GPS device.", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app.app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void bearingsRunClockwiseFromNorth() throws Exception {
        // Due north, east, south and west of the origin give 0, 90, 180 and 270.
        assertEquals(0, main._computebearing(0, 0, 1, 0), 1e-9);
        assertEquals(90, main._computebearing(0, 0, 0, 1), 1e-9);
        assertEquals(180, main._computebearing(0, 0, -1, 0), 1e-9);
        assertEquals(270, main._computebearing(0, 0, 0, -1), 1e-9);
        // Crossing the 180th meridian eastward, from 179 E to 179 W, still gives 90.
        assertEquals(0, main._computebearing(0, 179, 0, -179) - 90, 1e-9);
    }

    @Test
    public void distancesAreGreatCirclesOnTheEarthSphere() throws Exception {
        // One degree of arc on a sphere of radius 6371000 m is 111195 m; half the circumference is
        // pi times the radius.
        assertEquals(111195, main._computedistance(0, 0, 0, 1), 1);
        assertEquals(Math.PI * 6371000, main._computedistance(0, 0, 0, 180), 1);
        assertEquals(343128, main._computedistance(48.85, 2.35, 51.5, -0.12), 1);
    }

    @Test
    public void degreesFoldIntoZeroTo360() throws Exception {
        // -30 becomes 330 and 725 becomes 5, while 360 stays 360 and -720 gives 0.
        assertEquals(330, main._normalizedegrees(-30), 0);
        assertEquals(5, main._normalizedegrees(725), 0);
        assertEquals(360, main._normalizedegrees(360), 0);
        assertEquals(0, main._normalizedegrees(-720), 0);
    }

    @Test
    public void splitTextKeepsEmptyFields() throws Exception {
        // Empty fields between separators and after the last one are kept: 1||2| gives four items,
        // and an empty text gives one.
        anywheresoftware.b4a.objects.collections.List l = main._splittext("1||2|", "|");
        assertEquals(4, l.getSize());
        assertEquals("1", l.Get(0));
        assertEquals("", l.Get(1));
        assertEquals("2", l.Get(2));
        assertEquals("", l.Get(3));
        assertEquals(1, main._splittext("", "|").getSize());
    }

    @Test
    public void layout1PlacesTheViewsAroundTheSquareRose() throws Exception {
        App app = new App().launch();
        // Sizes come from lblstate's parent, which holds the layout.
        int width = ((View) app.view("lblstate").getParent()).getWidth(), height = ((View) app.view("lblstate").getParent()).getHeight();
        View rose = app.view("pnlrose"), car = app.view("pnlcar"), help = app.view("btnhelp"), wait = app.view("lblwait");
        // In units of the width W: the state label is W/10 tall, the rose is a W-square just below
        // it, and the car panel starts at W/10 + 1.05W. With W = 480 that is 48, then 48 to 528,
        // and 552.
        assertEquals(width / 10, app.view("lblstate").getHeight());
        assertEquals(width / 10, rose.getTop());
        assertEquals(width, rose.getHeight());
        assertEquals((int) (width / 10 + width * 1.05), car.getTop());
        assertEquals((int) (car.getTop() + car.getHeight() * 1.2), app.view("pnlcamp").getTop());
        assertEquals(car.getRight(), app.view("lblcar").getLeft());
        assertEquals(width, help.getRight());
        assertEquals(width, app.view("btnmetric").getRight());
        assertEquals(width, app.view("btnenglish").getBottom());
        // lbldata ends at the container's bottom; lblwait's left and top are each (W minus its own
        // size) over 2, within one pixel.
        assertEquals(height, app.view("lbldata").getBottom());
        assertEquals((width - wait.getWidth()) / 2, wait.getLeft(), 1);
        assertEquals((width - wait.getHeight()) / 2, wait.getTop(), 1);
    }
}
