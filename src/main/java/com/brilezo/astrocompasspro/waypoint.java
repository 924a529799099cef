package com.brilezo.astrocompasspro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Sets the car place (main._targetiscar) or the camp place: the current fix or a typed latitude and
 * longitude. The place goes back through main's temp fields and pending flag, which main applies on
 * its next redraw.
 */
public class waypoint extends childactivity {
public static waypoint mostCurrent;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.CheckBoxWrapper _chkcurloc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtlon = null;
public static String  _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
return waypoint.class;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("waypoint",mostCurrent.activityBA);
// _targetiscar sets both this title and which temp fields _btnokay_click fills.
if (main._targetiscar) {
mostCurrent._label1.setText((Object)("Set the car location"));
 }else {
mostCurrent._label1.setText((Object)("Set the camp location"));
 };
return "";
}
public static String  _btncancel_click() throws Exception{
// Cancel leaves main's temp fields and pending flags untouched, so nothing is applied.
mostCurrent._activity.Finish();
return "";
}
/**
 * A field that is empty or not a number, or a place off the globe, is refused with a toast and the
 * screen stays open.
 */
public static String  _btnokay_click() throws Exception{
double _lat = 0;
double _lon = 0;
if (mostCurrent._chkcurloc.getChecked()) {
// The current fix is used as it stands, without the range check that typed values get.
_lat = main._devicelatitude;
_lon = main._devicelongitude;
 }else {
if (Common.Not(Common.IsNumber(mostCurrent._txtlat.getText())) || Common.Not(Common.IsNumber(mostCurrent._txtlon.getText()))) {
Common.ToastMessageShow("Please type the latitude and longitude as numbers.",Common.False);
return "";
 };
_lat = BA.ObjectToNumber(mostCurrent._txtlat.getText());
_lon = BA.ObjectToNumber(mostCurrent._txtlon.getText());
// The bounds are inclusive, so 90 and -180 are accepted.
if (_lat<-90 || _lat>90 || _lon<-180 || _lon>180) {
Common.ToastMessageShow("Latitude must be within -90..90 and longitude within -180..180.",Common.False);
return "";
 };
 };
if (main._targetiscar) {
main._carlatitudetemp = _lat;
main._carlongitudetemp = _lon;
// Both coordinates are written before the flag is raised.
main._pendingcarflag = Common.True;
 }else {
main._camplatitudetemp = _lat;
main._camplongitudetemp = _lon;
main._pendingcampflag = Common.True;
 };
mostCurrent._activity.Finish();
return "";
}
}
