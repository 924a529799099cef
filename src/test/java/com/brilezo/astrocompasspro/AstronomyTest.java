package com.brilezo.astrocompasspro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Sun's and the Moon's places against positions known without these modules. */
public class AstronomyTest {
    static void sunAt(int year, int month, int day, int hour, int minute, double latitude, double longitude) throws Exception {
        sun.year = year; sun.month = month; sun.day = day; sun.hour = hour; sun.minute = minute; sun.second = 0;
        sun.timeZoneOffset = 0; sun.latitude = latitude; sun.longitude = longitude;
        sun.calculateSunPosition(null);
    }

    static void moonAt(int year, int month, int day, int hour, int minute, double latitude, double longitude) throws Exception {
        moon.year = year; moon.month = month; moon.day = day; moon.hour = hour; moon.minute = minute; moon.second = 0;
        moon.latitude = latitude; moon.longitude = longitude;
        moon.calculateMoonPosition(null);
    }

    @Test
    public void sunAtNoonAndMidnightStandsAt90MinusLatitudePlusDeclination() throws Exception {
        // June solstice, declination +23.44: noon at Greenwich is 12:02 UTC.
        sunAt(2024, 6, 21, 12, 2, 51.48, 0);
        assertEquals(90 - 51.48 + 23.44, sun.altitude, 0.1);
        assertEquals(180, sun.azimuth, 0.5);
        // Midnight there: the Sun is below the northern horizon.
        sunAt(2024, 6, 21, 0, 2, 51.48, 0);
        assertEquals(-(90 - 51.48 - 23.44), sun.altitude, 0.2);
        assertEquals(0, Math.min(sun.azimuth, 360 - sun.azimuth), 0.5);
        // Noon at 40 N, 75 W on 20 March 2024 is 17:07 UTC, 14 hours after the equinox: declination +0.23.
        sunAt(2024, 3, 20, 17, 7, 40, -75);
        assertEquals(90 - 40 + 0.23, sun.altitude, 0.1);
        assertEquals(180, sun.azimuth, 0.5);
        // December solstice at 40 S, noon at 11:58 UTC: the Sun stands in the north.
        sunAt(2024, 12, 21, 11, 58, -40, 0);
        assertEquals(90 - 40 + 23.44, sun.altitude, 0.15);
        assertEquals(0, Math.min(sun.azimuth, 360 - sun.azimuth), 1);
    }

    @Test
    public void moonInTotalEclipseStandsOppositeTheSun() throws Exception {
        // Greatest eclipse of 8 November 2022 at 10:59 UTC: seen from Los Angeles and from London.
        double[][] places = {{34.05, -118.24}, {51.5, -0.12}};
        for (double[] p : places) {
            sunAt(2022, 11, 8, 10, 59, p[0], p[1]);
            moonAt(2022, 11, 8, 10, 59, p[0], p[1]);
            assertEquals((sun.azimuth + 180) % 360, moon.azimuth, 1.5);
            assertEquals(-sun.altitude, moon.altitude, 1.5);
        }
    }
}
