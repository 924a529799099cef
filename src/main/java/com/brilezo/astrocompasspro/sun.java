/*
 * Computes the sun's azimuth and altitude in degrees, with a refraction correction added to the
 * altitude, from a date, time, time-zone offset and observer position held in shared static
 * fields. Callers set the inputs and then call calculateSunPosition, which stores azimuth,
 * altitude and refraction in static fields and returns an empty string. Mean longitude and anomaly
 * come from the day count. These lead through ecliptic longitude to right ascension, declination,
 * hour angle and finally horizon angles. _wrap_angle keeps each angle in range, and
 * _process_globals zeroes all the fields.
 */
package com.brilezo.astrocompasspro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class sun {
    public static double altitude;
    public static double azimuth;
    public static double day;
    public static double hour;
    public static double latitude;
    public static double longitude;
    public static double minute;
    public static double month;
    public static double refraction;
    public static double second;
    public static double timeZoneOffset;
    public static double year;
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public moon _moon = null;
    public help3 _help3 = null;
    public help4 _help4 = null;
    public help5 _help5 = null;
    public help6 _help6 = null;
    public help7 _help7 = null;
    public waypoint _waypoint = null;
    public help3b _help3b = null;
    public help1 _help1 = null;
    public help2 _help2 = null;
    private static sun mostCurrent = new sun();

    public static String _process_globals() throws Exception {
        year = 0.0d;
        month = 0.0d;
        day = 0.0d;
        hour = 0.0d;
        minute = 0.0d;
        second = 0.0d;
        latitude = 0.0d;
        longitude = 0.0d;
        timeZoneOffset = 0.0d;
        refraction = 0.0d;
        azimuth = 0.0d;
        altitude = 0.0d;
        return "";
    }

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // Wraps a value into the range [lower, upper)
    public static double _wrap_angle(BA ba, double value, double lower, double upper) throws Exception {
        double range = upper - lower;
        return (((value - lower) % range) + range) % range + lower;
    }

    public static String calculateSunPosition(BA ba) throws Exception {
        double latitudeRadians = latitude * 0.017453292519943295d;
        double longitudeRadians = longitude * 0.017453292519943295d;
        // The offset is added straight to the hour, so hour 10 with offset -2 gives 8.
        double hours = hour + timeZoneOffset + (minute / 60.0d) + (second / 3600.0d);
        // Uses the same date terms as moon._computejulianday, but the hours here already include
        // the time-zone offset.
        double yearTerm = Common.Floor(((Common.Floor((month + 9.0d) / 12.0d) + year) * 7.0d) / 4.0d);
        double monthTerm = Common.Floor((275.0d * month) / 9.0d);
        // Days since J2000.0
        double days = (367.0d * year) - yearTerm + monthTerm + day - 730531.5d + (hours / 24.0d);
        // Angles in radians, each wrapped to [0, 2π).
        double meanLongitude = _wrap_angle(ba, (0.01720279239d * days) + 4.894967873d, 0.0d, 6.283185307179586d);
        double meanAnomaly = _wrap_angle(ba, (0.01720197034d * days) + 6.240040768d, 0.0d, 6.283185307179586d);
        double partialLongitude = (0.03342305518d * Common.Sin(meanAnomaly)) + meanLongitude;
        // Adds the second correction term, with twice the anomaly, to the first, giving the
        // longitude used for right ascension and declination.
        double eclipticLongitude = (Common.Sin(meanAnomaly * 2.0d) * 0.0003490658504d) + partialLongitude;
        double obliquity = 0.4090877234d - (6.981317008E-9d * days);
        double rightAscension = Common.ATan2(Common.Cos(obliquity) * Common.Sin(eclipticLongitude), Common.Cos(eclipticLongitude));
        double sinObliquity = Common.Sin(obliquity);
        double declination = Common.ASin(Common.Sin(eclipticLongitude) * sinObliquity);
        // The inner wrap bounds the sidereal angle. The outer wrap restores [0, 2π) after
        // subtracting a right ascension that ATan2 can return as negative.
        double hourAngle = _wrap_angle(ba, _wrap_angle(ba, 4.894961213d + (6.300388099d * days) + longitudeRadians, 0.0d, 6.283185307179586d) - rightAscension, 0.0d, 6.283185307179586d);
        altitude = Common.ASin((Common.Sin(declination) * Common.Sin(latitudeRadians)) + (Common.Cos(declination) * Common.Cos(latitudeRadians) * Common.Cos(hourAngle)));
        double azimuthFactor = -Common.Cos(declination) * Common.Cos(latitudeRadians);
        azimuth = Common.ATan2(Common.Sin(hourAngle) * azimuthFactor, Common.Sin(declination) - (Common.Sin(latitudeRadians) * Common.Sin(altitude)));
        azimuth = _wrap_angle(ba, azimuth / 0.017453292519943295d, 0.0d, 360.0d);
        // ASin keeps the altitude within ±90 degrees, so wrapping to [-180, 180) preserves its
        // sign: -10 stays -10.
        altitude = _wrap_angle(ba, altitude / 0.017453292519943295d, -180.0d, 180.0d);
        // Atmospheric refraction correction in degrees
        refraction = (1.02d / Common.Tan((altitude + (10.3d / (altitude + 5.11d))) * 0.017453292519943295d)) / 60.0d;
        // The correction also stays in the refraction field for callers to read.
        altitude += refraction;
        return "";
    }
}
