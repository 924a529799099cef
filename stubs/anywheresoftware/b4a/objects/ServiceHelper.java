// This project's stand-in for the B4A runtime class ServiceHelper: the starter service's hand-over to the first activity.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** This program's starter module holds no service work, so the activity may go on at once. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromService) {
            return true;
        }
    }
}
