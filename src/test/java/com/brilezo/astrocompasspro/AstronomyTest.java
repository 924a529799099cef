package com.brilezo.astrocompasspro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/** The Sun's and the Moon's places against positions known without these modules. */
public class AstronomyTest {
    static ZonedDateTime utc(int year, int month, int day, int hour, int minute) {
        return ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneOffset.UTC);
    }

    static void sunAt(ZonedDateTime t, double latitude, double longitude) throws Exception {
        sun.year = t.getYear(); sun.month = t.getMonthValue(); sun.day = t.getDayOfMonth();
        sun.hour = t.getHour(); sun.minute = t.getMinute(); sun.second = t.getSecond();
        // The fields are given in UTC, so the offset is 0.
        sun.timeZoneOffset = 0; sun.latitude = latitude; sun.longitude = longitude;
        sun.calculateSunPosition(null);
    }

    static void moonAt(ZonedDateTime t, double latitude, double longitude) throws Exception {
        moon.year = t.getYear(); moon.month = t.getMonthValue(); moon.day = t.getDayOfMonth();
        moon.hour = t.getHour(); moon.minute = t.getMinute(); moon.second = t.getSecond();
        moon.latitude = latitude; moon.longitude = longitude;
        moon.calculateMoonPosition(null);
    }

    @Test
    public void sunAtNoonAndMidnightStandsAt90MinusLatitudePlusDeclination() throws Exception {
        // June solstice, declination +23.44: noon at Greenwich is 12:02 UTC.
        sunAt(utc(2024, 6, 21, 12, 2), 51.48, 0);
        // 90 − 51.48 + 23.44 = 61.96 degrees, due south at azimuth 180.
        assertEquals(90 - 51.48 + 23.44, sun.altitude, 0.1);
        assertEquals(180, sun.azimuth, 0.5);
        // Midnight there: the Sun is below the northern horizon.
        sunAt(utc(2024, 6, 21, 0, 2), 51.48, 0);
        // −(90 − 51.48 − 23.44) = −15.08 degrees.
        assertEquals(-(90 - 51.48 - 23.44), sun.altitude, 0.2);
        // min(az, 360 − az) measures distance from north on either side, so 359.8 counts as 0.2.
        assertEquals(0, Math.min(sun.azimuth, 360 - sun.azimuth), 0.5);
        // Noon at 40 N, 75 W on 20 March 2024 is 17:07 UTC, 14 hours after the equinox: declination +0.23.
        sunAt(utc(2024, 3, 20, 17, 7), 40, -75);
        assertEquals(90 - 40 + 0.23, sun.altitude, 0.1);
        assertEquals(180, sun.azimuth, 0.5);
        // December solstice at 40 S, noon at 11:58 UTC: the Sun stands in the north.
        sunAt(utc(2024, 12, 21, 11, 58), -40, 0);
        // 90 − 40 + 23.44 = 73.44 degrees. In the south the noon Sun stands north, with azimuth
        // near 0 or 360.
        assertEquals(90 - 40 + 23.44, sun.altitude, 0.15);
        assertEquals(0, Math.min(sun.azimuth, 360 - sun.azimuth), 1);
    }

    @Test
    public void moonInTotalEclipseStandsOppositeTheSun() throws Exception {
        // Greatest eclipse of 8 November 2022 at 10:59 UTC: seen from Los Angeles and from London.
        double[][] places = {{34.05, -118.24}, {51.5, -0.12}};
        for (double[] p : places) {
            sunAt(utc(2022, 11, 8, 10, 59), p[0], p[1]);
            moonAt(utc(2022, 11, 8, 10, 59), p[0], p[1]);
            // Opposite means the azimuth is turned by 180 and the altitude negated, e.g. Sun 100°,
            // 20° gives Moon 280°, −20°.
            assertEquals((sun.azimuth + 180) % 360, moon.azimuth, 1.5);
            assertEquals(-sun.altitude, moon.altitude, 1.5);
        }
    }
}
