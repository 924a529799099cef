// This project's stand-in for the B4A runtime class Phone: the orientation sensor's readings.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneOrientation {
        private SensorEventListener listener;

        /** Raises <event>_orientationchanged(heading, pitch, roll) with each reading; a second call replaces the first. */
        @SuppressWarnings("deprecation")
        public void StartListening(final BA ba, String eventName) {
            StopListening(ba);
            SensorManager sm = (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
            final String event = eventName.toLowerCase(BA.cul) + "_orientationchanged";
            listener = new SensorEventListener() {
                public void onSensorChanged(SensorEvent e) {
                    ba.raiseEvent(PhoneOrientation.this, event, e.values[0], e.values[1], e.values[2]);
                }

                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            sm.registerListener(listener, sm.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        }

        public void StopListening(BA ba) {
            if (listener != null)
                ((SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
            listener = null;
        }
    }
}
