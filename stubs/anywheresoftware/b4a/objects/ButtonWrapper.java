// This project's stand-in for the B4A runtime class ButtonWrapper: a button.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
