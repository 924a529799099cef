// This project's stand-in for the B4A runtime class EditTextWrapper: a text field.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
