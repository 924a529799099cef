/*
 * Runs the app under Robolectric the way the system would. The constructor resets main's static
 * process state, adds an orientation sensor and grants fine location. launch and start build an
 * activity and push its controller onto a stack. fix, heading and click feed input and then move
 * the main looper's clock on. After a click, settle reads the next started intent and either
 * pauses the top and starts the new activity, or pops a finishing top and resumes the one beneath.
 * Each test builds a new App before launch, because main keeps this state in static fields that
 * outlive one test.
 */
package com.brilezo.astrocompasspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/** Starts the app as a launcher does, in a fresh process state, and feeds it GPS fixes and compass headings. */
public class App {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * heading sends its degrees as this sensor's first value, with the other two values zero.
     */
    public final Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    /** The activities on screen, the top one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();

    /**
     * Clears main's statics, including the private processGlobalsRun through reflection, so launch
     * takes main's first-start path as a new process would.
     */
    public App() throws Exception {
        main.isFirst = true;
        main.afterFirstLayout = false;
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.setBoolean(null, false);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(compass);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Starts the launcher's entry of the manifest and waits for its first layout. */
    public App launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would, and waits for its first layout. */
    public App start(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume before its controller goes on
        // top of the stack.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // 100 ms gives the layout polling, which retries every 5 ms, time to find a width and
        // raise activity_create.
        idle(100);
        return this;
    }

    public Activity activity() {
        return stack.peek().get();
    }

    /** Does what the system does after an event: starts what the app asked for, or closes a finished activity. */
    public App settle() throws Exception {
        idle(0);
        // getNextStartedActivity consumes the intent it returns, so each request is started here
        // only once.
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> top = stack.peek();
        // A finishing top is popped and taken through pause, stop and destroy; otherwise a pending
        // start only pauses the top, which the new activity covers.
        boolean finished = top.get().isFinishing();
        if (finished)
            stack.pop().pause().stop().destroy();
        else if (next != null)
            top.pause();
        // Next on help1 finishes it and asks for help2, so help1 is destroyed and help2 pushed;
        // Exit asks for nothing, so help1 is destroyed and main, now on top, is resumed.
        if (next != null)
            start(next);
        else if (finished)
            resume();
        return this;
    }

    public App pause() {
        stack.peek().pause();
        return idle(0);
    }

    public App resume() {
        stack.peek().resume();
        return idle(100);
    }

    public App fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(0);
        return this;
    }

    /**
     * The looper is not moved on here, so callers follow it with tick.
     */
    public App heading(float degrees) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[] {degrees, 0, 0}).setTimestamp(1).build());
        return this;
    }

    /** Moves the main looper's clock on, running the timers that fall due. */
    public App idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return this;
    }

    public App tick() {
        return idle(1000);
    }

    /**
     * Searches the top activity's whole window by tag; with no match it returns null, and the
     * helpers below then throw.
     */
    public View view(String name) {
        return activity().getWindow().getDecorView().findViewWithTag(name);
    }

    /**
     * Because settle runs after the handler, any activity the click opened or closed is already on
     * top when click returns.
     */
    public App click(String name) throws Exception {
        view(name).performClick();
        return settle();
    }

    public App type(String name, String text) {
        ((TextView) view(name)).setText(text);
        return this;
    }

    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    public boolean shows(String name) {
        return view(name).getVisibility() == View.VISIBLE;
    }
}
