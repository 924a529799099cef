package com.brilezo.astrocompasspro;

/**
 * Help page: shadow mode. Back and Next open the page before and after; each page closes as it
 * opens another, and Exit returns to the compass screen.
 */
public class help2 extends childactivity {
public static help2 mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
return help2.class;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("help2",mostCurrent.activityBA);
return "";
}
/**
 * Back leads to help1. Each page is closed as the next opens, so only main stays beneath.
 */
public static String  _button1_click() throws Exception{
return openandclose(mostCurrent,help1.class);
}
public static String  _button2_click() throws Exception{
return openandclose(mostCurrent,null);
}
public static String  _button3_click() throws Exception{
// Next skips no page: the order runs help3, help3b, help4.
return openandclose(mostCurrent,help3.class);
}
}
