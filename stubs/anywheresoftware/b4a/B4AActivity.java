// This project's stand-in for the B4A runtime interface B4AActivity: an activity that takes menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
