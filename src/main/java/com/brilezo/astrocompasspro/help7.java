package com.brilezo.astrocompasspro;

/**
 * Help page: setting the car and camp places. Back and Next open the page before and after; each page closes as it
 * opens another, and Exit returns to the compass screen.
 */
public class help7 extends childactivity {
public static help7 mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
return help7.class;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("help7",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
return openandclose(mostCurrent,help6.class);
}
public static String  _button2_click() throws Exception{
return openandclose(mostCurrent,null);
}
public static String  _button3_click() throws Exception{
// This is the last page, so Next opens nothing and closes it just as Exit does.
return openandclose(mostCurrent,null);
}
}
