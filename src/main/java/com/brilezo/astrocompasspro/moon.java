/*
 * Computes the moon's azimuth and altitude in degrees from a calendar date, a time and an observer
 * position, all held in shared static fields. Callers set year, month, day, hour, minute, second,
 * latitude and longitude, then call calculateMoonPosition. That method writes its results into the
 * static azimuth and altitude fields and returns an empty string. It turns the date into a day
 * count with _computejulianday, sums periodic sine terms into ecliptic coordinates, and rotates
 * them to equatorial. It then removes the observer's offset from Earth's centre and converts the
 * result to horizon angles. _process_globals sets every one of these fields back to zero.
 */
package com.brilezo.astrocompasspro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class moon {
    /**
     * Output in degrees, in the range -180 to 180, written only by calculateMoonPosition.
     */
    public static double altitude;
    public static double azimuth;
    public static double day;
    public static double hour;
    public static double latitude;
    public static double longitude;
    public static double minute;
    public static double month;
    public static double second;
    public static double spareValue1;
    public static double spareValue2;
    public static double year;
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public sun _sun = null;
    public help3 _help3 = null;
    public help4 _help4 = null;
    public help5 _help5 = null;
    public help6 _help6 = null;
    public help7 _help7 = null;
    public waypoint _waypoint = null;
    public help3b _help3b = null;
    public help1 _help1 = null;
    public help2 _help2 = null;
    private static moon mostCurrent = new moon();

    /**
     * Wraps by repeated whole turns, so the loop count grows with the input's size. The result
     * lies in [0, 360]: -30 becomes 330, and 360 stays 360 rather than becoming 0.
     */
    public static double _normalizeDegrees(BA ba, double degrees) throws Exception {
        while (degrees < 0.0d) {
            degrees += 360.0d;
        }
        while (degrees > 360.0d) {
            degrees -= 360.0d;
        }
        return degrees;
    }

    /**
     * Converts radians to degrees, wraps them, and converts back, so 7 radians becomes about
     * 0.717.
     */
    public static double _normalizeRadians(BA ba, double radians) throws Exception {
        return 0.017453292519943295d * _normalizeDegrees(ba, radians / 0.017453292519943295d);
    }

    /**
     * After this reset, calling calculateMoonPosition without setting the inputs treats year,
     * month and day as zero.
     */
    public static String _process_globals() throws Exception {
        year = 0.0d;
        month = 0.0d;
        day = 0.0d;
        hour = 0.0d;
        minute = 0.0d;
        second = 0.0d;
        latitude = 0.0d;
        longitude = 0.0d;
        spareValue1 = 0.0d;
        spareValue2 = 0.0d;
        azimuth = 0.0d;
        altitude = 0.0d;
        return "";
    }

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Results must be read from the static azimuth and altitude fields after the call, because the
     * returned string is always empty.
     */
    public static String calculateMoonPosition(BA ba) throws Exception {
        // Decimal hour, for example 18:30:00 gives 18.5.
        double hours = hour + (minute / 60.0d) + (second / 3600.0d);
        double days = _computejulianday(ba, year, month, day, hours);
        // Centuries scale each periodic term's angular rate below, so a small day count still
        // moves the fast terms by whole degrees.
        double centuries = days / 36525.0d;
        // Geocentric ecliptic longitude and latitude (radians)
        double eclipticLongitude = _normalizeRadians(ba,
                _normalizeDegrees(ba, 218.32d + 481267.883d * centuries) * 0.017453292519943295d
                + 6.29d * Common.SinD(_normalizeDegrees(ba, 134.9d + 477198.85d * centuries)) * 0.017453292519943295d
                - 1.27d * Common.SinD(_normalizeDegrees(ba, 259.2d - 413335.38d * centuries)) * 0.017453292519943295d
                + 0.66d * Common.SinD(_normalizeDegrees(ba, 235.7d + 890534.23d * centuries)) * 0.017453292519943295d
                + 0.21d * Common.SinD(_normalizeDegrees(ba, 269.9d + 954397.7d * centuries)) * 0.017453292519943295d
                - 0.19d * Common.SinD(_normalizeDegrees(ba, 357.5d + 35999.05d * centuries)) * 0.017453292519943295d
                - 0.11d * Common.SinD(_normalizeDegrees(ba, 186.6d + 966404.05d * centuries)) * 0.017453292519943295d);
        double eclipticLatitude = 5.13d * Common.SinD(_normalizeDegrees(ba, 93.3d + 483202.03d * centuries)) * 0.017453292519943295d
                + 0.28d * Common.SinD(_normalizeDegrees(ba, 228.2d + 960400.87d * centuries)) * 0.017453292519943295d
                - 0.28d * Common.SinD(_normalizeDegrees(ba, 318.3d + 6003.18d * centuries)) * 0.017453292519943295d
                - 0.17d * Common.SinD(_normalizeDegrees(ba, 217.6d - 407332.2d * centuries)) * 0.017453292519943295d;
        // Horizontal parallax (radians)
        double parallaxBase = 0.9508d * 0.017453292519943295d
                + 0.0518d * Common.CosD(_normalizeDegrees(ba, 134.9d + 477198.85d * centuries)) * 0.017453292519943295d
                + 0.0095d * Common.CosD(_normalizeDegrees(ba, 259.2d - 413335.38d * centuries)) * 0.017453292519943295d
                + 0.0078d * Common.CosD(_normalizeDegrees(ba, 235.7d + 890534.23d * centuries)) * 0.017453292519943295d;
        double parallax = Common.CosD(_normalizeDegrees(ba, centuries * 954397.7d + 269.9d)) * 0.0028d * 0.017453292519943295d + parallaxBase;
        // Distance in Earth radii
        double distance = 1.0d / Common.Sin(parallax);
        double x = Common.Cos(eclipticLongitude) * distance * Common.Cos(eclipticLatitude);
        double y = Common.Sin(eclipticLongitude) * distance * Common.Cos(eclipticLatitude);
        double z = distance * Common.Sin(eclipticLatitude);
        // Obliquity in degrees, decreasing linearly with the day count.
        double obliquity = 23.4393d - (3.563E-7d * days);
        // Rotate ecliptic coordinates to equatorial
        double yEquatorial = (Common.CosD(obliquity) * y) - (Common.SinD(obliquity) * z);
        double yTilt = y * Common.SinD(obliquity);
        double zEquatorial = (z * Common.CosD(obliquity)) + yTilt;
        // Local sidereal time (radians)
        double siderealTime = _normalizeDegrees(ba, (days * 0.985647352d) + 100.46d + (15.0d * hours) + longitude) * 0.017453292519943295d;
        double latitudeRadians = latitude * 0.017453292519943295d;
        double longitudeRadians = longitude * 0.017453292519943295d;
        // Topocentric position relative to the observer
        double dx = x - (Common.Cos(latitudeRadians) * Common.Cos(siderealTime));
        double dy = yEquatorial - (Common.Cos(latitudeRadians) * Common.Sin(siderealTime));
        double dz = zEquatorial - Common.Sin(latitudeRadians);
        double rightAscension = Common.ATan2(dy, dx);
        double declination = Common.ATan(dz / Common.Sqrt((dx * dx) + (dy * dy)));
        // Wrapped into [0, 2π] so the hour angle stays non-negative even when the right ascension
        // from ATan2 is larger.
        double hourAngle = _normalizeRadians(ba, siderealTime - rightAscension);
        altitude = Common.ASin((Common.Sin(declination) * Common.Sin(latitudeRadians)) + (Common.Cos(declination) * Common.Cos(latitudeRadians) * Common.Cos(hourAngle)));
        double azimuthFactor = -Common.Cos(declination) * Common.Cos(latitudeRadians);
        azimuth = Common.ATan2(Common.Sin(hourAngle) * azimuthFactor, Common.Sin(declination) - (Common.Sin(latitudeRadians) * Common.Sin(altitude)));
        azimuth = _normalizeDegrees(ba, azimuth / 0.017453292519943295d);
        altitude = _normalizeDegrees(ba, altitude / 0.017453292519943295d);
        // ASin gives at most ±90 degrees, but the wrap above turns -10 into 350; this maps it back
        // to -10.
        if (altitude > 180.0d) {
            altitude -= 360.0d;
        }
        return "";
    }

    // Days since J2000.0 for a calendar date and decimal hour
    public static double _computejulianday(BA ba, double year, double month, double day, double hours) throws Exception {
        // For 1 January 2000 at 12:00 this gives 734000 - 3500 + 30 + 1 - 730531.5 + 0.5 = 0.
        return (367.0d * year) - Common.Floor(((Common.Floor((month + 9.0d) / 12.0d) + year) * 7.0d) / 4.0d) + Common.Floor((275.0d * month) / 9.0d) + day - 730531.5d + (hours / 24.0d);
    }
}
