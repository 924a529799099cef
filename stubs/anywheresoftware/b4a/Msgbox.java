// This project's stand-in for the B4A runtime class Msgbox: nothing in this program opens a modal dialog.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** There is no open dialog to close. */
    public static void dismiss(boolean onlyIfNotDismissing) {
    }
}
