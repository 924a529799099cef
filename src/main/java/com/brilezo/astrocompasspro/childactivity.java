package com.brilezo.astrocompasspro;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The lifecycle that main spells out for itself, shared by the activities it opens (the help pages
 * and waypoint). A BA raises the subclass's subs; the subclass's mostCurrent is this instance while
 * it is on screen and null once paused; activity_create runs once the layout has a size.
 */
public abstract class childactivity extends Activity {
	/**
	 * The layout fills the screen; WaitForLayout later pins its params to the measured size.
	 */
	BALayout layout;
	BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processBA = new BA(this.getApplicationContext(), null, null, "com.brilezo.astrocompasspro", getClass().getName());
		processBA.loadHtSubs(this.getClass());
		setMostCurrent(this);
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	private void setMostCurrent(childactivity current) {
		try {
			// Each subclass declares its own public static mostCurrent; a subclass without one
			// throws here, from onCreate.
			getClass().getField("mostCurrent").set(null, current);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Polls every 5 ms until the layout has a width, then fixes its size and creates the activity. */
	private class WaitForLayout implements Runnable {
		public void run() {
			if (isFinishing())
				return;
			// A width of 0 means no layout pass has run yet, and activity_create needs the real
			// size.
			if (layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			layout.getLayoutParams().height = layout.getHeight();
			layout.getLayoutParams().width = layout.getWidth();
			activityBA = new BA(childactivity.this, layout, processBA, "com.brilezo.astrocompasspro", getClass().getName());
			processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
			anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			processBA.raiseEvent2(null, true, "activity_create", false, true);
			processBA.setActivityPaused(false);
			processBA.raiseEvent(null, "activity_resume");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setMostCurrent(this);
		// activityBA stays null until WaitForLayout has run, and WaitForLayout raises the first
		// activity_resume itself.
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			processBA.raiseEvent(_activity, "activity_resume");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity != null) {
			// isFinishing() goes to activity_pause as its argument.
			processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
			processBA.setActivityPaused(true);
		}
		// This is cleared after activity_pause, so that sub can still reach mostCurrent.
		setMostCurrent(null);
	}

	/** Opens the given activity, if any, and closes this one, so that main stays the one beneath. */
	static String openandclose(childactivity current, Class<?> next) {
		if (next != null)
			Common.StartActivity(current.activityBA, next);
		// This finishes even when next is null, and needs _activity, which exists only after
		// activity_create.
		current._activity.Finish();
		return "";
	}
}
