// This project's stand-in for the B4A runtime class GPS: the GPS provider's updates raised as <event>_locationchanged.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;
    private LocationManager locationManager;
    private LocationListener listener;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        locationManager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void Start(final BA ba, long minimumTime, float minimumDistance) {
        Stop();
        // Only location updates raise an event here; B4A's GPS also raises <event>_userenabled and
        // <event>_gpsstatus, which this stub never does.
        listener = new LocationListener() {
            public void onLocationChanged(Location location) {
                ba.raiseEvent(GPS.this, eventName + "_locationchanged", new LocationWrapper(location));
            }
        };
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
    }

    public void Stop() {
        if (listener != null)
            locationManager.removeUpdates(listener);
        listener = null;
    }

    public boolean getGPSEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The system's location settings screen. */
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
