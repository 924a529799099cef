// This project's stand-in for the B4A runtime class LocationWrapper: one GPS fix.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
    private final Location location;

    public LocationWrapper(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
