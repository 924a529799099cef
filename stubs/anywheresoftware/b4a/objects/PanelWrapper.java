// This project's stand-in for the B4A runtime class PanelWrapper: a panel that holds other views.
package anywheresoftware.b4a.objects;

/**
 * Empty here, while B4A's panel also offers AddView and LoadLayout.
 */
public class PanelWrapper extends ViewWrapper<anywheresoftware.b4a.BALayout> {
}
